/*
 * Holds the agreement as one string, empty until set, with a plain getter and setter.
 */
package torritec.com.easestock.VO;

/**
 * The service agreement text.
 */
public class ServiceAgreementVO {
    private String agreement = "";

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }
}
