/*
 * Carries a list of MyReferenceVO entries along with two string-keyed lookup maps, one to
 * MemberBasicInfoVO and one to ExpertVO. All three start empty. Nothing in this class links the
 * map keys to the list entries; that lookup is left to callers.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReferenceListVO {
    private List<MyReferenceVO> myReferenceList = new ArrayList<>();
    //运营专家
    private Map<String,MemberBasicInfoVO> memberMap = new HashMap<>();
    private Map<String,ExpertVO> expertMap = new HashMap<>();

    public Map<String, MemberBasicInfoVO> getMemberMap() {
        return memberMap;
    }

    public void setMemberMap(Map<String, MemberBasicInfoVO> memberMap) {
        this.memberMap = memberMap;
    }

    public Map<String, ExpertVO> getExpertMap() {
        return expertMap;
    }

    public void setExpertMap(Map<String, ExpertVO> expertMap) {
        this.expertMap = expertMap;
    }

    public List<MyReferenceVO> getMyReferenceList() {
        return myReferenceList;
    }

    public void setMyReferenceList(List<MyReferenceVO> myReferenceList) {
        this.myReferenceList = myReferenceList;
    }
}
