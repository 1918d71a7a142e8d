/*
 * Delivers a StockDetailInfo to an IStockDetailListener through RemoteAction, with the same body
 * as IDomainImpl$$Lambda$42: create stores the listener, and perform forwards the cast argument to
 * onStockDetail.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.StockDetailInfo;
import torritec.com.easestock.service.aidl.IStockDetailListener;

final class IDomainImpl$$Lambda$43 implements IDomainImpl.RemoteAction {
    private final IStockDetailListener listener;

    private IDomainImpl$$Lambda$43(IStockDetailListener iStockDetailListener) {
        this.listener = iStockDetailListener;
    }

    public static IDomainImpl.RemoteAction create(IStockDetailListener iStockDetailListener) {
        return new IDomainImpl$$Lambda$43(iStockDetailListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IStockDetailListener iStockDetailListener) {
        return new IDomainImpl$$Lambda$43(iStockDetailListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) throws RemoteException {
        // The cast throws ClassCastException for any non-StockDetailInfo argument, while null is
        // forwarded. A RemoteException from the listener propagates to the caller.
        this.listener.onStockDetail((StockDetailInfo) obj);
    }
}
