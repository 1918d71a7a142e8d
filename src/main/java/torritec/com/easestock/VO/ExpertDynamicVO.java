/*
 * Pairs an int type with a DetailVO; detail starts as a new object and type starts at 0.
 */
package torritec.com.easestock.VO;

/**
 * One entry of an expert's dynamics: its type and the item it points to.
 */
public class ExpertDynamicVO {
    /**
     * The class attaches no meaning to the values of type.
     */
    private int type = 0;
    private DetailVO detail = new DetailVO();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DetailVO getDetail() {
        return detail;
    }

    public void setDetail(DetailVO detail) {
        this.detail = detail;
    }
}
