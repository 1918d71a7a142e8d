/*
 * Holds a list of announcements, a string-keyed map of MemberBasicInfoVO, and two latest-id
 * counters. Getters return the stored collections themselves and setters keep the passed
 * references, so whoever holds them shares and can mutate the same list and map.
 */
package torritec.com.easestock.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.VO.MemberBasicInfoVO;

public class AnnouncementListVO {
    /**
     * Starts as an empty list, so getAnnouncementList returns non-null unless setAnnouncementList
     * is given null.
     */
    private List<AnnouncementVO> announcementList = new ArrayList<>();

    private Map<String, MemberBasicInfoVO> memberInfoMap = new HashMap<>();

    /**
     * Both latest-id fields start at 0 and change only through their setters.
     */
    private long latestChatId = 0;

    private long latestAnnouncementId = 0;

    public List<AnnouncementVO> getAnnouncementList() {
        return announcementList;
    }

    public void setAnnouncementList(List<AnnouncementVO> announcementList) {
        this.announcementList = announcementList;
    }

    public Map<String, MemberBasicInfoVO> getMemberInfoMap() {
        return memberInfoMap;
    }

    public void setMemberInfoMap(Map<String, MemberBasicInfoVO> memberInfoMap) {
        this.memberInfoMap = memberInfoMap;
    }

    public long getLatestChatId() {
        return latestChatId;
    }

    public void setLatestChatId(long latestChatId) {
        this.latestChatId = latestChatId;
    }

    public long getLatestAnnouncementId() {
        return latestAnnouncementId;
    }

    public void setLatestAnnouncementId(long latestAnnouncementId) {
        this.latestAnnouncementId = latestAnnouncementId;
    }
}
