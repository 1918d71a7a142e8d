/*
 * Stores one string per portfolio in the private preferences file "portfolioTransfer", keyed by
 * the portfolio id as text. isNotRecorded compares a transfer time against that string, and
 * markRecorded overwrites it. isNotRecorded turns its long id into a key with String.valueOf, so
 * markRecorded must be given that same text form to reach the same entry.
 */
package torritec.com.easestock.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, per portfolio, the time of the last stock transfer the user has seen, so that a
 * newer transfer can be marked as new.
 */
public class PortfolioUtil {

    private static final String PREFS_NAME = "portfolioTransfer";

    private PortfolioUtil() {
    }

    /**
     * True when the portfolio has a recent transfer (transferFlag 1) whose time differs from the
     * one recorded as seen.
     */
    public static boolean isNotRecorded(Context context, int transferFlag, long combinationId, String transferDateTime) {
        // Without flag 1, or with a blank time, there is nothing to mark, whatever is stored.
        if (transferFlag != 1 || StringUtil.isBlank(transferDateTime)) {
            return false;
        }
        // A portfolio never marked reads as "", which a non-blank time never equals, so its first
        // transfer counts as new.
        String seen = prefs(context).getString(String.valueOf(combinationId), "");
        // Any difference counts, not only a later time.
        return !transferDateTime.equals(seen);
    }

    public static boolean hasNewTransfer(Context context, int transferFlag, long combinationId, String transferDateTime) {
        return isNotRecorded(context, transferFlag, combinationId, transferDateTime);
    }

    /**
     * Records transferDateTime as seen for the portfolio; false when it could not be saved.
     */
    public static boolean markRecorded(Context context, String combinationId, String transferDateTime) {
        // commit writes at once and reports whether the write succeeded.
        return prefs(context).edit().putString(combinationId, transferDateTime).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
