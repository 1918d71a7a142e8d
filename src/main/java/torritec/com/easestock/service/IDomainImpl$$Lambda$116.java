/*
 * A stateless RxJava Func1 that casts its input to Throwable and returns whatever
 * IDomainImpl.access$4500 produces for it.
 */
package torritec.com.easestock.service;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class IDomainImpl$$Lambda$116 implements Func1 {
    /**
     * A single shared instance serves every caller, since the function captures nothing.
     */
    private static final IDomainImpl$$Lambda$116 instance = new IDomainImpl$$Lambda$116();

    private IDomainImpl$$Lambda$116() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return IDomainImpl.access$4500((Throwable) obj);
    }
}
