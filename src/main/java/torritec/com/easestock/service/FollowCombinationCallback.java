/*
 * Hands a follow-combination result, together with the stored listener, to the static
 * IDomainImpl.notifyFollowCombinationAdded instead of calling the listener directly.
 */
package torritec.com.easestock.service;

import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.IAddFollowCombinationListener;

final class FollowCombinationCallback implements RemoteAction{

    private final IAddFollowCombinationListener listener;

    private FollowCombinationCallback(IAddFollowCombinationListener listener){
        this.listener = listener;
    }

    public static RemoteAction create(IAddFollowCombinationListener listener){
        return new FollowCombinationCallback(listener);
    }

    @Override
    public void run(Object result) {
        // Casting to Void succeeds only for null, so the result carries no data, and this run
        // declares no RemoteException.
        IDomainImpl.notifyFollowCombinationAdded(listener, (Void) result);
    }

}
