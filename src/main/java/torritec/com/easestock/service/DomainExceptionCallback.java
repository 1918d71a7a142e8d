/*
 * Turns an error into a call on IDomainImpl.reportDomainException, passing the impl, int code and
 * listener captured at create time. As an RxJava Action1, it receives the error as a plain Object.
 */
package torritec.com.easestock.service;

import torritec.com.easestock.service.aidl.IDomainExceptionListener;

import rx.functions.Action1;

final class DomainExceptionCallback implements Action1 {
    private final IDomainExceptionListener listener;
    private final IDomainImpl impl;
    private final int code;

    private DomainExceptionCallback(
            IDomainImpl impl,
            int code,
            IDomainExceptionListener listener) {
        this.impl = impl;
        this.code = code;
        this.listener = listener;
    }

    public static Action1 create(
            IDomainImpl impl,
            int code,
            IDomainExceptionListener listener) {
        return new DomainExceptionCallback(impl, code, listener);
    }

    @Override
    public void call(Object e) {
        // The cast requires a Throwable, and any other value throws ClassCastException before the
        // report is made.
        IDomainImpl.reportDomainException(impl, code, listener, (Throwable) e);
    }
}
