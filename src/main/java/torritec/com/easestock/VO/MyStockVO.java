/*
 * Holds a stock id and its alarm rules as one unparsed string. Both start empty, and the setters
 * store what they are given without checks.
 */
package torritec.com.easestock.VO;

/**
 * A favourite stock with its price alarm rules as JSON text.
 */
public class MyStockVO {
    private String stockId = "";
    private String alarmRules = "";

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getAlarmRules() {
        return alarmRules;
    }

    public void setAlarmRules(String alarmRules) {
        this.alarmRules = alarmRules;
    }
}
