/*
 * Records one subscriber event (start, next value, completion, error or stop) so RxHelper can keep
 * it and replay it on a subscriber later. Each factory sets its type code. The value is set only
 * for next and the error only for error; the other fields stay null. Fields are set once in the
 * private constructor and only read afterwards.
 */
package torritec.com.easestock.base;

public class RxAction<T> {

    public static final int TYPE_START = 0;
    public static final int TYPE_NEXT = 1;
    public static final int TYPE_COMPLETED = 2;
    public static final int TYPE_ERROR = 3;
    public static final int TYPE_STOP = 4;

    private int type;
    private T value;
    private Throwable error;

    public static <T> RxAction<T> start() {
        return new RxAction<>(TYPE_START, null, null);
    }

    public static <T> RxAction<T> next(T value) {
        return new RxAction<>(TYPE_NEXT, value, null);
    }

    public static <T> RxAction<T> completed() {
        return new RxAction<>(TYPE_COMPLETED, null, null);
    }

    public static <T> RxAction<T> error(Throwable error) {
        return new RxAction<>(TYPE_ERROR, null, error);
    }

    public static <T> RxAction<T> stop() {
        return new RxAction<>(TYPE_STOP, null, null);
    }

    private RxAction(int type, T value, Throwable error) {
        this.type = type;
        this.value = value;
        this.error = error;
    }

    public int getType() {
        return type;
    }

    public T getValue() {
        return value;
    }

    public Throwable getError() {
        return error;
    }
}
