/*
 * Holds a page of announcements along with member basic info and two id markers. Every field
 * starts as an empty collection or 0, so a JSON reply that omits a key leaves that default in
 * place.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnouncementListVO {

	private List<AnnouncementVO> announcementList = new ArrayList<>();
	/**
	 * Member info is keyed by String, so a long member id has to be turned into text before it is
	 * looked up here.
	 */
	private Map<String, MemberBasicInfoVO> memberInfoMap= new HashMap<>();
	/**
	 * The two markers default to 0 when the reply omits them, so 0 is what callers see for "none
	 * given".
	 */
	private long latestChatId = 0l;
	private long latestAnnouncementId = 0l;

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
