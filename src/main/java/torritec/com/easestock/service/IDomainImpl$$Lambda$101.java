/*
 * Turns an IUpdateListener into an IDomainImpl.RemoteAction whose onResult delivers the result,
 * cast to UpdateInfo, to onUpdate.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.UpdateInfo;
import torritec.com.easestock.service.aidl.IUpdateListener;

final class IDomainImpl$$Lambda$101 implements IDomainImpl.RemoteAction {
    private final IUpdateListener listener;

    private IDomainImpl$$Lambda$101(IUpdateListener iUpdateListener) {
        this.listener = iUpdateListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(IUpdateListener iUpdateListener) {
        return new IDomainImpl$$Lambda$101(iUpdateListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IUpdateListener iUpdateListener) {
        return new IDomainImpl$$Lambda$101(iUpdateListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) throws RemoteException {
        // A wrong result type raises ClassCastException here. A RemoteException from the listener
        // propagates to the caller of onResult.
        this.listener.onUpdate((UpdateInfo) obj);
    }
}
