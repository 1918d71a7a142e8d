/*
 * Stateless, shared Action2 whose call casts a LinkedHashSet and a TopicCommentVO, in that order,
 * and passes them to Domain.lambda$null$144; swapping the arguments throws ClassCastException.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.VO.TopicCommentVO;

import rx.functions.Action2;

final class Domain$$Lambda$144 implements Action2 {
    private static final Domain$$Lambda$144 instance = new Domain$$Lambda$144();

    private Domain$$Lambda$144() {
    }

    public static Action2 getInstance() {
        return instance;
    }

    @Override
    public void call(Object set, Object item) {
        Domain.lambda$null$144((LinkedHashSet) set, (TopicCommentVO) item);
    }
}
