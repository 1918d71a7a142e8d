/*
 * Supplies a new empty LinkedHashSet on every call instead of one shared set, so each caller gets
 * its own insertion-ordered set free of duplicates.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import rx.functions.Func0;

final class Domain$$Lambda$91 implements Func0 {
    private static final Domain$$Lambda$91 instance = new Domain$$Lambda$91();

    private Domain$$Lambda$91() {
    }

    public static Func0 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call() {
        return new LinkedHashSet();
    }
}
