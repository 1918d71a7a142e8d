package torritec.com.easestock.domain;

import java.util.Map;

import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.InvestListVO;
import torritec.com.easestock.VO.MemberInfo;

import rx.functions.Func2;

class Domain$4 implements Func2 {
    final Domain this$0;
    final InvestListVO val$investList;

    Domain$4(Domain this$0, InvestListVO investListVO) {
        this.this$0 = this$0;
        this.val$investList = investListVO;
    }

    /**
     * Order matters: member info map first, expert info map second; swapping the combined sources
     * would misassign them.
     */
    @Override
    public Object call(Object memberInfos, Object expertInfos) {
        return withInfoMaps((Map) memberInfos, (Map) expertInfos);
    }

    /**
     * Writes both maps into the captured list and returns that same object, not a copy.
     */
    public InvestListVO withInfoMaps(Map<Long, MemberInfo> memberInfoMap, Map<Long, ExpertInfo> expertInfoMap) {
        this.val$investList.memberInfoMap = memberInfoMap;
        this.val$investList.expertInfoMap = expertInfoMap;
        return this.val$investList;
    }
}
