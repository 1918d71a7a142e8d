/*
 * RxJava Func0, kept as one instance, whose call returns a fresh, empty LinkedHashSet each time,
 * so no two callers receive the same set.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import rx.functions.Func0;

final class Domain$$Lambda$78 implements Func0 {
    private static final Domain$$Lambda$78 instance = new Domain$$Lambda$78();

    private Domain$$Lambda$78() {
    }

    public static Func0 get$Lambda() {
        return instance;
    }

    @Override
    public Object call() {
        return new LinkedHashSet();
    }
}
