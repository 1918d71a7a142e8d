/*
 * Wraps an IFastLoginRequestCodeListener as an IDomainImpl.RemoteAction. onResult carries no
 * payload for the listener itself; it passes the listener and the result cast to Void to
 * IDomainImpl.access$8000.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.service.aidl.IFastLoginRequestCodeListener;

final class IDomainImpl$$Lambda$11 implements IDomainImpl.RemoteAction {
    private final IFastLoginRequestCodeListener listener;

    private IDomainImpl$$Lambda$11(IFastLoginRequestCodeListener iFastLoginRequestCodeListener) {
        this.listener = iFastLoginRequestCodeListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(IFastLoginRequestCodeListener iFastLoginRequestCodeListener) {
        return new IDomainImpl$$Lambda$11(iFastLoginRequestCodeListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IFastLoginRequestCodeListener iFastLoginRequestCodeListener) {
        return new IDomainImpl$$Lambda$11(iFastLoginRequestCodeListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) {
        // The Void cast succeeds only for null or a Void instance, so a non-null result of any
        // other type throws ClassCastException. Unlike the typed adapters, this onResult declares
        // no RemoteException.
        IDomainImpl.access$8000(this.listener, (Void) obj);
    }
}
