/*
 * Unchecked exception for an unauthenticated user; its four constructors pass the message and
 * cause straight to RuntimeException, so no throws clause is needed.
 */
package torritec.com.easestock.network;

public class UserNotAuthenticatedException extends RuntimeException {
    public UserNotAuthenticatedException() {
        super();
    }

    public UserNotAuthenticatedException(String detailMessage) {
        super(detailMessage);
    }

    public UserNotAuthenticatedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public UserNotAuthenticatedException(Throwable throwable) {
        super(throwable);
    }
}
