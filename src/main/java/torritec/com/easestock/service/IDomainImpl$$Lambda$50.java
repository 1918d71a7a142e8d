/*
 * Wraps an IDeleteMyStockListener as a RemoteAction that forwards the listener and the argument to
 * IDomainImpl.notifyMyStockDeleted when performed.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.service.aidl.IDeleteMyStockListener;

final class IDomainImpl$$Lambda$50 implements IDomainImpl.RemoteAction {
    private final IDeleteMyStockListener listener;

    private IDomainImpl$$Lambda$50(IDeleteMyStockListener iDeleteMyStockListener) {
        this.listener = iDeleteMyStockListener;
    }

    public static IDomainImpl.RemoteAction create(IDeleteMyStockListener iDeleteMyStockListener) {
        return new IDomainImpl$$Lambda$50(iDeleteMyStockListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IDeleteMyStockListener iDeleteMyStockListener) {
        return new IDomainImpl$$Lambda$50(iDeleteMyStockListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) {
        // The cast to Void admits only null; any other argument throws ClassCastException before
        // the notify call.
        IDomainImpl.notifyMyStockDeleted(this.listener, (Void) obj);
    }
}
