/*
 * Hands out a new empty LinkedHashSet per call, so no two callers share a set; order follows
 * insertion and duplicates are dropped.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import rx.functions.Func0;

final class Domain$$Lambda$149 implements Func0 {
    private static final Domain$$Lambda$149 instance = new Domain$$Lambda$149();

    private Domain$$Lambda$149() {
    }

    public static Func0 getInstance() {
        return instance;
    }

    @Override
    public Object call() {
        return new LinkedHashSet();
    }
}
