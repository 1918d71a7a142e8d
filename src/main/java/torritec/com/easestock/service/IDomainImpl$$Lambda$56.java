/*
 * Adapts an IMyStockListener to RemoteAction: perform casts the action's argument to MyStockInfo
 * and delivers it to onMyStock.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.MyStockInfo;
import torritec.com.easestock.service.aidl.IMyStockListener;

final class IDomainImpl$$Lambda$56 implements IDomainImpl.RemoteAction {
    private final IMyStockListener listener;

    private IDomainImpl$$Lambda$56(IMyStockListener iMyStockListener) {
        this.listener = iMyStockListener;
    }

    public static IDomainImpl.RemoteAction create(IMyStockListener iMyStockListener) {
        return new IDomainImpl$$Lambda$56(iMyStockListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IMyStockListener iMyStockListener) {
        return new IDomainImpl$$Lambda$56(iMyStockListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) throws RemoteException {
        // A RemoteException from onMyStock propagates out of perform. A non-MyStockInfo argument
        // throws ClassCastException, and null is passed through.
        this.listener.onMyStock((MyStockInfo) obj);
    }
}
