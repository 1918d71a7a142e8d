/*
 * Stateless RxJava Func1 that maps a RecommendVO through the static Domain.lambda$null$14$Domain.
 * Having no fields, it is kept as one shared instance.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.RecommendVO;

import rx.functions.Func1;

final class Domain$$Lambda$77 implements Func1 {
    private static final Domain$$Lambda$77 instance = new Domain$$Lambda$77();

    private Domain$$Lambda$77() {
    }

    public static Func1 get$Lambda() {
        return instance;
    }

    @Override
    public Object call(Object object) {
        return Domain.lambda$null$14$Domain((RecommendVO) object);
    }
}
