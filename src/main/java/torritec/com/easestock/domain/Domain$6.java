/*
 * Func2 that stores the member-info and expert-info maps on the captured TopicDetailVO and returns
 * that same instance, so downstream code receives the updated detail.
 */
package torritec.com.easestock.domain;

import java.util.Map;

import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.MemberInfo;
import torritec.com.easestock.VO.TopicDetailVO;

import rx.functions.Func2;

class Domain$6 implements Func2 {
    final Domain domain;
    final TopicDetailVO topicDetail;

    Domain$6(Domain domain, TopicDetailVO topicDetailVO) {
        this.domain = domain;
        this.topicDetail = topicDetailVO;
    }

    @Override
    public Object call(Object memberInfos, Object expertInfos) {
        return withInfoMaps((Map) memberInfos, (Map) expertInfos);
    }

    public TopicDetailVO withInfoMaps(Map<Long, MemberInfo> memberInfoMap, Map<Long, ExpertInfo> expertInfoMap) {
        this.topicDetail.memberInfoMap = memberInfoMap;
        this.topicDetail.expertInfoMap = expertInfoMap;
        // Each call overwrites both maps, so a second call keeps only the latest pair.
        return this.topicDetail;
    }
}
