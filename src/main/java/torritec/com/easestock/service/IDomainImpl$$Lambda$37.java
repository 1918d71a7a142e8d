/*
 * Wraps an IAddFollowExpertListener as a RemoteAction whose perform passes that listener and the
 * action's argument to IDomainImpl.notifyFollowExpertAdded.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.service.aidl.IAddFollowExpertListener;

final class IDomainImpl$$Lambda$37 implements IDomainImpl.RemoteAction {
    private final IAddFollowExpertListener listener;

    private IDomainImpl$$Lambda$37(IAddFollowExpertListener iAddFollowExpertListener) {
        this.listener = iAddFollowExpertListener;
    }

    public static IDomainImpl.RemoteAction create(IAddFollowExpertListener iAddFollowExpertListener) {
        return new IDomainImpl$$Lambda$37(iAddFollowExpertListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IAddFollowExpertListener iAddFollowExpertListener) {
        return new IDomainImpl$$Lambda$37(iAddFollowExpertListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) {
        // Only null survives the Void cast, since Void cannot be instantiated. A non-null argument
        // throws ClassCastException, and the notify method is never reached.
        IDomainImpl.notifyFollowExpertAdded(this.listener, (Void) obj);
    }
}
