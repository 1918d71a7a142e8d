/*
 * Func2 that stores the member-info and expert-info maps on the captured RecommendChatroomList and
 * returns that same object, so the caller gets back the instance it handed in, now updated.
 */
package torritec.com.easestock.domain;

import java.util.Map;

import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.MemberInfo;
import torritec.com.easestock.VO.RecommendChatroomList;

import rx.functions.Func2;

class Domain$2 implements Func2 {
    final Domain domain;
    final RecommendChatroomList chatroomList;

    Domain$2(Domain domain, RecommendChatroomList recommendChatroomList) {
        this.domain = domain;
        this.chatroomList = recommendChatroomList;
    }

    @Override
    public Object call(Object memberInfos, Object expertInfos) {
        return withInfoMaps((Map) memberInfos, (Map) expertInfos);
    }

    public RecommendChatroomList withInfoMaps(Map<Long, MemberInfo> memberInfoMap, Map<Long, ExpertInfo> expertInfoMap) {
        // These assignments replace any maps already set; calling twice keeps only the second
        // pair.
        this.chatroomList.memberInfoMap = memberInfoMap;
        this.chatroomList.expertInfoMap = expertInfoMap;
        return this.chatroomList;
    }
}
