package torritec.com.easestock.constants;

public class CommonApiConstants {

    /**
     * Two-state login flag: 0 means not logged in, 1 means logged in.
     */
    public static class IsLoginField {
        public static final int NOT_LOGGED_IN = 0;
        public static final int LOGGED_IN = 1;
    }

    /**
     * SUCCESS is 0 and NOT_LOGGED_IN (10011) means the session is missing or expired; every other
     * code is named only by its number. All values are inlined into callers at compile time.
     */
    public static class ReturnCode {
        public static final int SUCCESS = 0;
        public static final int NOT_LOGGED_IN = 10011;
        public static final int CODE_900001 = 900001;
        public static final int CODE_900002 = 900002;
        public static final int CODE_900004 = 900004;
        public static final int CODE_11009 = 11009;
        public static final int CODE_300000 = 300000;
        public static final int CODE_300001 = 300001;
        public static final int CODE_900405 = 900405;
        public static final int CODE_900406 = 900406;
        public static final int CODE_299999 = 299999;
    }
}
