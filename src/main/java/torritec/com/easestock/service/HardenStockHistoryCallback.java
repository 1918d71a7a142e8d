/*
 * Routes a RemoteAction result to IHardenStockHistoryListener.onHardenStockHistoryReceived after
 * casting it to HardenStockHistory. The create method returns the instance typed only as
 * RemoteAction.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import torritec.com.easestock.model.dto.HardenStockHistory;
import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.IHardenStockHistoryListener;

final class HardenStockHistoryCallback implements RemoteAction {
    private final IHardenStockHistoryListener listener;

    private HardenStockHistoryCallback(IHardenStockHistoryListener listener) {
        this.listener = listener;
    }

    public static RemoteAction create(IHardenStockHistoryListener listener) {
        return new HardenStockHistoryCallback(listener);
    }

    @Override
    public void run(Object result) throws RemoteException {
        // Neither a ClassCastException from a wrong result nor a RemoteException from the listener
        // is handled here; both escape run to its caller.
        listener.onHardenStockHistoryReceived((HardenStockHistory) result);
    }
}
