/*
 * Holds a single integer constant, VALUE, set to 1, in a nested class.
 */
package torritec.com.easestock.constants;

public class AuthApiConstants {

    public static class Parameters {
        public static final int VALUE = 1;
    }
}
