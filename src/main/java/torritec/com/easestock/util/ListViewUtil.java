package torritec.com.easestock.util;

/**
 * Held by StockCommentFragment; it calls no member yet.
 */
public class ListViewUtil {
}
