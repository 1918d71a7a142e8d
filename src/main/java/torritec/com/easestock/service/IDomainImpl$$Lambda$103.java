/*
 * Adapts an IAndroidRemindVersionListener to IDomainImpl.RemoteAction. The untyped result is
 * treated as an UpdateInfo, the same type IDomainImpl$$Lambda$101 uses, but it is delivered to
 * onRemindVersion instead of onUpdate.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.UpdateInfo;
import torritec.com.easestock.service.aidl.IAndroidRemindVersionListener;

final class IDomainImpl$$Lambda$103 implements IDomainImpl.RemoteAction {
    private final IAndroidRemindVersionListener listener;

    private IDomainImpl$$Lambda$103(IAndroidRemindVersionListener iAndroidRemindVersionListener) {
        this.listener = iAndroidRemindVersionListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(IAndroidRemindVersionListener iAndroidRemindVersionListener) {
        return new IDomainImpl$$Lambda$103(iAndroidRemindVersionListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IAndroidRemindVersionListener iAndroidRemindVersionListener) {
        return new IDomainImpl$$Lambda$103(iAndroidRemindVersionListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) throws RemoteException {
        // A non-UpdateInfo result throws ClassCastException before the listener runs. A
        // RemoteException from onRemindVersion propagates to the caller.
        this.listener.onRemindVersion((UpdateInfo) obj);
    }
}
