/*
 * Bridges a RemoteAction result to ICombinationListListener.onCombinationUpdate by casting the
 * Object to CombinationInfo. The constructor is private, so create is the only way to build one.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import torritec.com.easestock.model.CombinationInfo;
import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.ICombinationListListener;

final class CombinationListCallback implements RemoteAction{

    private final ICombinationListListener listener;

    private CombinationListCallback(ICombinationListListener listener){
        this.listener = listener;
    }

    public static RemoteAction create(ICombinationListListener listener){
        return new CombinationListCallback(listener);
    }

    @Override
    public void run(Object result) throws RemoteException {
        // The member-list callback takes the same CombinationInfo type, but this one routes it to
        // onCombinationUpdate rather than onCombinationList.
        listener.onCombinationUpdate(
                (CombinationInfo) result
        );
    }

}
