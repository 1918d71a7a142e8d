/*
 * Turns each Map passed to call into the result of Domain.lambda$null$127, always paired with the
 * one LiveroomDetailVO captured when the function was created.
 */
package torritec.com.easestock.domain;

import java.util.Map;

import torritec.com.easestock.VO.LiveroomDetailVO;

import rx.functions.Func1;

final class Domain$$Lambda$132 implements Func1 {
    private final LiveroomDetailVO arg$1;

    private Domain$$Lambda$132(LiveroomDetailVO liveroomDetailVO) {
        this.arg$1 = liveroomDetailVO;
    }

    public static Func1 create(LiveroomDetailVO liveroomDetailVO) {
        return new Domain$$Lambda$132(liveroomDetailVO);
    }

    private static Func1 createPrivate(LiveroomDetailVO liveroomDetailVO) {
        return new Domain$$Lambda$132(liveroomDetailVO);
    }

    @Override
    public Object call(Object obj) {
        // A non-Map argument fails here with ClassCastException before the static method runs.
        return Domain.lambda$null$127(this.arg$1, (Map) obj);
    }
}
