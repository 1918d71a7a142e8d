/*
 * Returns a fresh empty LinkedHashSet on each call, never a shared one; it keeps insertion order
 * and holds no duplicates.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import rx.functions.Func0;

final class Domain$$Lambda$160 implements Func0 {
    private static final Domain$$Lambda$160 instance = new Domain$$Lambda$160();

    private Domain$$Lambda$160() {
    }

    public static Func0 getInstance() {
        return instance;
    }

    @Override
    public Object call() {
        return new LinkedHashSet();
    }
}
