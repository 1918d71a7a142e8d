/*
 * Holds a long id, a name, a string value and two int codes, type and style. The class only stores
 * them; what they select is left to the code that reads them.
 */
package torritec.com.easestock.VO;

/**
 * The action a push or banner opens: type selects the screen, value its id.
 */
public class PushActionVO {
    private long id = 0;
    private String name = "";
    /**
     * value is kept as a string, so a caller that needs a number must convert it.
     */
    private String value = "";
    private int type = 0;
    private int style = 0;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
