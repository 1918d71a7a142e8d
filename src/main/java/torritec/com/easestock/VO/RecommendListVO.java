/*
 * Holds a name and a value, both strings that start empty. value stays text, so a caller must
 * convert it if it needs a number.
 */
package torritec.com.easestock.VO;

/**
 * A theme a broadcast recommends: its name and its id as value.
 */
public class RecommendListVO {
    private String name = "";
    private String value = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
