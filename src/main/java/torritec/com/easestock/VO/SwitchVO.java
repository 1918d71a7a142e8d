package torritec.com.easestock.VO;

/**
 * One push switch of a switch list. No caller reads its fields yet.
 */
public class SwitchVO {
}
