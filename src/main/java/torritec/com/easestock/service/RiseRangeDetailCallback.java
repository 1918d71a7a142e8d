/*
 * Casts a RemoteAction result to RiseRangeDetailDto and passes it to
 * IRiseRangeDetailListener.onRiseRangeDetail. The listener is captured by create and never
 * changes.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import torritec.com.easestock.model.dto.RiseRangeDetailDto;
import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.IRiseRangeDetailListener;

final class RiseRangeDetailCallback implements RemoteAction {
    private final IRiseRangeDetailListener listener;

    private RiseRangeDetailCallback(IRiseRangeDetailListener listener) {
        this.listener = listener;
    }

    public static RemoteAction create(IRiseRangeDetailListener listener) {
        return new RiseRangeDetailCallback(listener);
    }

    @Override
    public void run(Object result) throws RemoteException {
        // A result of another type fails here with ClassCastException, while null reaches the
        // listener as null.
        listener.onRiseRangeDetail((RiseRangeDetailDto) result);
    }
}
