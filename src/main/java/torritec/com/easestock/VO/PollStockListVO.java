package torritec.com.easestock.VO;

/**
 * One stock of a polled stock list. No caller reads its fields yet.
 */
public class PollStockListVO {
}
