/*
 * Holds an IAddFollowChannelListener behind RemoteAction. On perform, it forwards the listener and
 * the action's argument to IDomainImpl.notifyFollowChannelAdded.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.service.aidl.IAddFollowChannelListener;

final class IDomainImpl$$Lambda$45 implements IDomainImpl.RemoteAction {
    private final IAddFollowChannelListener listener;

    private IDomainImpl$$Lambda$45(IAddFollowChannelListener iAddFollowChannelListener) {
        this.listener = iAddFollowChannelListener;
    }

    public static IDomainImpl.RemoteAction create(IAddFollowChannelListener iAddFollowChannelListener) {
        return new IDomainImpl$$Lambda$45(iAddFollowChannelListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IAddFollowChannelListener iAddFollowChannelListener) {
        return new IDomainImpl$$Lambda$45(iAddFollowChannelListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) {
        // Because Void cannot be instantiated, this cast lets only null through; any other object
        // throws ClassCastException.
        IDomainImpl.notifyFollowChannelAdded(this.listener, (Void) obj);
    }
}
