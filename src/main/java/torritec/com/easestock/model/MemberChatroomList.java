/*
 * Holds a member's chatroom overview as a mutable bean with getters and setters and no Parcelable
 * support. It covers the member's own chatrooms, recommended chatrooms, strategy course entries, a
 * login flag and the push switch setting for each chatroom.
 */
package torritec.com.easestock.model;

import java.util.List;
import java.util.Map;

public class MemberChatroomList {
    /**
     * No field has an initializer, so the lists and the map are null and isLogined is 0 until set.
     */
    private List<ChatroomListVO> chatroomList;//	成员聊天室列表
    private int isLogined;//	是否已经登录
    private List<RecommendChatroom> recommendChatroomList;//	推荐聊天室列表
    private List<ChatroomListVO> subjectList;//	策略课程列表
    /**
     * Values are typed as Object, so callers must cast or convert each switch value. The field is
     * package-private, so code in the same package can reach it without the accessors.
     */
    Map<String, Object> chatroomMyPushSwitchMap;//	聊天室推送开关Map集合，key是聊天室id；value是推送开关状态 1、开启推送；2、关闭推送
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
