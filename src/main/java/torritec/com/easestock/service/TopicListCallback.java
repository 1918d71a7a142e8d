/*
 * Casts a RemoteAction result to TopicListInfo and hands it to ITopicListListener.onTopicList.
 * Each instance wraps one listener, held in a final field.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import torritec.com.easestock.model.TopicListInfo;
import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.ITopicListListener;

final class TopicListCallback implements RemoteAction{
    private final ITopicListListener listener;

    private TopicListCallback(ITopicListListener listener){
        this.listener = listener;
    }

    public static RemoteAction create(ITopicListListener listener){
        return new TopicListCallback(listener);
    }
    @Override
    public void run(Object result) throws RemoteException {
        // Another result type throws ClassCastException, and null passes to the listener
        // unchanged.
        listener.onTopicList((TopicListInfo)result);
    }
}
