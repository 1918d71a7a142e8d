/*
 * Binds an IAddMyStockBatchListener to RemoteAction. Each perform call passes the stored listener
 * and the argument to IDomainImpl.notifyMyStockBatchAdded.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.service.aidl.IAddMyStockBatchListener;

final class IDomainImpl$$Lambda$51 implements IDomainImpl.RemoteAction {
    private final IAddMyStockBatchListener listener;

    private IDomainImpl$$Lambda$51(IAddMyStockBatchListener iAddMyStockBatchListener) {
        this.listener = iAddMyStockBatchListener;
    }

    public static IDomainImpl.RemoteAction create(IAddMyStockBatchListener iAddMyStockBatchListener) {
        return new IDomainImpl$$Lambda$51(iAddMyStockBatchListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IAddMyStockBatchListener iAddMyStockBatchListener) {
        return new IDomainImpl$$Lambda$51(iAddMyStockBatchListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) {
        // Void has no instances, so callers must pass null here; a non-null object fails with
        // ClassCastException.
        IDomainImpl.notifyMyStockBatchAdded(this.listener, (Void) obj);
    }
}
