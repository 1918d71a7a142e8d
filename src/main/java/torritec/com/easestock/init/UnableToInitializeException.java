/*
 * Unchecked exception whose four constructors pass an optional message and cause straight to
 * RuntimeException, so throwing it needs no throws clause.
 */
package torritec.com.easestock.init;

public class UnableToInitializeException extends RuntimeException {
    public UnableToInitializeException() {
        super();
    }

    public UnableToInitializeException(String detailMessage) {
        super(detailMessage);
    }

    public UnableToInitializeException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnableToInitializeException(Throwable cause) {
        super(cause);
    }
}
