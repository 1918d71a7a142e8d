/*
 * Exposes an IStockRulesListener as an IDomainImpl.RemoteAction. onResult casts the untyped result
 * to StockRules and hands it to onRules.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.dto.StockRules;
import torritec.com.easestock.service.aidl.IStockRulesListener;

final class IDomainImpl$$Lambda$105 implements IDomainImpl.RemoteAction {
    private final IStockRulesListener listener;

    private IDomainImpl$$Lambda$105(IStockRulesListener iStockRulesListener) {
        this.listener = iStockRulesListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(IStockRulesListener iStockRulesListener) {
        return new IDomainImpl$$Lambda$105(iStockRulesListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IStockRulesListener iStockRulesListener) {
        return new IDomainImpl$$Lambda$105(iStockRulesListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) throws RemoteException {
        // A result of another type fails here with ClassCastException. A RemoteException from
        // onRules is declared by onResult and is not caught.
        this.listener.onRules((StockRules) obj);
    }
}
