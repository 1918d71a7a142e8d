/*
 * Top-level holder pairing an isLogined int, default 0, with an ImportantInfoListVO created up
 * front, so getGrailInfo returns non-null unless null is set.
 */
package torritec.com.easestock.VO;

/*
    重要资料VO
 */
public class ImportantInfoVO {
    private int isLogined = 0;
    private ImportantInfoListVO grailInfo = new ImportantInfoListVO();

    public int getIsLogined() {
        return isLogined;
    }

    public void setIsLogined(int isLogined) {
        this.isLogined = isLogined;
    }

    public ImportantInfoListVO getGrailInfo() {
        return grailInfo;
    }

    public void setGrailInfo(ImportantInfoListVO grailInfo) {
        this.grailInfo = grailInfo;
    }
}
