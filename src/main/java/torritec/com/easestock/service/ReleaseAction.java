/*
 * An RxJava Action0 that calls impl.release with the id captured by create when it is invoked. It
 * holds no other state.
 */
package torritec.com.easestock.service;

import rx.functions.Action0;

final class ReleaseAction implements Action0 {
    private final IDomainImpl impl;
    private final int id;

    private ReleaseAction(IDomainImpl impl, int id) {
        this.impl  = impl;
        this.id    = id;
    }

    public static Action0 create(IDomainImpl impl, int id) {
        return new ReleaseAction(impl, id);
    }

    @Override
    public void call() {
        impl.release(id);
    }
}
