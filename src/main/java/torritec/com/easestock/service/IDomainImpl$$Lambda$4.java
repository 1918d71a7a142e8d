/*
 * Supplies a Func1 that fixes an IDomainImpl instance and an int at creation. On each call it
 * passes both, with the incoming Long, to IDomainImpl.fetchIndexData and returns whatever that
 * yields.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class IDomainImpl$$Lambda$4 implements Func1 {
    private final IDomainImpl impl;
    private final int index;

    private IDomainImpl$$Lambda$4(IDomainImpl iDomainImpl, int i) {
        this.impl = iDomainImpl;
        this.index = i;
    }

    public static Func1 create(IDomainImpl iDomainImpl, int i) {
        return new IDomainImpl$$Lambda$4(iDomainImpl, i);
    }

    private static Func1 newInstance(IDomainImpl iDomainImpl, int i) {
        return new IDomainImpl$$Lambda$4(iDomainImpl, i);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The argument must be a Long or null; any other type throws ClassCastException here.
        return IDomainImpl.fetchIndexData(this.impl, this.index, (Long) obj);
    }
}
