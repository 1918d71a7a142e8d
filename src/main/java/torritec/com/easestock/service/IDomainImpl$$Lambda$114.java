/*
 * Turns an IMarketMonitorHugeListener into an IDomainImpl.RemoteAction. onResult narrows the
 * untyped result to MarketMonitorHugeDto and passes it to onMarketMonitorHuge.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.dto.MarketMonitorHugeDto;
import torritec.com.easestock.service.aidl.IMarketMonitorHugeListener;

final class IDomainImpl$$Lambda$114 implements IDomainImpl.RemoteAction {
    private final IMarketMonitorHugeListener listener;

    private IDomainImpl$$Lambda$114(IMarketMonitorHugeListener iMarketMonitorHugeListener) {
        this.listener = iMarketMonitorHugeListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(IMarketMonitorHugeListener iMarketMonitorHugeListener) {
        return new IDomainImpl$$Lambda$114(iMarketMonitorHugeListener);
    }

    private static IDomainImpl.RemoteAction newInstance(IMarketMonitorHugeListener iMarketMonitorHugeListener) {
        return new IDomainImpl$$Lambda$114(iMarketMonitorHugeListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) throws RemoteException {
        // Only null or a MarketMonitorHugeDto passes the cast; anything else throws
        // ClassCastException. This type differs from the MonitorHugeDto used by
        // IDomainImpl$$Lambda$115. Listener RemoteExceptions are rethrown.
        this.listener.onMarketMonitorHuge((MarketMonitorHugeDto) obj);
    }
}
