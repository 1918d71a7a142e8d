package torritec.com.easestock.VO;

/**
 * The extra part of a flash news item. No caller reads its fields yet.
 */
public class ExpressNewsTopicExtraVO {
}
