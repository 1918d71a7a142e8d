package torritec.com.easestock.VO;

/**
 * One market-trend vote count of a broadcast. No caller reads its fields yet.
 */
public class VoteMarketTrendVO {
}
