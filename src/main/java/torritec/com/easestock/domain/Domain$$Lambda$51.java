/*
 * Turns a Domain method into an RxJava Func1: each ChatList passed to call is mapped by
 * lambda$null$49$Domain on the captured Domain, and that method's result is returned unchanged.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.ChatList;

import rx.functions.Func1;

final class Domain$$Lambda$51 implements Func1 {
    private final Domain arg$1;

    private Domain$$Lambda$51(Domain domain) {
        this.arg$1 = domain;
    }

    public static Func1 get$Lambda(Domain domain) {
        return new Domain$$Lambda$51(domain);
    }

    private static Func1 create(Domain domain) {
        return new Domain$$Lambda$51(domain);
    }

    @Override
    public Object call(Object object) {
        return this.arg$1.lambda$null$49$Domain((ChatList) object);
    }
}
