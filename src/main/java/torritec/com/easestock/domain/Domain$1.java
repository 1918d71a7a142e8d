/*
 * Func2 that stores a member-info map and an expert-info map on the captured ChatList, nulls its
 * memberIdSet and expertIdSet, and returns that same list.
 */
package torritec.com.easestock.domain;

import java.util.Map;

import torritec.com.easestock.VO.ChatList;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.MemberInfo;

import rx.functions.Func2;

class Domain$1 implements Func2 {
    final Domain domain;
    final ChatList list;

    Domain$1(Domain domain, ChatList chatList) {
        this.domain = domain;
        this.list = chatList;
    }

    @Override
    public Object call(Object memberInfos, Object expertInfos) {
        return withInfoMaps((Map) memberInfos, (Map) expertInfos);
    }

    public ChatList withInfoMaps(Map<Long, MemberInfo> memberInfoMap, Map<Long, ExpertInfo> expertInfoMap) {
        this.list.memberIdSet = null;
        this.list.expertIdSet = null;
        this.list.memberInfoMap = memberInfoMap;
        this.list.expertInfoMap = expertInfoMap;
        return this.list;
    }
}
