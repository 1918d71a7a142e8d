/*
 * Passes each TopicVO to the static Domain.access$8600 and returns its result. Nothing is
 * captured, so one shared instance serves every caller.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.TopicVO;

import rx.functions.Func1;

final class Domain$$Lambda$101 implements Func1 {
    private static final Domain$$Lambda$101 instance = new Domain$$Lambda$101();

    private Domain$$Lambda$101() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        return Domain.access$8600((TopicVO) obj);
    }
}
