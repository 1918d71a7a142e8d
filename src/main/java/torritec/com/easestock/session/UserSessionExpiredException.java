/*
 * Unchecked exception signalling that the user must log in again. Constructors without a message
 * take the default text from the string resource error_message_user_need_login. The int overloads
 * resolve any string resource id through ResourceUtils.
 */
package torritec.com.easestock.session;

import torritec.com.easestock.R;
import torritec.com.easestock.utils.ResourceUtils;

public class UserSessionExpiredException extends RuntimeException {

    public UserSessionExpiredException() {
        super(ResourceUtils.getString(R.string.error_message_user_need_login));
    }

    public UserSessionExpiredException(String detailMessage) {
        super(detailMessage);
    }

    public UserSessionExpiredException(Throwable throwable) {
        super(ResourceUtils.getString(R.string.error_message_user_need_login), throwable);
    }

    public UserSessionExpiredException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * messageId must be a string resource id; it is resolved to text when the exception is built.
     */
    public UserSessionExpiredException(int messageId) {
        super(ResourceUtils.getString(messageId));
    }

    public UserSessionExpiredException(int messageId, Throwable throwable) {
        super(ResourceUtils.getString(messageId), throwable);
    }

}
