/*
 * Holds a page of MemberInfo entries and an int total, in public fields with no defaults.
 */
package torritec.com.easestock.VO;

import java.util.List;

public class MemberInfoListResult {
    public List<MemberInfo> memberList;
    public int total;
}
