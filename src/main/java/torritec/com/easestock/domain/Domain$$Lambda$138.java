/*
 * Stateless Func1 that maps each TopicCommentVO through Domain.lambda$null$140; since it captures
 * nothing, one instance is built once and shared through getInstance.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.TopicCommentVO;

import rx.functions.Func1;

final class Domain$$Lambda$138 implements Func1 {
    private static final Domain$$Lambda$138 instance = new Domain$$Lambda$138();

    private Domain$$Lambda$138() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Domain.lambda$null$140((TopicCommentVO) obj);
    }
}
