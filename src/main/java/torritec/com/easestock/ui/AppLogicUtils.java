/*
 * Declares an empty utility class with no fields or methods.
 */
package torritec.com.easestock.ui;

public class AppLogicUtils {
}
