/*
 * Captures a Domain and a File in an RxJava OnSubscribe; on each subscription the Domain, the File
 * and the Subscriber go to Domain.lambda$emitUploadFile$16.
 */
package torritec.com.easestock.domain;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

final class Domain$$Lambda$15 implements Observable.OnSubscribe {
    private final Domain arg$1;
    private final File arg$2;

    private Domain$$Lambda$15(Domain domain, File file) {
        this.arg$1 = domain;
        this.arg$2 = file;
    }

    /**
     * The same File object is kept and passed again on every subscription of the resulting
     * Observable.
     */
    public static Observable.OnSubscribe create(Domain domain, File file) {
        return new Domain$$Lambda$15(domain, file);
    }

    private static Observable.OnSubscribe createPrivate(Domain domain, File file) {
        return new Domain$$Lambda$15(domain, file);
    }

    @Override
    public void call(Object obj) {
        Domain.lambda$emitUploadFile$16(this.arg$1, this.arg$2, (Subscriber) obj);
    }
}
