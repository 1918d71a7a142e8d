/*
 * Carries one bus event: either a payload value or, from the Throwable constructor, an error. A
 * non-null error marks the event as failed, and the buses then deliver it through onError instead
 * of onNext.
 */
package torritec.com.easestock.base.rx;

public abstract class Event<T> {
    /**
     * 事件的载体
     */
    protected T value;
    /**
     * 异常对象。当异常不为null时、该Event异常
     */
    protected Throwable error;

    public Event(T value) {
        this.value = value;
    }

    public Event(Throwable error) {
        this.error = error;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }
}
