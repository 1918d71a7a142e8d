/*
 * Carries a refused call's code and message up as a ResponseFailureException.
 */
package torritec.com.easestock.network.exceptions;

import torritec.com.easestock.network.exception.ResponseFailureException;

/**
 * A B API call reached the server, which answered with a nonzero retcode; the message is its retmsg.
 */
public class ApiFailureException extends ResponseFailureException {

    public ApiFailureException(String retmsg, int retcode) {
        // The superclass takes the code before the message, the reverse of this constructor's
        // parameters.
        super(retcode, retmsg);
    }
}
