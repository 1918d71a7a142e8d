/*
 * Holds a chatroom list plus a separate total count; total is set on its own and is not derived
 * from the list's size, so the two can differ.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class OwnerChatroomListVO {
    private List<ChatroomListVO> chatroomList = new ArrayList<>();
    //我的围观聊天室个数
    private int total = 0;

    public List<ChatroomListVO> getChatroomList() {
        return chatroomList;
    }

    public void setChatroomList(List<ChatroomListVO> chatroomList) {
        this.chatroomList = chatroomList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
