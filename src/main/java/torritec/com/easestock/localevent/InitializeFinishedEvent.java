/*
 * Carries one message string, set in the constructor and afterwards only readable through the
 * getter.
 */
package torritec.com.easestock.localevent;

public class InitializeFinishedEvent {
    private String message;

    public InitializeFinishedEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
