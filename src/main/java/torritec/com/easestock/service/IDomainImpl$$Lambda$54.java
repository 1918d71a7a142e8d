/*
 * Wraps an ISetDeviceIdWithoutLoginListener as a RemoteAction. perform passes the captured
 * listener and the argument to IDomainImpl.notifySetDeviceIdWithoutLogin.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.service.aidl.ISetDeviceIdWithoutLoginListener;

final class IDomainImpl$$Lambda$54 implements IDomainImpl.RemoteAction {
    private final ISetDeviceIdWithoutLoginListener listener;

    private IDomainImpl$$Lambda$54(ISetDeviceIdWithoutLoginListener iSetDeviceIdWithoutLoginListener) {
        this.listener = iSetDeviceIdWithoutLoginListener;
    }

    public static IDomainImpl.RemoteAction create(ISetDeviceIdWithoutLoginListener iSetDeviceIdWithoutLoginListener) {
        return new IDomainImpl$$Lambda$54(iSetDeviceIdWithoutLoginListener);
    }

    private static IDomainImpl.RemoteAction newInstance(ISetDeviceIdWithoutLoginListener iSetDeviceIdWithoutLoginListener) {
        return new IDomainImpl$$Lambda$54(iSetDeviceIdWithoutLoginListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) {
        // Only null clears the Void cast, because Void cannot be instantiated. A non-null argument
        // throws ClassCastException, and the notify method is never called.
        IDomainImpl.notifySetDeviceIdWithoutLogin(this.listener, (Void) obj);
    }
}
