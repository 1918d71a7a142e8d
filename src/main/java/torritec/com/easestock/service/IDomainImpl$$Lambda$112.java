/*
 * Wraps an ILatestCalendarListResultListener as an IDomainImpl.RemoteAction. It receives the same
 * CalendarEventListResultInfo type as IDomainImpl$$Lambda$111, but delivers it to
 * onCalendarEventListResult on a different listener interface.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.CalendarEventListResultInfo;
import torritec.com.easestock.service.aidl.ILatestCalendarListResultListener;

final class IDomainImpl$$Lambda$112 implements IDomainImpl.RemoteAction {
    private final ILatestCalendarListResultListener listener;

    private IDomainImpl$$Lambda$112(ILatestCalendarListResultListener iLatestCalendarListResultListener) {
        this.listener = iLatestCalendarListResultListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(ILatestCalendarListResultListener iLatestCalendarListResultListener) {
        return new IDomainImpl$$Lambda$112(iLatestCalendarListResultListener);
    }

    private static IDomainImpl.RemoteAction newInstance(ILatestCalendarListResultListener iLatestCalendarListResultListener) {
        return new IDomainImpl$$Lambda$112(iLatestCalendarListResultListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) throws RemoteException {
        // A result that is neither null nor a CalendarEventListResultInfo throws
        // ClassCastException. Any RemoteException from onCalendarEventListResult propagates to
        // whoever called onResult.
        this.listener.onCalendarEventListResult((CalendarEventListResultInfo) obj);
    }
}
