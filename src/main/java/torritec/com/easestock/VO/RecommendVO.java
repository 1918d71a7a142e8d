/*
 * Holds one feed row: an int module type, two int flags, an update time as text and a nested
 * ItemVO.
 */
package torritec.com.easestock.VO;

/**
 * One row of the home feed: module type, flags and the item shown.
 */
public class RecommendVO {
    private int moduleType = 0;
    /**
     * recommend and hot are ints, not booleans, and both default to 0. This class gives no meaning
     * to other values.
     */
    private int recommend = 0;
    private int hot = 0;
    private String updateTime = "";
    /**
     * A fresh ItemVO is created for each object, so getItem returns non-null until setItem stores
     * null.
     */
    private ItemVO item = new ItemVO();

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public ItemVO getItem() {
        return item;
    }

    public void setItem(ItemVO item) {
        this.item = item;
    }
}
