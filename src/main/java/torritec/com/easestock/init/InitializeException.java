/*
 * Unchecked exception for startup failures, so Initializer.initialize can declare it without
 * forcing callers to catch it; each constructor passes its message and cause to RuntimeException.
 */
package torritec.com.easestock.init;

public class InitializeException extends RuntimeException {

	public InitializeException() {
		super();
	}

	public InitializeException(String detailMessage) {
		super(detailMessage);
	}

	public InitializeException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public InitializeException(Throwable throwable) {
		super(throwable);
	}

}
