/*
 * Carries a combination list response on top of MemberMapAndExpertMapResult: a show type, the list
 * and three single featured combinations. The list and each featured slot start as fresh empty
 * objects, so the getters return non-null defaults until a setter replaces them.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class CombinationListAPPVO extends MemberMapAndExpertMapResult{

    // 页面展现类型，index：首页推荐以及今日精选显示 more：更多全部数据展现
    private String showType = "index";

    private List<CombinationListVO> combinationList = new ArrayList<CombinationListVO>();

    /**
     * Each featured slot is its own CombinationListVO. An unset slot is an empty object, not null,
     * so a null check cannot tell whether it was filled.
     */
    private CombinationListVO bestCombination = new CombinationListVO();

    private CombinationListVO bestOfficialCombination = new CombinationListVO();

    private CombinationListVO recentTransferCombination = new CombinationListVO();

	public String getShowType() {
		return showType;
	}

	public void setShowType(String showType) {
		this.showType = showType;
	}

	public List<CombinationListVO> getCombinationList() {
		return combinationList;
	}

	public void setCombinationList(List<CombinationListVO> combinationList) {
		this.combinationList = combinationList;
	}

	public CombinationListVO getBestCombination() {
		return bestCombination;
	}

	public void setBestCombination(CombinationListVO bestCombination) {
		this.bestCombination = bestCombination;
	}

	public CombinationListVO getBestOfficialCombination() {
		return bestOfficialCombination;
	}

	public void setBestOfficialCombination(CombinationListVO bestOfficialCombination) {
		this.bestOfficialCombination = bestOfficialCombination;
	}

	public CombinationListVO getRecentTransferCombination() {
		return recentTransferCombination;
	}

	public void setRecentTransferCombination(CombinationListVO recentTransferCombination) {
		this.recentTransferCombination = recentTransferCombination;
	}
}
