/*
 * Holds the data of one stock detail response: a quote block, minute prices, theme, info and
 * comment lists, a follow flag, and expert and member lookups keyed by string. Mixed entries
 * arrive as raw maps through setMixedInfoList. initMixedInfoVOList must be called to turn them
 * into StockMixedInfoVO objects before getMixedInfoVOList is read; until then that getter returns
 * the empty initial list. Every collection starts empty, and the expert, member and mixed-map
 * setters ignore null, so those three fields never become null.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockDetailAPPVO {

	/**
	 * Created up front so getQuoteInfo returns an object even if no quote was set; setQuoteInfo
	 * accepts null, and the getter then returns null.
	 */
	private StockDetailVO quoteInfo = new StockDetailVO();

	private Map<String, String> minutePrice = new HashMap<String, String>();
	private List<StockMinuteQuoteVO> minutesQuote = new ArrayList<StockMinuteQuoteVO>();

	private List<ThemeListVO> themeList = new ArrayList<ThemeListVO>();
	private List<InfoListVO> infoList = new ArrayList<InfoListVO>();
	private List<ReviewVO> stockCommentList = new ArrayList<ReviewVO>();
	private String quoteType = "";
	private int isFollowing = 0;
	private Map<String, ExpertVO> expertMap = new HashMap<String, ExpertVO>();
	private Map<String, MemberBasicInfoVO> memberMap = new HashMap<String, MemberBasicInfoVO>();
	private ArrayList<HashMap<String, Object>> mixedInfoList = new ArrayList<HashMap<String, Object>>();
	/**
	 * Has no setter; only initMixedInfoVOList replaces it.
	 */
	private ArrayList<StockMixedInfoVO> mixedInfoVOList = new ArrayList<StockMixedInfoVO>();
	
	public ArrayList<StockMixedInfoVO> getMixedInfoVOList() {
		return mixedInfoVOList;
	}

	public StockDetailVO getQuoteInfo() {
		return quoteInfo;
	}

	public void setQuoteInfo(StockDetailVO quoteInfo) {
		this.quoteInfo = quoteInfo;
	}

	public Map<String, String> getMinutePrice() {
		return minutePrice;
	}

	public void setMinutePrice(Map<String, String> minutePrice) {
		this.minutePrice = minutePrice;
	}

	public List<StockMinuteQuoteVO> getMinutesQuote() {
		return minutesQuote;
	}

	public void setMinutesQuote(List<StockMinuteQuoteVO> minutesQuote) {
		this.minutesQuote = minutesQuote;
	}

	public List<ThemeListVO> getThemeList() {
		return themeList;
	}

	public void setThemeList(List<ThemeListVO> themeList) {
		this.themeList = themeList;
	}

	public List<InfoListVO> getInfoList() {
		return infoList;
	}

	public void setInfoList(List<InfoListVO> infoList) {
		this.infoList = infoList;
	}

	public List<ReviewVO> getStockCommentList() {
		return stockCommentList;
	}

	public void setStockCommentList(List<ReviewVO> stockCommentList) {
		this.stockCommentList = stockCommentList;
	}

	public int getIsFollowing() {
		return isFollowing;
	}

	public void setIsFollowing(int isFollowing) {
		this.isFollowing = isFollowing;
	}

	public String getQuoteType() {
		return quoteType;
	}

	public void setQuoteType(String quoteType) {
		this.quoteType = quoteType;
	}

	public ArrayList<HashMap<String, Object>> getMixedInfoList() {
		return mixedInfoList;
	}

	public void setMixedInfoList(ArrayList<HashMap<String, Object>> mixedInfoList) {
		// Ignoring null keeps mixedInfoList non-null, which initMixedInfoVOList relies on when it
		// calls size() without a check.
		if(mixedInfoList!=null)
			this.mixedInfoList = mixedInfoList;
	}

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
	
	// Builds typed entries from the raw maps that carry an integer objectType
	public void initMixedInfoVOList() {
		if (mixedInfoList.size() > 0) {
			ArrayList<StockMixedInfoVO> list = new ArrayList<StockMixedInfoVO>();
			for (int i = 0; i < mixedInfoList.size(); i++) {
				HashMap<String, Object> map = mixedInfoList.get(i);
				StockMixedInfoVO vo = new StockMixedInfoVO();
				// A missing key gives null and fails instanceof, as does a Long or String value,
				// so such maps are dropped; for [{objectType:2}, {objectType:"2"}] only one entry
				// is built.
				if (map.get("objectType") instanceof Integer) {
					vo.setObjectType((Integer) map.get("objectType"));
					vo.setMixInfoMap(map);
					vo.initVO();
					list.add(vo);
				}
			}

			// When no map qualifies, the previous mixedInfoVOList is kept instead of being
			// replaced by an empty list.
			if (list.size() > 0)
				mixedInfoVOList = list;
		}
	}
}
