/*
 * Delivers a RemoteAction result to IExpertDetailListener.onExpertDetail after casting it to
 * ExpertDetailInfo. The listener is fixed when create builds the instance.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import torritec.com.easestock.model.ExpertDetailInfo;
import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.IExpertDetailListener;

final class ExpertDetailCallback implements RemoteAction  {
    private final IExpertDetailListener listener;

    private ExpertDetailCallback(IExpertDetailListener listener){
        this.listener = listener;
    }

    public static RemoteAction create(IExpertDetailListener listener){
        return new ExpertDetailCallback(listener);
    }

    @Override
    public void run(Object result) throws RemoteException {
        // Exceptions from the cast or from the listener, including RemoteException, propagate out
        // of run.
        listener.onExpertDetail((ExpertDetailInfo) result);
    }
}
