/*
 * Hands out RxJava schedulers: the Android main thread, the shared IO pool, the computation pool,
 * and the immediate scheduler that runs work on the calling thread.
 */
package torritec.com.easestock.system;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppSchedulers {

    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public Scheduler ioScheduler() {
        return Schedulers.io();
    }

    /**
     * Returns the same IO pool as ioScheduler, so the two methods do not give separate threads.
     */
    public Scheduler backgroundScheduler() {
        return Schedulers.io();
    }

    public Scheduler computationScheduler() {
        return Schedulers.computation();
    }

    public Scheduler immediateScheduler() {
        return Schedulers.immediate();
    }
}
