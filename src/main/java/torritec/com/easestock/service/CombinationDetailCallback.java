/*
 * Wraps an ICombinationDetailReAPPListener as a RemoteAction. Instances come only from create and
 * keep the listener for their lifetime, and run delivers the result as a CombinationDetail.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import torritec.com.easestock.model.CombinationDetail;
import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.ICombinationDetailReAPPListener;

final class CombinationDetailCallback implements RemoteAction {
    private final ICombinationDetailReAPPListener listener;

    private CombinationDetailCallback(ICombinationDetailReAPPListener listener) {
        this.listener = listener;
    }

    public static RemoteAction create(ICombinationDetailReAPPListener listener) {
        return new CombinationDetailCallback(listener);
    }

    @Override
    public void run(Object result) throws RemoteException {
        // A result that is not a CombinationDetail fails the cast first, and any RemoteException
        // from the listener is not caught and reaches whoever calls run.
        listener.onCombinationDetail(
                (CombinationDetail) result
        );
    }
}
