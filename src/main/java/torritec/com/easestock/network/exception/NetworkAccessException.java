/*
 * Unchecked exception for a failed network access that carries an integer error code; the
 * constructor taking a cause never assigns errorCode, so it stays 0.
 */
package torritec.com.easestock.network.exception;

public class NetworkAccessException extends RuntimeException {
    private int errorCode;

    public NetworkAccessException(String detailMessage, int errorCode) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public NetworkAccessException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
