/*
 * Plain holder of six public string fields, each starting as an empty string rather than null.
 */
package torritec.com.easestock.model;

public class AdvInfo {
    public String operationId = "";
    public String expiredTime = "";
    public String title = "";
    public String pushValue = "";
    public String advImage = "";
    public String pushType = "";
}
