/*
 * Holds a combination id and title, both defaulting to empty strings. Its accessors match the
 * MyPushItemInterface.Combination contract, though the class does not declare that interface.
 */
package torritec.com.easestock.VO;

public class PushItemCombinationVO {
    private String combinationId = ""; //跳转到序列ID
    private String title = ""; //跳转到序列标题

    public String getCombinationId() {
        return combinationId;
    }

    public void setCombinationId(String combinationId) {
        this.combinationId = combinationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
