/*
 * Hands a RemoteAction result, cast to MarketMonitorFundsDto, to
 * IMarketMonitorFundsListener.onMarketMonitorFunds. The final field ties each instance to one
 * listener.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import torritec.com.easestock.model.dto.MarketMonitorFundsDto;
import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.IMarketMonitorFundsListener;

final class MarketMonitorFundsCallback implements RemoteAction {
    private final IMarketMonitorFundsListener listener;

    private MarketMonitorFundsCallback(IMarketMonitorFundsListener listener) {
        this.listener = listener;
    }

    public static RemoteAction create(IMarketMonitorFundsListener listener) {
        return new MarketMonitorFundsCallback(listener);
    }

    @Override
    public void run(Object result) throws RemoteException {
        // This differs from the monitor-funds callback in both the DTO type and the listener
        // interface, so the two cannot be swapped.
        listener.onMarketMonitorFunds((MarketMonitorFundsDto) result);
    }
}
