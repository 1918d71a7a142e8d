/*
 * Groups one ChatListVO with the expert and member ids it refers to, and with maps from those ids
 * to their info records.
 */
package torritec.com.easestock.model;

import java.util.LinkedHashSet;
import java.util.Map;

import torritec.com.easestock.model.dto.ExpertInfo;
import torritec.com.easestock.model.dto.MemberInfo;

public class ChatList {
    public ChatListVO chatListVO;
    /**
     * LinkedHashSet keeps first-insertion order and ignores repeated ids; both maps stay null
     * until assigned.
     */
    public LinkedHashSet<Long> expertIdSet;
    public LinkedHashSet<Long> memberIdSet;
    public Map<Long, ExpertInfo> expertInfoMap;

    public Map<Long, MemberInfo> memberInfoMap;

    public ChatList(ChatListVO chatListVO) {
        this.chatListVO = chatListVO;
        this.memberIdSet = new LinkedHashSet<>();
        this.expertIdSet = new LinkedHashSet<>();
    }

}
