/*
 * Connects an IStockDetailRelateListener to RemoteAction: create captures the listener, and each
 * perform casts its argument to StockDetailRelateInfo and passes it to onRelateInfo.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.StockDetailRelateInfo;
import torritec.com.easestock.service.aidl.IStockDetailRelateListener;

final class IDomainImpl$$Lambda$44 implements IDomainImpl.RemoteAction {
    private final IStockDetailRelateListener listener;

    private IDomainImpl$$Lambda$44(IStockDetailRelateListener iStockDetailRelateListener) {
        this.listener = iStockDetailRelateListener;
    }

    public static IDomainImpl.RemoteAction create(IStockDetailRelateListener iStockDetailRelateListener) {
        return new IDomainImpl$$Lambda$44(iStockDetailRelateListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IStockDetailRelateListener iStockDetailRelateListener) {
        return new IDomainImpl$$Lambda$44(iStockDetailRelateListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) throws RemoteException {
        // perform declares RemoteException rather than catching it, so a failed listener call
        // surfaces to the caller. An argument of another type throws ClassCastException.
        this.listener.onRelateInfo((StockDetailRelateInfo) obj);
    }
}
