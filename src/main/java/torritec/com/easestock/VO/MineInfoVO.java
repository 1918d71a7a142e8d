/*
 * Holds the login flag and the watched-stock info for the current user's own page.
 */
package torritec.com.easestock.VO;

public class MineInfoVO {

    /**
     * An int flag, not a boolean, with 0 as its default.
     */
    private int               isLogined = 0;  // 是否已登录
    /**
     * Created eagerly, so getMyStockInfo returns an object even before any value is set.
     */
    private ImportantInfoListVO myStockInfo = new ImportantInfoListVO();  // 自选股信息

    public int getIsLogined() {
        return isLogined;
    }

    public void setIsLogined(int isLogined) {
        this.isLogined = isLogined;
    }

    public ImportantInfoListVO getMyStockInfo() {
        return myStockInfo;
    }

    public void setMyStockInfo(ImportantInfoListVO myStockInfo) {
        this.myStockInfo = myStockInfo;
    }

}
