/*
 * Groups notifications by source: a list for chatrooms, and one MyNotificationVO each for
 * combination pushes, expert dynamics, references, stock info pushes and stock pushes. All six
 * fields are created at construction, so every getter returns non-null unless a setter has stored
 * null. Getters return the live objects, so editing a returned entry edits this container.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class MyNotificationListVO {
    /**
     * Only chatrooms are held as a list; each other category keeps a single entry, so recording a
     * new notification of that kind means replacing the old one through its setter.
     */
    private List<MyNotificationVO> myChatroomList = new ArrayList<>();
    private MyNotificationVO myCombinationPush = new MyNotificationVO();
    private MyNotificationVO myExpertDynamic = new MyNotificationVO();
    private MyNotificationVO myReference = new MyNotificationVO();
    private MyNotificationVO myStockInfoPush = new MyNotificationVO();
    private MyNotificationVO myStockPush = new MyNotificationVO();

    public List<MyNotificationVO> getMyChatroomList() {
        return myChatroomList;
    }

    public void setMyChatroomList(List<MyNotificationVO> myChatroomList) {
        this.myChatroomList = myChatroomList;
    }

    public MyNotificationVO getMyCombinationPush() {
        return myCombinationPush;
    }

    public void setMyCombinationPush(MyNotificationVO myCombinationPush) {
        this.myCombinationPush = myCombinationPush;
    }

    public MyNotificationVO getMyExpertDynamic() {
        return myExpertDynamic;
    }

    public void setMyExpertDynamic(MyNotificationVO myExpertDynamic) {
        this.myExpertDynamic = myExpertDynamic;
    }

    public MyNotificationVO getMyReference() {
        return myReference;
    }

    public void setMyReference(MyNotificationVO myReference) {
        this.myReference = myReference;
    }

    public MyNotificationVO getMyStockInfoPush() {
        return myStockInfoPush;
    }

    public void setMyStockInfoPush(MyNotificationVO myStockInfoPush) {
        this.myStockInfoPush = myStockInfoPush;
    }

    public MyNotificationVO getMyStockPush() {
        return myStockPush;
    }

    public void setMyStockPush(MyNotificationVO myStockPush) {
        this.myStockPush = myStockPush;
    }
}
