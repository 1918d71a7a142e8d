/*
 * Turns an ISetDeviceIdLoginListener into a RemoteAction that, on perform, hands the listener and
 * argument to IDomainImpl.notifySetDeviceIdLogin.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.service.aidl.ISetDeviceIdLoginListener;

final class IDomainImpl$$Lambda$55 implements IDomainImpl.RemoteAction {
    private final ISetDeviceIdLoginListener listener;

    private IDomainImpl$$Lambda$55(ISetDeviceIdLoginListener iSetDeviceIdLoginListener) {
        this.listener = iSetDeviceIdLoginListener;
    }

    public static IDomainImpl.RemoteAction create(ISetDeviceIdLoginListener iSetDeviceIdLoginListener) {
        return new IDomainImpl$$Lambda$55(iSetDeviceIdLoginListener);
    }

    private static IDomainImpl.RemoteAction newInstance(ISetDeviceIdLoginListener iSetDeviceIdLoginListener) {
        return new IDomainImpl$$Lambda$55(iSetDeviceIdLoginListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) {
        // The argument must be null; the Void cast throws ClassCastException for any other object.
        IDomainImpl.notifySetDeviceIdLogin(this.listener, (Void) obj);
    }
}
