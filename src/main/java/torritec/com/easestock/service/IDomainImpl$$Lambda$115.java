/*
 * Wraps an IMonitorHugeListener as an IDomainImpl.RemoteAction. onResult casts the generic result
 * to MonitorHugeDto and reports it through onMonitorHugeUpdated.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.dto.MonitorHugeDto;
import torritec.com.easestock.service.aidl.IMonitorHugeListener;

final class IDomainImpl$$Lambda$115 implements IDomainImpl.RemoteAction {
    private final IMonitorHugeListener listener;

    private IDomainImpl$$Lambda$115(IMonitorHugeListener iMonitorHugeListener) {
        this.listener = iMonitorHugeListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(IMonitorHugeListener iMonitorHugeListener) {
        return new IDomainImpl$$Lambda$115(iMonitorHugeListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IMonitorHugeListener iMonitorHugeListener) {
        return new IDomainImpl$$Lambda$115(iMonitorHugeListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) throws RemoteException {
        // A result of any other non-null type throws ClassCastException. A RemoteException from
        // onMonitorHugeUpdated is declared and propagates to the caller.
        this.listener.onMonitorHugeUpdated((MonitorHugeDto) obj);
    }
}
