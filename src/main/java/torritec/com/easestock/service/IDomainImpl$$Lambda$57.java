/*
 * Wraps an IMyStockLoginedListener as a RemoteAction whose perform casts its argument to
 * MyStockInfo and passes it to onMyStockLogined.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.MyStockInfo;
import torritec.com.easestock.service.aidl.IMyStockLoginedListener;

final class IDomainImpl$$Lambda$57 implements IDomainImpl.RemoteAction {
    private final IMyStockLoginedListener listener;

    private IDomainImpl$$Lambda$57(IMyStockLoginedListener iMyStockLoginedListener) {
        this.listener = iMyStockLoginedListener;
    }

    public static IDomainImpl.RemoteAction create(IMyStockLoginedListener iMyStockLoginedListener) {
        return new IDomainImpl$$Lambda$57(iMyStockLoginedListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IMyStockLoginedListener iMyStockLoginedListener) {
        return new IDomainImpl$$Lambda$57(iMyStockLoginedListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) throws RemoteException {
        // This takes the same argument type as IDomainImpl$$Lambda$56 but calls a different
        // callback. Wrong types throw ClassCastException, and a RemoteException from the listener
        // propagates to the caller.
        this.listener.onMyStockLogined((MyStockInfo) obj);
    }
}
