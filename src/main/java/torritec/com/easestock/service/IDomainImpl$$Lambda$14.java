/*
 * Adapts an IResetLoginPasswordByMobileListener to IDomainImpl.RemoteAction. As with
 * IDomainImpl$$Lambda$13, there is no typed payload: onResult passes the listener and the
 * Void-cast result to IDomainImpl.access$8300.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.service.aidl.IResetLoginPasswordByMobileListener;

final class IDomainImpl$$Lambda$14 implements IDomainImpl.RemoteAction {
    private final IResetLoginPasswordByMobileListener listener;

    private IDomainImpl$$Lambda$14(IResetLoginPasswordByMobileListener iResetLoginPasswordByMobileListener) {
        this.listener = iResetLoginPasswordByMobileListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(IResetLoginPasswordByMobileListener iResetLoginPasswordByMobileListener) {
        return new IDomainImpl$$Lambda$14(iResetLoginPasswordByMobileListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IResetLoginPasswordByMobileListener iResetLoginPasswordByMobileListener) {
        return new IDomainImpl$$Lambda$14(iResetLoginPasswordByMobileListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) {
        // A non-null result that is not a Void throws ClassCastException. This onResult declares
        // no RemoteException, so only unchecked exceptions can escape from it.
        IDomainImpl.access$8300(this.listener, (Void) obj);
    }
}
