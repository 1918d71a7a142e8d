/*
 * Wraps an IRegisterMobileListener as an IDomainImpl.RemoteAction. onResult hands the listener and
 * the result, cast to Void, to IDomainImpl.access$8200 rather than calling the listener directly.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.service.aidl.IRegisterMobileListener;

final class IDomainImpl$$Lambda$13 implements IDomainImpl.RemoteAction {
    private final IRegisterMobileListener listener;

    private IDomainImpl$$Lambda$13(IRegisterMobileListener iRegisterMobileListener) {
        this.listener = iRegisterMobileListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(IRegisterMobileListener iRegisterMobileListener) {
        return new IDomainImpl$$Lambda$13(iRegisterMobileListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IRegisterMobileListener iRegisterMobileListener) {
        return new IDomainImpl$$Lambda$13(iRegisterMobileListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) {
        // The Void cast accepts only null or a Void instance; any other object throws
        // ClassCastException. No RemoteException is declared here.
        IDomainImpl.access$8200(this.listener, (Void) obj);
    }
}
