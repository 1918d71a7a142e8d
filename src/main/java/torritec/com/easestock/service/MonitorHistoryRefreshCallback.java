/*
 * Delivers a MonitorHistory result to IMonitorHistoryListener.onMonitorHistoryUpdated, exactly as
 * the non-refresh monitor-history callback does. Only the class differs; the listener interface,
 * method and payload are the same.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import torritec.com.easestock.model.dto.MonitorHistory;
import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.IMonitorHistoryListener;

final class MonitorHistoryRefreshCallback implements RemoteAction {
    private final IMonitorHistoryListener listener;

    private MonitorHistoryRefreshCallback(IMonitorHistoryListener listener) {
        this.listener = listener;
    }

    public static RemoteAction create(IMonitorHistoryListener listener) {
        return new MonitorHistoryRefreshCallback(listener);
    }

    @Override
    public void run(Object result) throws RemoteException {
        // Null passes the cast, while another type throws ClassCastException before the listener
        // runs.
        listener.onMonitorHistoryUpdated((MonitorHistory) result);
    }
}
