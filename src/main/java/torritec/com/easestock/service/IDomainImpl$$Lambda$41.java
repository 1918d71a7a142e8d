/*
 * Adapts an IChannelDetailAppListener to RemoteAction, so that a ChannelDetailInfo value handed to
 * perform reaches the listener's onChannelDetail unchanged.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.ChannelDetailInfo;
import torritec.com.easestock.service.aidl.IChannelDetailAppListener;

final class IDomainImpl$$Lambda$41 implements IDomainImpl.RemoteAction {
    private final IChannelDetailAppListener listener;

    private IDomainImpl$$Lambda$41(IChannelDetailAppListener iChannelDetailAppListener) {
        this.listener = iChannelDetailAppListener;
    }

    public static IDomainImpl.RemoteAction create(IChannelDetailAppListener iChannelDetailAppListener) {
        return new IDomainImpl$$Lambda$41(iChannelDetailAppListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IChannelDetailAppListener iChannelDetailAppListener) {
        return new IDomainImpl$$Lambda$41(iChannelDetailAppListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) throws RemoteException {
        // Null passes the cast unchanged, and a non-ChannelDetailInfo argument throws
        // ClassCastException. A RemoteException from onChannelDetail propagates out of perform.
        this.listener.onChannelDetail((ChannelDetailInfo) obj);
    }
}
