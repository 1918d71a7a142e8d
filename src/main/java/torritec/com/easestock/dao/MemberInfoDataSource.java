/*
 * Reactive source of member info, looked up by one ID or by an ordered set of IDs that emits an
 * ID-keyed map, with save and clear.
 */
package torritec.com.easestock.dao;

import java.util.LinkedHashSet;
import java.util.Map;

import torritec.com.easestock.VO.MemberInfo;

import rx.Observable;

public interface MemberInfoDataSource {

    Observable<MemberInfo> getMemberInfo(long memberId);

    Observable<Map<Long, MemberInfo>> getMemberInfos(LinkedHashSet<Long> memberIds);

    void clearMemberInfos();

    void saveMemberInfo(MemberInfo info);

}
