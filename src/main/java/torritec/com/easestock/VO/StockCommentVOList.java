package torritec.com.easestock.VO;

/**
 * A page of stock comments. No caller reads its fields yet.
 */
public class StockCommentVOList {
}
