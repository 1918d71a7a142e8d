/*
 * Maps each TopicListAppVO through Domain.access$13800 on the captured Domain and returns the
 * result. The class has no state of its own beyond that reference.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.TopicListAppVO;

import rx.functions.Func1;

final class Domain$$Lambda$117 implements Func1 {
    private final Domain domain;

    private Domain$$Lambda$117(Domain domain) {
        this.domain = domain;
    }

    public static Func1 create(Domain domain) {
        return new Domain$$Lambda$117(domain);
    }

    private static Func1 newInstance(Domain domain) {
        return new Domain$$Lambda$117(domain);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        return Domain.access$13800(this.domain, (TopicListAppVO) obj);
    }
}
