/*
 * Pairs a ChatListVO with the member and expert ids it involves and, once they are set, maps from
 * those ids to their info. The id sets keep insertion order and drop repeats, and the maps stay
 * null until their setters run.
 */
package torritec.com.easestock.VO;

import java.util.LinkedHashSet;
import java.util.Map;

public class ChatList {
	
    public  LinkedHashSet<Long> memberIdSet;		
    public  LinkedHashSet<Long> expertIdSet;		
    public Map<Long, MemberInfo> memberInfoMap;
    public Map<Long, ExpertInfo> expertInfoMap;
    public ChatListVO chatListVO;
    
    public ChatList(ChatListVO chatListVO) {
		this.chatListVO = chatListVO;
		memberIdSet = new LinkedHashSet<>();
		expertIdSet = new LinkedHashSet<>();
	}

    /**
     * Returns this, so both map setters can be chained onto a new ChatList.
     */
    public ChatList setMemberInfoMap(Map<Long, MemberInfo> memberInfoMap) {
        this.memberInfoMap = memberInfoMap;
        return this;
    }

    public ChatList setExpertInfoMap(Map<Long, ExpertInfo> expertInfoMap) {
        this.expertInfoMap = expertInfoMap;
        return this;
    }
}
