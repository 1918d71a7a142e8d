/*
 * Maps each incoming Map to the result of Domain.lambda$null$130, pairing it with the
 * LiveroomTopicListResult captured at creation, so every call on one instance sees that same
 * result object.
 */
package torritec.com.easestock.domain;

import java.util.Map;

import torritec.com.easestock.VO.LiveroomTopicListResult;

import rx.functions.Func1;

final class Domain$$Lambda$135 implements Func1 {
    private final LiveroomTopicListResult arg$1;

    private Domain$$Lambda$135(LiveroomTopicListResult liveroomTopicListResult) {
        this.arg$1 = liveroomTopicListResult;
    }

    public static Func1 create(LiveroomTopicListResult liveroomTopicListResult) {
        return new Domain$$Lambda$135(liveroomTopicListResult);
    }

    private static Func1 createPrivate(LiveroomTopicListResult liveroomTopicListResult) {
        return new Domain$$Lambda$135(liveroomTopicListResult);
    }

    @Override
    public Object call(Object obj) {
        // The cast fails with ClassCastException for a non-Map argument.
        return Domain.lambda$null$130(this.arg$1, (Map) obj);
    }
}
