/*
 * Holds the chatroom lists for one member: recommended chatrooms, subject rooms and chatrooms,
 * plus a login flag and a map of push switch settings. Unlike most of these classes, none of its
 * fields has an initializer. Every list and the map stay null until their setters run, so callers
 * must check for null.
 */
package torritec.com.easestock.VO;

import java.util.List;
import java.util.Map;

public class MemberChatroomList {
    /**
     * An int flag with no initializer, so it stays 0 until it is set.
     */
    private int isLogined;
    /**
     * Package-private, with untyped Object values, so readers must cast each entry; it is null
     * until set.
     */
    Map<String,Object> chatroomMyPushSwitchMap;
    /**
     * Null until setRecommendChatroomList is called; there is no empty default here.
     */
    private List<RecommendChatroom> recommendChatroomList;
    /**
     * Holds the same element type as chatroomList but is kept as a separate list.
     */
    private List<ChatroomListVO> subjectList;
    private List<ChatroomListVO> chatroomList;

    public List<ChatroomListVO> getChatroomList() {
        return chatroomList;
    }

    public void setChatroomList(List<ChatroomListVO> chatroomList) {
        this.chatroomList = chatroomList;
    }

    public int getIsLogined() {
        return isLogined;
    }

    public void setIsLogined(int isLogined) {
        this.isLogined = isLogined;
    }

    public List<RecommendChatroom> getRecommendChatroomList() {
        return recommendChatroomList;
    }

    public void setRecommendChatroomList(List<RecommendChatroom> recommendChatroomList) {
        this.recommendChatroomList = recommendChatroomList;
    }

    public List<ChatroomListVO> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<ChatroomListVO> subjectList) {
        this.subjectList = subjectList;
    }

    public Map<String, Object> getChatroomMyPushSwitchMap() {
        return chatroomMyPushSwitchMap;
    }

    public void setChatroomMyPushSwitchMap(Map<String, Object> chatroomMyPushSwitchMap) {
        this.chatroomMyPushSwitchMap = chatroomMyPushSwitchMap;
    }
}
