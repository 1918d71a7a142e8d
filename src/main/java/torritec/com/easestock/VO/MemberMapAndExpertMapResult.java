/*
 * An abstract base class that gives result classes public maps from Long ids to ExpertInfo and
 * MemberInfo; both maps are null until assigned.
 */
package torritec.com.easestock.VO;

import java.util.Map;

public abstract class MemberMapAndExpertMapResult {

    public Map<Long, ExpertInfo> expertInfoMap;
    public Map<Long, MemberInfo> memberInfoMap;
}
