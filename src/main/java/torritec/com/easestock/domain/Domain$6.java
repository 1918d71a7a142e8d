package torritec.com.easestock.domain;

import java.util.Map;

import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.MemberInfo;
import torritec.com.easestock.VO.TopicDetailVO;

import rx.functions.Func2;

class Domain$6 implements Func2 {
    final Domain this$0;
    final TopicDetailVO val$topicDetail;

    Domain$6(Domain this$0, TopicDetailVO topicDetailVO) {
        this.this$0 = this$0;
        this.val$topicDetail = topicDetailVO;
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
     * Writes both maps into the captured topic detail and returns that same object, not a copy.
     */
    public TopicDetailVO withInfoMaps(Map<Long, MemberInfo> memberInfoMap, Map<Long, ExpertInfo> expertInfoMap) {
        this.val$topicDetail.memberInfoMap = memberInfoMap;
        this.val$topicDetail.expertInfoMap = expertInfoMap;
        return this.val$topicDetail;
    }
}
