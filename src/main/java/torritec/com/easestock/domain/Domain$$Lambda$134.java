/*
 * Adapts Domain.lambda$emitStrategyTopicListTask$129 to an RxJava Func1 that maps each
 * LiveroomTopicListResult, together with the captured Domain, to whatever that static method
 * returns.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.LiveroomTopicListResult;

import rx.functions.Func1;

final class Domain$$Lambda$134 implements Func1 {
    private final Domain arg$1;

    private Domain$$Lambda$134(Domain domain) {
        this.arg$1 = domain;
    }

    public static Func1 create(Domain domain) {
        return new Domain$$Lambda$134(domain);
    }

    private static Func1 createPrivate(Domain domain) {
        return new Domain$$Lambda$134(domain);
    }

    @Override
    public Object call(Object obj) {
        // Any other argument type throws ClassCastException here.
        return Domain.lambda$emitStrategyTopicListTask$129(this.arg$1, (LiveroomTopicListResult) obj);
    }
}
