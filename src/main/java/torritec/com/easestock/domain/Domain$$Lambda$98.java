/*
 * Maps each TopicListAppVO through Domain.attachMyFavoriteExpertInfo, with the Domain captured by
 * lambdaFactory$ as first argument; the result of that method is emitted in place of the input.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.TopicListAppVO;

import rx.functions.Func1;

final class Domain$$Lambda$98 implements Func1 {
    private final Domain arg$1;

    private Domain$$Lambda$98(Domain domain) {
        this.arg$1 = domain;
    }

    public static Func1 lambdaFactory$(Domain domain) {
        return new Domain$$Lambda$98(domain);
    }

    private static Func1 create(Domain domain) {
        return new Domain$$Lambda$98(domain);
    }

    @Override
    public Object call(Object obj) {
        return Domain.attachMyFavoriteExpertInfo(this.arg$1, (TopicListAppVO) obj);
    }
}
