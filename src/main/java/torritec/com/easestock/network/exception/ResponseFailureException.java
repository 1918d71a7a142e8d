/*
 * Unchecked exception for a request that reached the server but got a failure result back,
 * optionally carrying the server's error code. Only the (int, String) constructor sets errorCode.
 * Every other constructor leaves it at UNKNOWN_CODE, so code that compares codes must expect -1.
 */
package torritec.com.easestock.network.exception;

/**
 * 表示网络访问成功，服务器返回了一个错误结果（处理失败）。
 */
public class ResponseFailureException extends RuntimeException {
    /** 表示错误结果未知	*/
    public static final int UNKNOWN_CODE = -1;
    protected int errorCode = UNKNOWN_CODE;

    public ResponseFailureException(int errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public ResponseFailureException(String detailMessage) {
        super(detailMessage);
    }

    public ResponseFailureException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ResponseFailureException(Throwable throwable) {
        super(throwable);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
