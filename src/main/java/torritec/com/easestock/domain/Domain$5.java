package torritec.com.easestock.domain;

import java.util.Map;

import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.MemberInfo;
import torritec.com.easestock.VO.TopicCommentVOList;

import rx.functions.Func2;

class Domain$5 implements Func2 {
    final Domain this$0;
    final TopicCommentVOList val$commentList;

    Domain$5(Domain this$0, TopicCommentVOList topicCommentVOList) {
        this.this$0 = this$0;
        this.val$commentList = topicCommentVOList;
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
     * Writes both maps into the captured comment list and returns that same object, so every
     * holder sees them.
     */
    public TopicCommentVOList withInfoMaps(Map<Long, MemberInfo> memberInfoMap, Map<Long, ExpertInfo> expertInfoMap) {
        this.val$commentList.memberInfoMap = memberInfoMap;
        this.val$commentList.expertInfoMap = expertInfoMap;
        return this.val$commentList;
    }
}
