/*
 * Wraps an IStockRulesListener as an IDomainImpl.RemoteAction. Its behavior is identical to
 * IDomainImpl$$Lambda$105: the result is cast to StockRules and delivered to onRules.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.dto.StockRules;
import torritec.com.easestock.service.aidl.IStockRulesListener;

final class IDomainImpl$$Lambda$106 implements IDomainImpl.RemoteAction {
    private final IStockRulesListener listener;

    private IDomainImpl$$Lambda$106(IStockRulesListener iStockRulesListener) {
        this.listener = iStockRulesListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(IStockRulesListener iStockRulesListener) {
        return new IDomainImpl$$Lambda$106(iStockRulesListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IStockRulesListener iStockRulesListener) {
        return new IDomainImpl$$Lambda$106(iStockRulesListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) throws RemoteException {
        // Anything other than null or a StockRules throws ClassCastException. The listener's
        // RemoteException propagates out of onResult.
        this.listener.onRules((StockRules) obj);
    }
}
