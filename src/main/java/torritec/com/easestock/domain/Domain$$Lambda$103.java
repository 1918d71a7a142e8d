/*
 * Hands a LinkedHashSet and a TopicVO to Domain.access$9900 and returns nothing. It is stateless,
 * so one shared instance is reused.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import torritec.com.easestock.VO.TopicVO;

import rx.functions.Action2;

final class Domain$$Lambda$103 implements Action2 {
    private static final Domain$$Lambda$103 instance = new Domain$$Lambda$103();

    private Domain$$Lambda$103() {
    }

    public static Action2 create() {
        return instance;
    }

    @Override // rx.functions.Action2
    public void call(Object set, Object item) {
        // Both arguments arrive as Object and are cast, so a wrong type throws before Domain is
        // reached.
        Domain.access$9900((LinkedHashSet) set, (TopicVO) item);
    }
}
