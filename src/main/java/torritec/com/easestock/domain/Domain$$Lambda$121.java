/*
 * Returns a new, empty LinkedHashSet on each call. No two callers share a container, and each one
 * keeps insertion order and rejects duplicates.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import rx.functions.Func0;

final class Domain$$Lambda$121 implements Func0 {
    private static final Domain$$Lambda$121 instance = new Domain$$Lambda$121();

    private Domain$$Lambda$121() {
    }

    public static Func0 create() {
        return instance;
    }

    @Override // rx.functions.Func0
    public Object call() {
        return new LinkedHashSet();
    }
}
