/*
 * Packages an ITransferHistoryListAPPListener as a RemoteAction: perform casts the action's
 * argument to TransferHistoryVO and delivers it straight to the listener's onTransferHistory.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.TransferHistoryVO;
import torritec.com.easestock.service.aidl.ITransferHistoryListAPPListener;

final class IDomainImpl$$Lambda$40 implements IDomainImpl.RemoteAction {
    private final ITransferHistoryListAPPListener listener;

    private IDomainImpl$$Lambda$40(ITransferHistoryListAPPListener iTransferHistoryListAPPListener) {
        this.listener = iTransferHistoryListAPPListener;
    }

    public static IDomainImpl.RemoteAction create(ITransferHistoryListAPPListener iTransferHistoryListAPPListener) {
        return new IDomainImpl$$Lambda$40(iTransferHistoryListAPPListener);
    }

    private static IDomainImpl.RemoteAction newInstance(ITransferHistoryListAPPListener iTransferHistoryListAPPListener) {
        return new IDomainImpl$$Lambda$40(iTransferHistoryListAPPListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) throws RemoteException {
        // A RemoteException from the listener call is declared rather than caught, so it
        // propagates to whoever invoked perform. An argument of another type throws
        // ClassCastException, while null is passed through as is.
        this.listener.onTransferHistory((TransferHistoryVO) obj);
    }
}
