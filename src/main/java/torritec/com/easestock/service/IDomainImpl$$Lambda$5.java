/*
 * Supplies a Func1 that fixes one Observable at creation. For each Long it receives, it returns
 * the result of IDomainImpl.requestData applied to that Observable and Long.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import rx.Observable;
import rx.functions.Func1;

final class IDomainImpl$$Lambda$5 implements Func1 {
    private final Observable observable;

    private IDomainImpl$$Lambda$5(Observable observable) {
        this.observable = observable;
    }

    public static Func1 create(Observable observable) {
        return new IDomainImpl$$Lambda$5(observable);
    }

    private static Func1 newInstance(Observable observable) {
        return new IDomainImpl$$Lambda$5(observable);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // A non-Long argument throws ClassCastException, while null is passed on.
        return IDomainImpl.requestData(this.observable, (Long) obj);
    }
}
