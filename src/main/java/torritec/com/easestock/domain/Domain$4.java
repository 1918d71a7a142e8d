/*
 * Func2 that attaches a member-info map and an expert-info map to the captured InvestListVO,
 * mutating it in place and returning it.
 */
package torritec.com.easestock.domain;

import java.util.Map;

import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.InvestListVO;
import torritec.com.easestock.VO.MemberInfo;

import rx.functions.Func2;

class Domain$4 implements Func2 {
    final Domain domain;
    /**
     * Shared with whoever created this object, so the map assignments are visible through their
     * reference too.
     */
    final InvestListVO investList;

    Domain$4(Domain domain, InvestListVO investListVO) {
        this.domain = domain;
        this.investList = investListVO;
    }

    @Override
    public Object call(Object memberInfos, Object expertInfos) {
        return withInfoMaps((Map) memberInfos, (Map) expertInfos);
    }

    public InvestListVO withInfoMaps(Map<Long, MemberInfo> memberInfoMap, Map<Long, ExpertInfo> expertInfoMap) {
        this.investList.memberInfoMap = memberInfoMap;
        this.investList.expertInfoMap = expertInfoMap;
        return this.investList;
    }
}
