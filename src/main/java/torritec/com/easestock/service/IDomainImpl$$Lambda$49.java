/*
 * Captures an IAddMyStockListener as a RemoteAction; perform routes it, together with the
 * argument, to IDomainImpl.notifyMyStockAdded.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.service.aidl.IAddMyStockListener;

final class IDomainImpl$$Lambda$49 implements IDomainImpl.RemoteAction {
    private final IAddMyStockListener listener;

    private IDomainImpl$$Lambda$49(IAddMyStockListener iAddMyStockListener) {
        this.listener = iAddMyStockListener;
    }

    public static IDomainImpl.RemoteAction create(IAddMyStockListener iAddMyStockListener) {
        return new IDomainImpl$$Lambda$49(iAddMyStockListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IAddMyStockListener iAddMyStockListener) {
        return new IDomainImpl$$Lambda$49(iAddMyStockListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) {
        // Only null is a valid argument, since no Void instance exists; anything else throws
        // ClassCastException.
        IDomainImpl.notifyMyStockAdded(this.listener, (Void) obj);
    }
}
