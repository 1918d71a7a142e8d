/*
 * Extends MemberMapAndExpertMapResult with a list of InvestVO entries, a list of recommended TagVO
 * entries and one highlighted TagVO. Each is created empty, so the getters return non-null until a
 * setter passes null. Two extra setters write the inherited memberInfoMap and expertInfoMap fields
 * and return this.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InvestListVO extends MemberMapAndExpertMapResult{

    // 投顾列表
    private List<InvestVO> investList = new ArrayList<>();
    // 推荐单元
    private List<TagVO> recommendInvestTag = new ArrayList<>();
    // 高亮单元
    private TagVO highlightTag = new TagVO();

    public List<InvestVO> getInvestList() {
        return investList;
    }

    public void setInvestList(List<InvestVO> investList) {
        this.investList = investList;
    }

    public List<TagVO> getRecommendInvestTag() {
        return recommendInvestTag;
    }

    public void setRecommendInvestTag(List<TagVO> recommendInvestTag) {
        this.recommendInvestTag = recommendInvestTag;
    }

    public TagVO getHighlightTag() {
        return highlightTag;
    }

    public void setHighlightTag(TagVO highlightTag) {
        this.highlightTag = highlightTag;
    }

    /**
     * Returning this allows chaining, as in
     * vo.setMemberInfoMap(members).setExpertInfoMap(experts), and the map is stored by reference.
     */
    public InvestListVO setMemberInfoMap(Map<Long, MemberInfo> memberInfoMap) {
        this.memberInfoMap = memberInfoMap;
        return this;
    }

    public InvestListVO setExpertInfoMap(Map<Long, ExpertInfo> expertInfoMap) {
        this.expertInfoMap = expertInfoMap;
        return this;
    }
}
