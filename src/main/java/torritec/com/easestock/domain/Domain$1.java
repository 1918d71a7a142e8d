package torritec.com.easestock.domain;

import java.util.Map;

import torritec.com.easestock.VO.ChatList;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.MemberInfo;

import rx.functions.Func2;

class Domain$1 implements Func2 {
    final Domain this$0;
    final ChatList val$list;

    Domain$1(Domain this$0, ChatList chatList) {
        this.this$0 = this$0;
        this.val$list = chatList;
    }

    @Override
    public Object call(Object memberInfos, Object expertInfos) {
        return withInfoMaps((Map) memberInfos, (Map) expertInfos);
    }

    /**
     * Mutates and returns the captured list itself, not a copy.
     */
    public ChatList withInfoMaps(Map<Long, MemberInfo> memberInfoMap, Map<Long, ExpertInfo> expertInfoMap) {
        // Id sets are dropped once the maps replace them; later readers of either set must expect
        // null.
        this.val$list.memberIdSet = null;
        this.val$list.expertIdSet = null;
        this.val$list.memberInfoMap = memberInfoMap;
        this.val$list.expertInfoMap = expertInfoMap;
        return this.val$list;
    }
}
