/*
 * Holds one string, value, which is empty rather than null until it is set.
 */
package torritec.com.easestock.VO;

/**
 * The lowest app version the server still accepts.
 */
public class AndroidVersionVO {
    private String value = "";

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
