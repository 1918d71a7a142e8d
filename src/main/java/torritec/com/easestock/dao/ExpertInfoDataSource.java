/*
 * Reactive source of expert info, looked up by one ID or by an ordered set of IDs that emits an
 * ID-keyed map, with save and clear.
 */
package torritec.com.easestock.dao;

import java.util.LinkedHashSet;
import java.util.Map;

import torritec.com.easestock.VO.ExpertInfo;

import rx.Observable;

public interface ExpertInfoDataSource {

    Observable<ExpertInfo> getExpertInfo(long expertId);

    Observable<Map<Long, ExpertInfo>> getExpertInfos(LinkedHashSet<Long> expertIds);

    void clearExpertInfos();

    void saveExpertInfo(ExpertInfo info);

}
