/*
 * Forwards a RemoteAction result, cast to ExpressNewsTopicInfo, to IFlashNewListener.onFlashNew.
 * Note that the payload type is ExpressNewsTopicInfo, not a type named after flash news.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import torritec.com.easestock.model.ExpressNewsTopicInfo;
import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.IFlashNewListener;

final class FlashNewCallback implements RemoteAction {
    private final IFlashNewListener listener;

    private FlashNewCallback(IFlashNewListener listener) {
        this.listener = listener;
    }

    public static RemoteAction create(IFlashNewListener listener) {
        return new FlashNewCallback(listener);
    }

    @Override
    public void run(Object result) throws RemoteException {
        // A RemoteException from the listener is declared on run and left to the caller.
        listener.onFlashNew((ExpressNewsTopicInfo) result);
    }
}
