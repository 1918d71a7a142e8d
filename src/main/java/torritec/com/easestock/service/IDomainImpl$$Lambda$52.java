/*
 * Holds an ISetMyStockOrderListener as a RemoteAction whose perform delegates to
 * IDomainImpl.notifySetMyStockOrder with that listener and the argument.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.service.aidl.ISetMyStockOrderListener;

final class IDomainImpl$$Lambda$52 implements IDomainImpl.RemoteAction {
    private final ISetMyStockOrderListener listener;

    private IDomainImpl$$Lambda$52(ISetMyStockOrderListener iSetMyStockOrderListener) {
        this.listener = iSetMyStockOrderListener;
    }

    public static IDomainImpl.RemoteAction create(ISetMyStockOrderListener iSetMyStockOrderListener) {
        return new IDomainImpl$$Lambda$52(iSetMyStockOrderListener);
    }

    private static IDomainImpl.RemoteAction newInstance(ISetMyStockOrderListener iSetMyStockOrderListener) {
        return new IDomainImpl$$Lambda$52(iSetMyStockOrderListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) {
        // The argument carries no result. Only null passes the Void cast, and other objects throw
        // ClassCastException.
        IDomainImpl.notifySetMyStockOrder(this.listener, (Void) obj);
    }
}
