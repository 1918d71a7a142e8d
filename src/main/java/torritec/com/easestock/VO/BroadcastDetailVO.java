/*
 * Aggregates one broadcast's details: its info object plus stock, info, research, vote-trend and
 * comment lists. Each starts as a new empty ArrayList or object, so an absent key leaves it empty
 * rather than null.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class BroadcastDetailVO {
	
	private BroadcastInfoVO broadcastInfo = new BroadcastInfoVO();
	private List<StockListVO> stockList = new ArrayList<StockListVO>();
	private List<InfoListVO> infoList = new ArrayList<InfoListVO>();
	/**
	 * The accessors for this list are named getResearchResult/setResearchResult, so fastjson binds
	 * it to the JSON key researchResult, not researchList.
	 */
	private List<InfoListVO> researchList = new ArrayList<InfoListVO>();
	private List<VoteMarketTrendVO> voteMarketTrendStatisticsList = new ArrayList<VoteMarketTrendVO>();
	/**
	 * Theme comments are held as ReviewVO items; the setter stores whatever list is passed, null
	 * included.
	 */
	private List<ReviewVO> themeCommentList = new ArrayList<ReviewVO>();
	
	public BroadcastInfoVO getBroadcastInfo() {
		return broadcastInfo;
	}
	public void setBroadcastInfo(BroadcastInfoVO broadcastInfo) {
		this.broadcastInfo = broadcastInfo;
	}
	public List<StockListVO> getStockList() {
		return stockList;
	}
	public void setStockList(List<StockListVO> stockList) {
		this.stockList = stockList;
	}
	public List<InfoListVO> getInfoList() {
		return infoList;
	}
	public void setInfoList(List<InfoListVO> infoList) {
		this.infoList = infoList;
	}
	public List<VoteMarketTrendVO> getVoteMarketTrendStatisticsList() {
		return voteMarketTrendStatisticsList;
	}
	public void setVoteMarketTrendStatisticsList(
			List<VoteMarketTrendVO> voteMarketTrendStatisticsList) {
		this.voteMarketTrendStatisticsList = voteMarketTrendStatisticsList;
	}
	public List<InfoListVO> getResearchResult() {
		return researchList;
	}
	public void setResearchResult(List<InfoListVO> researchList) {
		this.researchList = researchList;
	}
	public List<ReviewVO> getThemeCommentList() {
		return themeCommentList;
	}
	public void setThemeCommentList(List<ReviewVO> themeCommentList) {
		this.themeCommentList = themeCommentList;
	}
	
	

}
