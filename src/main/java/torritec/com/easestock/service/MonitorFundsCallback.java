/*
 * Forwards a RemoteAction result, cast to MonitorFundsDto, to
 * IMonitorFundsListener.onMonitorFundsUpdated. Each instance keeps the listener given to create.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import torritec.com.easestock.model.dto.MonitorFundsDto;
import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.IMonitorFundsListener;

final class MonitorFundsCallback implements RemoteAction {
    private final IMonitorFundsListener listener;

    private MonitorFundsCallback(IMonitorFundsListener listener) {
        this.listener = listener;
    }

    public static RemoteAction create(IMonitorFundsListener listener) {
        return new MonitorFundsCallback(listener);
    }

    @Override
    public void run(Object result) throws RemoteException {
        // A wrong result type throws ClassCastException, and a RemoteException from the listener
        // is left to the caller of run.
        listener.onMonitorFundsUpdated((MonitorFundsDto) result);
    }
}
