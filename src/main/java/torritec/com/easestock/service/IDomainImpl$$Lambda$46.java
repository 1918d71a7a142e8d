/*
 * Lets an IDeleteFollowChannelListener be driven as a RemoteAction: create records the listener,
 * and perform passes it with the argument to IDomainImpl.notifyFollowChannelDeleted.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.service.aidl.IDeleteFollowChannelListener;

final class IDomainImpl$$Lambda$46 implements IDomainImpl.RemoteAction {
    private final IDeleteFollowChannelListener listener;

    private IDomainImpl$$Lambda$46(IDeleteFollowChannelListener iDeleteFollowChannelListener) {
        this.listener = iDeleteFollowChannelListener;
    }

    public static IDomainImpl.RemoteAction create(IDeleteFollowChannelListener iDeleteFollowChannelListener) {
        return new IDomainImpl$$Lambda$46(iDeleteFollowChannelListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IDeleteFollowChannelListener iDeleteFollowChannelListener) {
        return new IDomainImpl$$Lambda$46(iDeleteFollowChannelListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) {
        // The argument carries no payload. The Void cast accepts only null and throws
        // ClassCastException otherwise.
        IDomainImpl.notifyFollowChannelDeleted(this.listener, (Void) obj);
    }
}
