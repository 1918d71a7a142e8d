/*
 * Unchecked exception for rejected parameters; two of its constructors take a string resource id
 * and turn it into the message text.
 */
package torritec.com.easestock.domain;

import torritec.com.easestock.init.EStockApp;

public class BadParameterException extends RuntimeException {
	
	public BadParameterException() {
	}

	public BadParameterException(String message) {
		super(message);
	}
	
	public BadParameterException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public BadParameterException(Throwable cause) {
		super(cause);
	}
	
	/**
	 * The resource id is resolved through the context from EStockApp.getAppContext(), so that
	 * context must be available when this is thrown.
	 */
	public BadParameterException(int msgTemplate) {
		super(EStockApp.getAppContext().getText(msgTemplate).toString());
	}
	
	public BadParameterException(int msgTemplate, Throwable cause) {
		super(EStockApp.getAppContext().getText(msgTemplate).toString(), cause);
	}
	
}
