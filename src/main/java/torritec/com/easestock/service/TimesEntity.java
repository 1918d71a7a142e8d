/*
 * Value holder for one time point of market data: turnover, open and close prices, volume, a trade
 * date and a remark. It also holds counts of rising, falling and flat items, with the rising and
 * falling shares derived from them.
 */
package torritec.com.easestock.service;

public class TimesEntity {
    private double turnover;//成交额
    private String time;
    private double open,close;
    private int upCount;
    private int downCount;
    private int flatCount;
    private float upRatio;//涨
    private float downRatio;//跌
    private int volume;
    private String tradeDate;
    private String remark;
    /**
     * Leaves all numbers at zero and strings null; the ratios are derived only by the other
     * constructor.
     */
    public TimesEntity() {
    }

    /**
     * Computes upRatio and downRatio once, from up and down only, with flat excluded; the 10/10
     * factor leaves the value unchanged. Example: up 30 and down 10 give 0.75 and 0.25. When up
     * and down are both 0, the float division gives NaN instead of throwing. Later setUpCount or
     * setDownCount calls do not recompute the ratios.
     */
    public TimesEntity(double turnover, String time, double open, double close, int up, int down, int flat, int volume, String trade, String remark) {
        this.turnover = turnover;
        this.time = time;
        this.open = open;
        this.close = close;
        this.upCount = up;
        this.downCount = down;
        this.flatCount = flat;
        this.upRatio = (1.0f * up * 10/10)/(up+down);
        this.downRatio = (1.0f * down* 10/10)/(up+down);
        this.volume = volume;
        this.tradeDate = trade;
        this.remark = remark;
    }

    public double getTurnover() {
        return turnover;
    }

    public void setTurnover(double turnover) {
        this.turnover = turnover;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getOpen() {
        return open;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public double getClose() {
        return close;
    }

    public void setClose(double close) {
        this.close = close;
    }

    public int getUpCount() {
        return upCount;
    }

    public void setUpCount(int upCount) {
        this.upCount = upCount;
    }

    public int getDownCount() {
        return downCount;
    }

    public void setDownCount(int downCount) {
        this.downCount = downCount;
    }

    public int getFlatCount() {
        return flatCount;
    }

    public void setFlatCount(int flatCount) {
        this.flatCount = flatCount;
    }

    public float getUpRatio() {
        return upRatio;
    }

    public void setUpRatio(float upRatio) {
        this.upRatio = upRatio;
    }

    public float getDownRatio() {
        return downRatio;
    }

    public void setDownRatio(float downRatio) {
        this.downRatio = downRatio;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
