/*
 * Adds a token password and a member's basic info to BaseVO; both start non-null.
 */
package torritec.com.easestock.VO;

public class LoginMobileVO extends BaseVO
{
    private String tokenPassword = "";// Imtoken密码

    /**
     * Created eagerly so getBasicInfo never returns null unless null is set.
     */
    private MemberBasicInfoVO basicInfo = new MemberBasicInfoVO();

    public String getTokenPassword() {
        return tokenPassword;
    }

    public void setTokenPassword(String tokenPassword) {
        this.tokenPassword = tokenPassword;
    }

    public MemberBasicInfoVO getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(MemberBasicInfoVO basicInfo) {
        this.basicInfo = basicInfo;
    }
}
