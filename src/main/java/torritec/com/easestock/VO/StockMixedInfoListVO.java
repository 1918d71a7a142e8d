/*
 * Collects expert and member lookups along with raw mixed-info maps, and turns the maps into
 * StockMixedInfoVO objects when initMixedInfoVOList is called. The conversion matches
 * StockDetailAPPVO's method of the same name. All four setters ignore null, so every field stays
 * non-null.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StockMixedInfoListVO {
	private Map<String, ExpertVO> expertMap =new HashMap<String, ExpertVO>();
	private Map<String, MemberBasicInfoVO> memberMap = new HashMap<String, MemberBasicInfoVO>();
	private ArrayList<HashMap<String, Object>> mixedInfoList = new ArrayList<HashMap<String, Object>>();
	private ArrayList<StockMixedInfoVO> mixedInfoVOList = new ArrayList<StockMixedInfoVO>();
	
	public Map<String, ExpertVO> getExpertMap() {
		return expertMap;
	}
	public void setExpertMap(Map<String, ExpertVO> expertMap) {
		if(expertMap!=null)
			this.expertMap = expertMap;
	}
	public Map<String, MemberBasicInfoVO> getMemberMap() {
		return memberMap;
	}
	public void setMemberMap(Map<String, MemberBasicInfoVO> memberMap) {
		if(memberMap!=null)
			this.memberMap = memberMap;
	}
	public ArrayList<HashMap<String, Object>> getMixedInfoList() {
		return mixedInfoList;
	}
	public void setMixedInfoList(ArrayList<HashMap<String, Object>> mixedInfoList) {
		if(mixedInfoList!=null)
			this.mixedInfoList = mixedInfoList;
	}
	public ArrayList<StockMixedInfoVO> getMixedInfoVOList() {
		return mixedInfoVOList;
	}
	/**
	 * Unlike StockDetailAPPVO, this class lets a caller supply the typed list directly; a later
	 * initMixedInfoVOList call with qualifying maps overwrites it.
	 */
	public void setMixedInfoVOList(ArrayList<StockMixedInfoVO> mixedInfoVOList) {
		if(mixedInfoVOList!=null)
			this.mixedInfoVOList = mixedInfoVOList;
	}
	
	// Builds typed entries from the raw maps that carry an integer objectType
	public void initMixedInfoVOList() {
		// An empty raw list, or one with no Integer objectType, keeps the current mixedInfoVOList,
		// including one set through the setter.
		if (mixedInfoList.size() > 0) {
			ArrayList<StockMixedInfoVO> list = new ArrayList<StockMixedInfoVO>();
			for (int i = 0; i < mixedInfoList.size(); i++) {
				HashMap<String, Object> map = mixedInfoList.get(i);
				StockMixedInfoVO vo = new StockMixedInfoVO();
				// A map whose objectType is missing, Long or String fails this test and yields no
				// entry.
				if (map.get("objectType") instanceof Integer) {
					vo.setObjectType((Integer) map.get("objectType"));
					vo.setMixInfoMap(map);
					vo.initVO();
					list.add(vo);
				}
			}

			if (list.size() > 0)
				mixedInfoVOList = list;
		}
	}
	
}
