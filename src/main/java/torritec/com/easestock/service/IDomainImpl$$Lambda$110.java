/*
 * Adapts an ISearchGlobalListAPPListener to IDomainImpl.RemoteAction. onResult casts the generic
 * result to SearchGlobalListAPPInfo and forwards it to onSearchGlobalListAPP, so IDomainImpl can
 * deliver global-search results without knowing the listener's type.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.SearchGlobalListAPPInfo;
import torritec.com.easestock.service.aidl.ISearchGlobalListAPPListener;

final class IDomainImpl$$Lambda$110 implements IDomainImpl.RemoteAction {
    private final ISearchGlobalListAPPListener listener;

    private IDomainImpl$$Lambda$110(ISearchGlobalListAPPListener iSearchGlobalListAPPListener) {
        this.listener = iSearchGlobalListAPPListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(ISearchGlobalListAPPListener iSearchGlobalListAPPListener) {
        return new IDomainImpl$$Lambda$110(iSearchGlobalListAPPListener);
    }

    private static IDomainImpl.RemoteAction newInstance(ISearchGlobalListAPPListener iSearchGlobalListAPPListener) {
        return new IDomainImpl$$Lambda$110(iSearchGlobalListAPPListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) throws RemoteException {
        // Null is forwarded unchanged. Any non-null object that is not a SearchGlobalListAPPInfo
        // throws ClassCastException. A RemoteException thrown by the listener propagates to the
        // caller.
        this.listener.onSearchGlobalListAPP((SearchGlobalListAPPInfo) obj);
    }
}
