/*
 * Wraps a list of MyPushVO records that starts empty, so a fresh instance never yields a null
 * list.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class MyPushListVO {
    private List<MyPushVO> myPushList = new ArrayList<>();

    public List<MyPushVO> getMyPushList() {
        return myPushList;
    }

    public void setMyPushList(List<MyPushVO> myPushList) {
        this.myPushList = myPushList;
    }
}
