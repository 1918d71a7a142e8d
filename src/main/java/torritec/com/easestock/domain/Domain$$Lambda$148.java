/*
 * Func1 with no state that maps each TopicCommentVO through Domain.lambda$null$147; one shared
 * instance is handed out by getInstance.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.TopicCommentVO;

import rx.functions.Func1;

final class Domain$$Lambda$148 implements Func1 {
    private static final Domain$$Lambda$148 instance = new Domain$$Lambda$148();

    private Domain$$Lambda$148() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return Domain.lambda$null$147((TopicCommentVO) obj);
    }
}
