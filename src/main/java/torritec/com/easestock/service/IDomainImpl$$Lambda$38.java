/*
 * Turns an IDeleteFollowExpertListener into a RemoteAction. create captures the listener once, and
 * each perform call routes it, with the argument, to IDomainImpl.notifyFollowExpertDeleted.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.service.aidl.IDeleteFollowExpertListener;

final class IDomainImpl$$Lambda$38 implements IDomainImpl.RemoteAction {
    private final IDeleteFollowExpertListener listener;

    private IDomainImpl$$Lambda$38(IDeleteFollowExpertListener iDeleteFollowExpertListener) {
        this.listener = iDeleteFollowExpertListener;
    }

    public static IDomainImpl.RemoteAction create(IDeleteFollowExpertListener iDeleteFollowExpertListener) {
        return new IDomainImpl$$Lambda$38(iDeleteFollowExpertListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IDeleteFollowExpertListener iDeleteFollowExpertListener) {
        return new IDomainImpl$$Lambda$38(iDeleteFollowExpertListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) {
        // Callers must pass null: the Void cast rejects every non-null object with
        // ClassCastException, because no Void instance can exist.
        IDomainImpl.notifyFollowExpertDeleted(this.listener, (Void) obj);
    }
}
