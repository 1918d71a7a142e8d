/*
 * Supplies a new, empty LinkedHashSet each time call runs, so no two callers ever share one
 * container.
 */
package torritec.com.easestock.domain;

import java.util.LinkedHashSet;

import rx.functions.Func0;

final /* synthetic */ class Domain$$Lambda$39 implements Func0 {
    /**
     * One shared instance is enough because the class has no fields; lambdaFactory$ always returns
     * it.
     */
    private static final Domain$$Lambda$39 instance = new Domain$$Lambda$39();

    private Domain$$Lambda$39() {
    }

    public static Func0 lambdaFactory$() {
        return instance;
    }

    /**
     * A LinkedHashSet keeps first-insertion order and drops repeats: adding 5, 3, 5 leaves 5 then
     * 3.
     */
    @Override
    public Object call() {
        return new LinkedHashSet();
    }
}
