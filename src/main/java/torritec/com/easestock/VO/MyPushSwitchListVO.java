/*
 * Wraps a list of PushSwitchVO entries. The field is package-private, so classes in this package
 * can reach it without the accessors.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class MyPushSwitchListVO {
    List<PushSwitchVO> myPushSwitchList = new ArrayList<>();

    public List<PushSwitchVO> getMyPushSwitchList() {
        return myPushSwitchList;
    }

    public void setMyPushSwitchList(List<PushSwitchVO> myPushSwitchList) {
        this.myPushSwitchList = myPushSwitchList;
    }
}
