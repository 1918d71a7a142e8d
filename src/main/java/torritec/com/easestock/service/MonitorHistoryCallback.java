/*
 * Casts a RemoteAction result to MonitorHistory and hands it to
 * IMonitorHistoryListener.onMonitorHistoryUpdated. The listener is fixed at create time.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import torritec.com.easestock.model.dto.MonitorHistory;
import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.IMonitorHistoryListener;

final class MonitorHistoryCallback implements RemoteAction {
    private final IMonitorHistoryListener listener;

    private MonitorHistoryCallback(IMonitorHistoryListener listener) {
        this.listener = listener;
    }

    public static RemoteAction create(IMonitorHistoryListener listener) {
        return new MonitorHistoryCallback(listener);
    }

    @Override
    public void run(Object result) throws RemoteException {
        // The refresh callback calls the same listener method with the same type, so the listener
        // cannot tell which of the two delivered a result.
        listener.onMonitorHistoryUpdated((MonitorHistory) result);
    }
}
