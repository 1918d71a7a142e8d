/*
 * Func2 that writes a member-info map and an expert-info map onto the captured RecommendItemVO and
 * returns that object itself, not a copy.
 */
package torritec.com.easestock.domain;

import java.util.Map;

import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.MemberInfo;
import torritec.com.easestock.VO.RecommendItemVO;

import rx.functions.Func2;

class Domain$3 implements Func2 {
    final Domain domain;
    final RecommendItemVO recommendItem;

    Domain$3(Domain domain, RecommendItemVO recommendItemVO) {
        this.domain = domain;
        this.recommendItem = recommendItemVO;
    }

    @Override
    public Object call(Object memberInfos, Object expertInfos) {
        // Order matters: the first argument becomes memberInfoMap and the second expertInfoMap,
        // and the raw Map casts do not check types.
        return withInfoMaps((Map) memberInfos, (Map) expertInfos);
    }

    public RecommendItemVO withInfoMaps(Map<Long, MemberInfo> memberInfoMap, Map<Long, ExpertInfo> expertInfoMap) {
        this.recommendItem.memberInfoMap = memberInfoMap;
        this.recommendItem.expertInfoMap = expertInfoMap;
        return this.recommendItem;
    }
}
