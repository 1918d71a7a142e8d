/*
 * Returns a new empty LinkedHashSet on each call, so callers never share a set; it keeps insertion
 * order and drops duplicates.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import rx.functions.Func0;

final class Domain$$Lambda$139 implements Func0 {
    private static final Domain$$Lambda$139 instance = new Domain$$Lambda$139();

    private Domain$$Lambda$139() {
    }

    public static Func0 getInstance() {
        return instance;
    }

    @Override
    public Object call() {
        return new LinkedHashSet();
    }
}
