/*
 * Adapts an IDeleteMyStockBatchListener to RemoteAction: create stores it, and perform forwards it
 * with the argument to IDomainImpl.notifyMyStockBatchDeleted.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.service.aidl.IDeleteMyStockBatchListener;

final class IDomainImpl$$Lambda$53 implements IDomainImpl.RemoteAction {
    private final IDeleteMyStockBatchListener listener;

    private IDomainImpl$$Lambda$53(IDeleteMyStockBatchListener iDeleteMyStockBatchListener) {
        this.listener = iDeleteMyStockBatchListener;
    }

    public static IDomainImpl.RemoteAction create(IDeleteMyStockBatchListener iDeleteMyStockBatchListener) {
        return new IDomainImpl$$Lambda$53(iDeleteMyStockBatchListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IDeleteMyStockBatchListener iDeleteMyStockBatchListener) {
        return new IDomainImpl$$Lambda$53(iDeleteMyStockBatchListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) {
        // Since the cast targets Void, null is the only accepted argument; anything else throws
        // ClassCastException.
        IDomainImpl.notifyMyStockBatchDeleted(this.listener, (Void) obj);
    }
}
