/*
 * Hands out increasing ids starting at 0 from an atomic counter; nextInt truncates the long value.
 */
package torritec.com.easestock.base;

import java.util.concurrent.atomic.AtomicLong;

public class IndexGenerator {
    private AtomicLong counter = new AtomicLong(-1);

    public long nextLong() {
        return counter.incrementAndGet();
    }

    public int nextInt() {
        return (int) counter.incrementAndGet();
    }
}
