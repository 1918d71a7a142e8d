/*
 * Func2 that sets the captured TopicCommentVOList's memberInfoMap and expertInfoMap from its two
 * arguments and returns the list, leaving its other fields untouched.
 */
package torritec.com.easestock.domain;

import java.util.Map;

import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.MemberInfo;
import torritec.com.easestock.VO.TopicCommentVOList;

import rx.functions.Func2;

class Domain$5 implements Func2 {
    final Domain domain;
    final TopicCommentVOList commentList;

    Domain$5(Domain domain, TopicCommentVOList topicCommentVOList) {
        this.domain = domain;
        this.commentList = topicCommentVOList;
    }

    @Override
    public Object call(Object memberInfos, Object expertInfos) {
        // Unchecked raw casts: a null argument passes through and is stored as a null map.
        return withInfoMaps((Map) memberInfos, (Map) expertInfos);
    }

    public TopicCommentVOList withInfoMaps(Map<Long, MemberInfo> memberInfoMap, Map<Long, ExpertInfo> expertInfoMap) {
        this.commentList.memberInfoMap = memberInfoMap;
        this.commentList.expertInfoMap = expertInfoMap;
        return this.commentList;
    }
}
