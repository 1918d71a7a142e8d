/*
 * Wraps an IStockDetailListener as a RemoteAction whose perform casts its argument to
 * StockDetailInfo and calls onStockDetail with it.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.StockDetailInfo;
import torritec.com.easestock.service.aidl.IStockDetailListener;

final class IDomainImpl$$Lambda$42 implements IDomainImpl.RemoteAction {
    private final IStockDetailListener listener;

    private IDomainImpl$$Lambda$42(IStockDetailListener iStockDetailListener) {
        this.listener = iStockDetailListener;
    }

    public static IDomainImpl.RemoteAction create(IStockDetailListener iStockDetailListener) {
        return new IDomainImpl$$Lambda$42(iStockDetailListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IStockDetailListener iStockDetailListener) {
        return new IDomainImpl$$Lambda$42(iStockDetailListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) throws RemoteException {
        // Any RemoteException raised by onStockDetail leaves perform unhandled. A wrongly typed
        // argument fails the cast with ClassCastException before the listener is called.
        this.listener.onStockDetail((StockDetailInfo) obj);
    }
}
