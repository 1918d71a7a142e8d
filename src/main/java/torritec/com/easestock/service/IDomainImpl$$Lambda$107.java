/*
 * Adapts an IStockListSearchListener to IDomainImpl.RemoteAction. onResult takes the untyped
 * search result, casts it to SearchStockListAPPInfo and passes it to onSearchResult.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.SearchStockListAPPInfo;
import torritec.com.easestock.service.aidl.IStockListSearchListener;

final class IDomainImpl$$Lambda$107 implements IDomainImpl.RemoteAction {
    private final IStockListSearchListener listener;

    private IDomainImpl$$Lambda$107(IStockListSearchListener iStockListSearchListener) {
        this.listener = iStockListSearchListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(IStockListSearchListener iStockListSearchListener) {
        return new IDomainImpl$$Lambda$107(iStockListSearchListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IStockListSearchListener iStockListSearchListener) {
        return new IDomainImpl$$Lambda$107(iStockListSearchListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) throws RemoteException {
        // The cast throws ClassCastException if the result is some other non-null type. A
        // RemoteException raised by onSearchResult goes straight back to the caller.
        this.listener.onSearchResult((SearchStockListAPPInfo) obj);
    }
}
