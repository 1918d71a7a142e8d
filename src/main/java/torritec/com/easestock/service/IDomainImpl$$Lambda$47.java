/*
 * Wraps an IUpdateMyStockAlarmListener as a RemoteAction whose perform hands the listener and its
 * argument to IDomainImpl.notifyUpdateMyStockAlarm.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.service.aidl.IUpdateMyStockAlarmListener;

final class IDomainImpl$$Lambda$47 implements IDomainImpl.RemoteAction {
    private final IUpdateMyStockAlarmListener listener;

    private IDomainImpl$$Lambda$47(IUpdateMyStockAlarmListener iUpdateMyStockAlarmListener) {
        this.listener = iUpdateMyStockAlarmListener;
    }

    public static IDomainImpl.RemoteAction create(IUpdateMyStockAlarmListener iUpdateMyStockAlarmListener) {
        return new IDomainImpl$$Lambda$47(iUpdateMyStockAlarmListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IUpdateMyStockAlarmListener iUpdateMyStockAlarmListener) {
        return new IDomainImpl$$Lambda$47(iUpdateMyStockAlarmListener);
    }

    @Override
    @LambdaForm$Hidden
    public void perform(Object obj) {
        // perform declares no checked exception, so this call cannot throw RemoteException. The
        // Void cast admits only null and rejects other objects with ClassCastException.
        IDomainImpl.notifyUpdateMyStockAlarm(this.listener, (Void) obj);
    }
}
