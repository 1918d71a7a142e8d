/*
 * Unchecked exception signalling that no network is connected; the no-argument constructor
 * supplies a fixed user-facing message, and the others pass message and cause straight to
 * RuntimeException.
 */
package torritec.com.easestock.network.exception;

/**
 * 表示没有连接网络的异常
 */
public class NoConnectedNetworkException extends RuntimeException {
    public NoConnectedNetworkException() {
        super("网络不给力，请检查网络");
    }

    public NoConnectedNetworkException(String detailMessage) {
        super(detailMessage);
    }

    public NoConnectedNetworkException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NoConnectedNetworkException(Throwable throwable) {
        super(throwable);
    }
}
