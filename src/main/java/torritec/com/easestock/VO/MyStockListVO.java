/*
 * Combines a list of MyStockVO entries with a map from a string key to a list of push switches.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyStockListVO {
    private List<MyStockVO> myStockList = new ArrayList<>();
    /**
     * Unlike the list, this map has no initialiser, so getStockMyPushSwitchMap returns null until
     * the setter is called.
     */
    Map<String, List<PushSwitchVO>> stockMyPushSwitchMap;

    public List<MyStockVO> getMyStockList() {
        return myStockList;
    }

    public void setMyStockList(List<MyStockVO> myStockList) {
        this.myStockList = myStockList;
    }

    public Map<String, List<PushSwitchVO>> getStockMyPushSwitchMap() {
        return stockMyPushSwitchMap;
    }

    public void setStockMyPushSwitchMap(Map<String, List<PushSwitchVO>> stockMyPushSwitchMap) {
        this.stockMyPushSwitchMap = stockMyPushSwitchMap;
    }
}
