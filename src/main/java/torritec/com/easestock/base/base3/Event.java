/*
 * Carries either a value or an error, decided by the constructor used; the other field stays null.
 */
package torritec.com.easestock.base.base3;

public abstract class Event<T> {

    protected T mValue;
    protected Throwable mError;

    public Event(T value) {
        mValue = value;
    }

    public Event(Throwable e) {
        mError = e;
    }

    public T getValue() {
        return mValue;
    }

    public Throwable getError() {
        return mError;
    }
}
