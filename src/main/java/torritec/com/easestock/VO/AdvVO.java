/*
 * Holds one advertisement entry; every public field starts as "" so a missing JSON key reads as
 * empty, not null.
 */
package torritec.com.easestock.VO;

public class AdvVO{
	public String operationId = "";
	public String expiredTime = "";
	public String title = "";
	public String pushValue = "";
	public String advImage = "";
	public String pushType = "";

}
