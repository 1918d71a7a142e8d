/*
 * Forwards a RemoteAction result, cast to RiseRangeDto, to IRiseRangesListener.onRiseRanges.
 * Instances are built only through create.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import torritec.com.easestock.model.dto.RiseRangeDto;
import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.IRiseRangesListener;

final class RiseRangesCallback implements RemoteAction {
    private final IRiseRangesListener listener;

    private RiseRangesCallback(IRiseRangesListener listener) {
        this.listener = listener;
    }

    public static RemoteAction create(IRiseRangesListener listener) {
        return new RiseRangesCallback(listener);
    }

    @Override
    public void run(Object result) throws RemoteException {
        // This differs from the detail callback in both payload type and listener, and a
        // RemoteException from the listener propagates out of run.
        listener.onRiseRanges((RiseRangeDto) result);
    }
}
