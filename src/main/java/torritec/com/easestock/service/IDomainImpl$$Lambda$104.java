/*
 * Wraps an IHitRulesStockListListener so that IDomainImpl can treat it as a generic RemoteAction.
 * onResult casts the result to HitRulesStockList and calls onHitRulesStockList.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.dto.HitRulesStockList;
import torritec.com.easestock.service.aidl.IHitRulesStockListListener;

final class IDomainImpl$$Lambda$104 implements IDomainImpl.RemoteAction {
    private final IHitRulesStockListListener listener;

    private IDomainImpl$$Lambda$104(IHitRulesStockListListener iHitRulesStockListListener) {
        this.listener = iHitRulesStockListListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(IHitRulesStockListListener iHitRulesStockListListener) {
        return new IDomainImpl$$Lambda$104(iHitRulesStockListListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IHitRulesStockListListener iHitRulesStockListListener) {
        return new IDomainImpl$$Lambda$104(iHitRulesStockListListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) throws RemoteException {
        // The cast accepts null or a HitRulesStockList. Anything else throws ClassCastException.
        // Exceptions raised by the listener, including RemoteException, pass to the caller of
        // onResult.
        this.listener.onHitRulesStockList((HitRulesStockList) obj);
    }
}
