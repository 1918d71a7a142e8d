/*
 * Adapts Domain.lambda$emitTopicDetailFromNetPure$151 to an RxJava Func1 that maps each
 * TopicDetailVO, with the captured Domain, to that method's result.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.TopicDetailVO;

import rx.functions.Func1;

final class Domain$$Lambda$147 implements Func1 {
    private final Domain arg$1;

    private Domain$$Lambda$147(Domain domain) {
        this.arg$1 = domain;
    }

    public static Func1 create(Domain domain) {
        return new Domain$$Lambda$147(domain);
    }

    private static Func1 createPrivate(Domain domain) {
        return new Domain$$Lambda$147(domain);
    }

    @Override
    public Object call(Object obj) {
        // Input of any other type fails here with ClassCastException.
        return Domain.lambda$emitTopicDetailFromNetPure$151(this.arg$1, (TopicDetailVO) obj);
    }
}
