/*
 * Holds one stock alert rule as four public strings: an enabled flag and price-up, price-down and
 * percentage thresholds. These are read directly rather than through accessors. Only enabled has a
 * default, "0", so the three thresholds are null after the no-arg constructor.
 */
package torritec.com.easestock.VO;

/**
 * Function:我的股票提醒的结构
 */

public class MyStockAlarmRulesVO {
    public String enabled = "0";
    public String priceUpTo;
    public String priceDownTo;
    public String percentageTo;

    public MyStockAlarmRulesVO(){

    }

    public MyStockAlarmRulesVO(String enabled, String priceUpTo, String priceDownTo, String percentageTo) {
        this.enabled = enabled;
        this.priceUpTo = priceUpTo;
        this.priceDownTo = priceDownTo;
        this.percentageTo = percentageTo;
    }

    @Override
    public String toString() {
        // The thresholds are quoted in the output but enabled is not.
        return "MyStockAlarmRulesVO{" +
                "enabled=" + enabled +
                ", priceUpTo='" + priceUpTo + '\'' +
                ", priceDownTo='" + priceDownTo + '\'' +
                ", percentageTo='" + percentageTo + '\'' +
                '}';
    }
}
