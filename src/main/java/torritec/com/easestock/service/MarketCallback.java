/*
 * Casts a RemoteAction result to MarketDto and forwards it to IMarketListener.onMarket. The
 * listener is captured once, by create.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import torritec.com.easestock.model.dto.MarketDto;
import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.IMarketListener;

final class MarketCallback implements RemoteAction {
    private final IMarketListener listener;

    private MarketCallback(IMarketListener listener) {
        this.listener = listener;
    }

    public static RemoteAction create(IMarketListener listener) {
        return new MarketCallback(listener);
    }

    @Override
    public void run(Object result) throws RemoteException {
        // A result of another type throws ClassCastException, while null passes through to the
        // listener.
        listener.onMarket((MarketDto) result);
    }
}
