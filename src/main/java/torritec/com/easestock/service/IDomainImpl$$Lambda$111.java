/*
 * Exposes an ICalendarListResultListener as an IDomainImpl.RemoteAction. onResult treats the
 * untyped result as a CalendarEventListResultInfo and delivers it to onCalendarListResult.
 */
package torritec.com.easestock.service;

import android.os.RemoteException;

import java.lang.invoke.LambdaForm$Hidden;

import torritec.com.easestock.model.CalendarEventListResultInfo;
import torritec.com.easestock.service.aidl.ICalendarListResultListener;

final class IDomainImpl$$Lambda$111 implements IDomainImpl.RemoteAction {
    private final ICalendarListResultListener listener;

    private IDomainImpl$$Lambda$111(ICalendarListResultListener iCalendarListResultListener) {
        this.listener = iCalendarListResultListener;
    }

    public static IDomainImpl.RemoteAction lambdaFactory$(ICalendarListResultListener iCalendarListResultListener) {
        return new IDomainImpl$$Lambda$111(iCalendarListResultListener);
    }

    private static IDomainImpl.RemoteAction newInstance(ICalendarListResultListener iCalendarListResultListener) {
        return new IDomainImpl$$Lambda$111(iCalendarListResultListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onResult(Object obj) throws RemoteException {
        // The same result type is used by IDomainImpl$$Lambda$112 for a different listener. A
        // wrong type throws ClassCastException here, and RemoteException from the listener is not
        // caught.
        this.listener.onCalendarListResult((CalendarEventListResultInfo) obj);
    }
}
