/*
 * Adapts an IDeleteFollowCombinationListener to the RemoteAction shape: create wraps the listener,
 * and perform later hands it, along with the action's argument, to
 * IDomainImpl.notifyFollowCombinationDeleted.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.service.aidl.IDeleteFollowCombinationListener;

final class IDomainImpl$$Lambda$36 implements IDomainImpl.RemoteAction {
    private final IDeleteFollowCombinationListener listener;

    private IDomainImpl$$Lambda$36(IDeleteFollowCombinationListener iDeleteFollowCombinationListener) {
        this.listener = iDeleteFollowCombinationListener;
    }

    public static IDomainImpl.RemoteAction create(IDeleteFollowCombinationListener iDeleteFollowCombinationListener) {
        return new IDomainImpl$$Lambda$36(iDeleteFollowCombinationListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IDeleteFollowCombinationListener iDeleteFollowCombinationListener) {
        return new IDomainImpl$$Lambda$36(iDeleteFollowCombinationListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) {
        // The argument is cast to Void, which has no instances, so only null gets through. Any
        // other object fails with ClassCastException before the notify method runs.
        IDomainImpl.notifyFollowCombinationDeleted(this.listener, (Void) obj);
    }
}
