/*
 * Plain, non-Parcelable holder for the member's notification groups. It holds a list of chatroom
 * notifications plus one MyNotificationVO each for combination pushes, expert dynamics,
 * references, stock-information pushes and stock pushes. Every field starts as a new empty object,
 * and each getter and setter reads or replaces its field directly with no checks.
 */
package torritec.com.easestock.model;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.VO.MyNotificationVO;

public class MyNotificationListVO {
    private List<MyNotificationVO> myChatroomList = new ArrayList<MyNotificationVO>();
    //组合推送信息
    private  MyNotificationVO myCombinationPush = new MyNotificationVO();
    //专家动态信息
    private  MyNotificationVO myExpertDynamic = new MyNotificationVO();

    private  MyNotificationVO myReference = new MyNotificationVO();// 参照推送消息
    //股票信息推送
    private  MyNotificationVO myStockInfoPush = new MyNotificationVO();
    //股票推送
    private  MyNotificationVO myStockPush = new MyNotificationVO();

    /**
     * Returns the held list itself, so adding to the result changes this object's contents.
     */
    public List<MyNotificationVO> getMyChatroomList() {
        return myChatroomList;
    }

    /**
     * Stores the given list without copying it and without a null check; later calls to
     * getMyChatroomList return it as it is.
     */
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
