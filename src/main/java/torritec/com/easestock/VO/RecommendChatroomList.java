/*
 * Holds a list of RecommendChatroom plus the member and expert maps inherited from
 * MemberMapAndExpertMapResult, which this class writes directly.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The recommended chat rooms. Domain fills the member and expert maps; their setters return this
 * list so the calls can be chained.
 */
public class RecommendChatroomList extends MemberMapAndExpertMapResult {
    /**
     * Starts empty, so getChatroomList never returns null unless a setter stores null.
     */
    private List<RecommendChatroom> chatroomList = new ArrayList<RecommendChatroom>();

    public List<RecommendChatroom> getChatroomList() {
        return chatroomList;
    }

    public void setChatroomList(List<RecommendChatroom> chatroomList) {
        this.chatroomList = chatroomList;
    }

    /**
     * Assigns the inherited field by reference, so later changes to the passed map show in this
     * object.
     */
    public RecommendChatroomList setMemberInfoMap(Map<Long, MemberInfo> memberInfoMap) {
        this.memberInfoMap = memberInfoMap;
        return this;
    }

    public RecommendChatroomList setExpertInfoMap(Map<Long, ExpertInfo> expertInfoMap) {
        this.expertInfoMap = expertInfoMap;
        return this;
    }
}
