/*
 * Adapts an IStockQuotationInfoAPPListener to RemoteAction: perform casts the incoming value to
 * StockQuotationInfo and passes it to the listener's onQuotationInfo, with no processing in
 * between.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.StockQuotationInfo;
import torritec.com.easestock.service.aidl.IStockQuotationInfoAPPListener;

final class IDomainImpl$$Lambda$48 implements IDomainImpl.RemoteAction {
    private final IStockQuotationInfoAPPListener listener;

    private IDomainImpl$$Lambda$48(IStockQuotationInfoAPPListener iStockQuotationInfoAPPListener) {
        this.listener = iStockQuotationInfoAPPListener;
    }

    public static IDomainImpl.RemoteAction create(IStockQuotationInfoAPPListener iStockQuotationInfoAPPListener) {
        return new IDomainImpl$$Lambda$48(iStockQuotationInfoAPPListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IStockQuotationInfoAPPListener iStockQuotationInfoAPPListener) {
        return new IDomainImpl$$Lambda$48(iStockQuotationInfoAPPListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) throws RemoteException {
        // A null argument reaches onQuotationInfo as null, and a value of another type throws
        // ClassCastException. Any RemoteException from the listener propagates out of perform.
        this.listener.onQuotationInfo((StockQuotationInfo) obj);
    }
}
