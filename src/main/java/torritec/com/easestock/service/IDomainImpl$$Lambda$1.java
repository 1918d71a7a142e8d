/*
 * Bundles an IDomainImpl, an int id and an IDomainImpl.RemoteAction into an RxJava Action1. Each
 * value the subscribed source emits reaches call, which passes the three stored values and that
 * emitted object to IDomainImpl.access$5800.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class IDomainImpl$$Lambda$1 implements Action1 {
    private final IDomainImpl domainImpl;
    private final int id;
    private final IDomainImpl.RemoteAction action;

    private IDomainImpl$$Lambda$1(IDomainImpl iDomainImpl, int i, IDomainImpl.RemoteAction remoteAction) {
        this.domainImpl = iDomainImpl;
        this.id = i;
        this.action = remoteAction;
    }

    /**
     * Builds a new instance on every call, because each instance keeps its own domain, id and
     * action, which fix what access$5800 receives later.
     */
    public static Action1 lambdaFactory$(IDomainImpl iDomainImpl, int i, IDomainImpl.RemoteAction remoteAction) {
        return new IDomainImpl$$Lambda$1(iDomainImpl, i, remoteAction);
    }

    private static Action1 newInstance(IDomainImpl iDomainImpl, int i, IDomainImpl.RemoteAction remoteAction) {
        return new IDomainImpl$$Lambda$1(iDomainImpl, i, remoteAction);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The emitted object is passed on uncast, so any check on its type is left to access$5800.
        IDomainImpl.access$5800(this.domainImpl, this.id, this.action, obj);
    }
}
