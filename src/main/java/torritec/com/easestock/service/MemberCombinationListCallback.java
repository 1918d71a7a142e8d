/*
 * Casts a RemoteAction result to CombinationInfo and passes it to
 * IMemberCombinationListListener.onCombinationList. The constructor is private, so create is the
 * only way in.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import torritec.com.easestock.model.CombinationInfo;
import torritec.com.easestock.service.IDomainImpl.RemoteAction;
import torritec.com.easestock.service.aidl.IMemberCombinationListListener;

final class MemberCombinationListCallback implements RemoteAction {
    private final IMemberCombinationListListener listener;

    private MemberCombinationListCallback(IMemberCombinationListListener listener) {
        this.listener = listener;
    }

    public static RemoteAction create(IMemberCombinationListListener listener) {
        return new MemberCombinationListCallback(listener);
    }

    @Override
    public void run(Object result) throws RemoteException {
        // The combination-list callback takes the same CombinationInfo payload, but this one goes
        // to a different listener interface and to onCombinationList.
        listener.onCombinationList(
                (CombinationInfo) result
        );
    }
}
