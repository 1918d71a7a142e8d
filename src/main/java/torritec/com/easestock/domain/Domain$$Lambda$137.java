/*
 * Adapts Domain.lambda$emitTourTeamTopicListTask$142 to an RxJava Func1 that maps each
 * TopicCommentVOList, with the captured Domain, to that method's result.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.VO.TopicCommentVOList;

import rx.functions.Func1;

final class Domain$$Lambda$137 implements Func1 {
    private final Domain arg$1;

    private Domain$$Lambda$137(Domain domain) {
        this.arg$1 = domain;
    }

    public static Func1 create(Domain domain) {
        return new Domain$$Lambda$137(domain);
    }

    private static Func1 createPrivate(Domain domain) {
        return new Domain$$Lambda$137(domain);
    }

    @Override
    public Object call(Object obj) {
        // Input that is not a TopicCommentVOList throws ClassCastException here.
        return Domain.lambda$emitTourTeamTopicListTask$142(this.arg$1, (TopicCommentVOList) obj);
    }
}
