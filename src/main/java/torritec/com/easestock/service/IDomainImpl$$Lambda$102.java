/*
 * Lets an IAndroidVersionListener act as an IDomainImpl.RemoteAction. onResult narrows the untyped
 * result to AndroidVersionInfo and passes it to onAndroidVersion.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.AndroidVersionInfo;
import torritec.com.easestock.service.aidl.IAndroidVersionListener;

final class IDomainImpl$$Lambda$102 implements IDomainImpl.RemoteAction {
    private final IAndroidVersionListener listener;

    private IDomainImpl$$Lambda$102(IAndroidVersionListener iAndroidVersionListener) {
        this.listener = iAndroidVersionListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(IAndroidVersionListener iAndroidVersionListener) {
        return new IDomainImpl$$Lambda$102(iAndroidVersionListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IAndroidVersionListener iAndroidVersionListener) {
        return new IDomainImpl$$Lambda$102(iAndroidVersionListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) throws RemoteException {
        // Null reaches the listener as null. Any other object that is not an AndroidVersionInfo
        // throws ClassCastException. Listener RemoteExceptions are declared and rethrown, not
        // handled.
        this.listener.onAndroidVersion((AndroidVersionInfo) obj);
    }
}
