/*
 * Adapts a RemoteAction to an IExpertTopicListReAPPListener: run casts the untyped result to
 * ExpertTopicListReAPPInfo and passes it to onExpertTopicListReAPP. Each instance serves one
 * listener.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import torritec.com.easestock.model.ExpertTopicListReAPPInfo;
import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.IExpertTopicListReAPPListener;

final class ExpertTopicListCallback implements RemoteAction {
    private final IExpertTopicListReAPPListener listener;

    private ExpertTopicListCallback(IExpertTopicListReAPPListener listener) {
        this.listener = listener;
    }

    public static RemoteAction create(IExpertTopicListReAPPListener listener) {
        return new ExpertTopicListCallback(listener);
    }

    @Override
    public void run(Object result) throws RemoteException {
        // A null result reaches the listener as null, and a result of another class throws
        // ClassCastException.
        listener.onExpertTopicListReAPP((ExpertTopicListReAPPInfo) result);
    }
}
