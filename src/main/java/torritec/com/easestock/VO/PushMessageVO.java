/*
 * Pairs an alert text with a PushActionVO. Both start non-null, and the action field is
 * package-private as well as exposed through accessors.
 */
package torritec.com.easestock.VO;

public class PushMessageVO {
    private String alert = "";//推送消息
    PushActionVO action = new PushActionVO();//所执行的响应动作

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public PushActionVO getAction() {
        return action;
    }

    public void setAction(PushActionVO action) {
        this.action = action;
    }

}
