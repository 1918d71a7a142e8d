/*
 * Unchecked exception marking an expired or invalid login session; the no-argument constructor
 * fills in a fixed default message, and the rest forward message and cause to RuntimeException.
 */
package torritec.com.easestock.network.exception;

/**
 * 表示用户登陆会话已经过期（用户身份无效）
 */
public class UserSessionExpiredException extends RuntimeException {
    public UserSessionExpiredException() {
        super("用户会话已过期");
    }

    public UserSessionExpiredException(String detailMessage) {
        super(detailMessage);
    }

    public UserSessionExpiredException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public UserSessionExpiredException(Throwable throwable) {
        super(throwable);
    }

}
