/*
 * Holds a single name string, empty until set, with a plain getter and setter.
 */
package torritec.com.easestock.VO;

/**
 * The stock a stock push message names.
 */
public class PushItemStockVO {
    private String name = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
