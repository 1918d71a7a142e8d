/*
 * Bundles a chatroom list with the latest push of three kinds (stock info, combination trade and
 * stock alarm) into one summary object. Every field starts as a fresh instance, so each getter
 * returns non-null until a setter replaces the value. The getters hand back the stored objects
 * themselves, so changes made through them alter this object's state.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class MyInfoBriefVO {
    private List<ChatroomListVO> chatroomList = new ArrayList<>();
    //最近一条股票信息推送
    private MyPushVO latestStockInfoPush = new MyPushVO();
    //最近一条组合交易推送
    private MyPushVO latestCombinationPush = new MyPushVO();
    //最近一条个股提醒推送
    private MyPushVO latestStockAlarmPush = new MyPushVO();

    public List<ChatroomListVO> getChatroomList() {
        return chatroomList;
    }

    public void setChatroomList(List<ChatroomListVO> chatroomList) {
        this.chatroomList = chatroomList;
    }

    public MyPushVO getLatestStockInfoPush() {
        return latestStockInfoPush;
    }

    public void setLatestStockInfoPush(MyPushVO latestStockInfoPush) {
        this.latestStockInfoPush = latestStockInfoPush;
    }

    public MyPushVO getLatestCombinationPush() {
        return latestCombinationPush;
    }

    public void setLatestCombinationPush(MyPushVO latestCombinationPush) {
        this.latestCombinationPush = latestCombinationPush;
    }

    public MyPushVO getLatestStockAlarmPush() {
        return latestStockAlarmPush;
    }

    public void setLatestStockAlarmPush(MyPushVO latestStockAlarmPush) {
        this.latestStockAlarmPush = latestStockAlarmPush;
    }
}
