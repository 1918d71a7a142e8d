/*
 * Adapts IHardenRelatedStockListListener to RemoteAction: run casts the result to
 * HardenRelatedStockList and calls onHardenRelatedStockListReceived. The private constructor
 * leaves create, which returns the interface type, as the only factory.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import torritec.com.easestock.model.dto.HardenRelatedStockList;
import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.IHardenRelatedStockListListener;

final class HardenRelatedStockListCallback implements RemoteAction {
    private final IHardenRelatedStockListListener listener;

    private HardenRelatedStockListCallback(IHardenRelatedStockListListener listener) {
        this.listener = listener;
    }

    public static RemoteAction create(IHardenRelatedStockListListener listener) {
        return new HardenRelatedStockListCallback(listener);
    }

    @Override
    public void run(Object result) throws RemoteException {
        // A mismatched result type fails here with ClassCastException before the listener is
        // reached.
        listener.onHardenRelatedStockListReceived((HardenRelatedStockList) result);
    }
}
