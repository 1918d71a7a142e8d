/*
 * Wraps an IRiseRankingListListener as an IDomainImpl.RemoteAction. onResult casts the generic
 * result to RiseRankingList and forwards it to onRiseRankingList, so the caller never needs to
 * know the listener's concrete type.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.dto.RiseRankingList;
import torritec.com.easestock.service.aidl.IRiseRankingListListener;

final class IDomainImpl$$Lambda$100 implements IDomainImpl.RemoteAction {
    private final IRiseRankingListListener listener;

    private IDomainImpl$$Lambda$100(IRiseRankingListListener iRiseRankingListListener) {
        this.listener = iRiseRankingListListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(IRiseRankingListListener iRiseRankingListListener) {
        return new IDomainImpl$$Lambda$100(iRiseRankingListListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IRiseRankingListListener iRiseRankingListListener) {
        return new IDomainImpl$$Lambda$100(iRiseRankingListListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) throws RemoteException {
        // The cast fails with ClassCastException for any non-null object that is not a
        // RiseRankingList. A RemoteException thrown by the listener is not caught here.
        this.listener.onRiseRankingList((RiseRankingList) obj);
    }
}
