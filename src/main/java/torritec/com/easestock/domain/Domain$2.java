package torritec.com.easestock.domain;

import java.util.Map;

import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.MemberInfo;
import torritec.com.easestock.VO.RecommendChatroomList;

import rx.functions.Func2;

class Domain$2 implements Func2 {
    final Domain this$0;
    final RecommendChatroomList val$chatroomList;

    Domain$2(Domain this$0, RecommendChatroomList recommendChatroomList) {
        this.this$0 = this$0;
        this.val$chatroomList = recommendChatroomList;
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
     * Writes into the captured chatroom list and returns that same object; unlike the chat list,
     * its id sets are left untouched.
     */
    public RecommendChatroomList withInfoMaps(Map<Long, MemberInfo> memberInfoMap, Map<Long, ExpertInfo> expertInfoMap) {
        this.val$chatroomList.memberInfoMap = memberInfoMap;
        this.val$chatroomList.expertInfoMap = expertInfoMap;
        return this.val$chatroomList;
    }
}
