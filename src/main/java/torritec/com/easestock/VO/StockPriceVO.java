/*
 * Carries one quote row with every value kept as the string it was given, and the numeric getters
 * parse on each call. The price getters use Double.valueOf and throw on text that is not a number,
 * while getVolume and getAmount fall back to 0. getQuoteDate runs the stored date through
 * StringUtil.formatCompactDateDefault.
 */
package torritec.com.easestock.VO;

import torritec.com.easestock.util.StringUtil;

public class StockPriceVO {
    private String open = "";
    private String high = "";
    private String low = "";
    private String close = "";
    private String quoteDate = "0000-00-00";
    private String stockId = "";
    private String volume = ""; //成交量
    private String amount = ""; //成交额
    private String technicalIndex = "";
    private String lastQuoteDatePrice = "";

    public StockPriceVO() {
    }

    /**
     * The parameter order puts amount before volume; stockId is not a parameter and stays empty.
     */
    public StockPriceVO(String open, String high, String low, String close, String quoteDate, String amount, String volume, String technicalIndex, String lastQuoteDatePrice) {
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.quoteDate = quoteDate;
        this.amount = amount;
        this.volume = volume;
        this.technicalIndex = technicalIndex;
        this.lastQuoteDatePrice = lastQuoteDatePrice;
    }

    /**
     * Parses on every call, so the default empty string or any non-numeric text makes
     * Double.valueOf throw NumberFormatException; set open first. The same holds for high, low,
     * close and lastQuoteDatePrice.
     */
    public double getOpen() {
        return Double.valueOf(open);
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public double getHigh() {
        return Double.valueOf(high);
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public double getLow() {
        return Double.valueOf(low);
    }

    public void setLow(String low) {
        this.low = low;
    }

    public double getClose() {
        return Double.valueOf(close);
    }

    public void setClose(String close) {
        this.close = close;
    }

    public String getQuoteDate() {
        return StringUtil.formatCompactDateDefault(quoteDate);
    }

    public void setQuoteDate(String quoteDate) {
        this.quoteDate = quoteDate;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    /**
     * Returns 0 instead of throwing whenever Long.parseLong fails: empty or null text, a decimal
     * such as "12.5", or a value beyond Long.MAX_VALUE all give 0.
     */
    public long getVolume() {
        long volumeLong = 0;
        try {
            volumeLong = Long.parseLong(volume);
        } catch (Exception ee) {

        }
        return volumeLong;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * Uses the same fallback as getVolume, so unparsable amount text gives 0.
     */
    public long getAmount() {
        long amountLong = 0;
        try {
            amountLong = Long.parseLong(amount);
        } catch (Exception ee) {

        }
        return amountLong;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTechnicalIndex() {
        return technicalIndex;
    }

    public void setTechnicalIndex(String technicalIndex) {
        this.technicalIndex = technicalIndex;
    }

    public double getLastQuoteDatePrice() {
        return Double.valueOf(lastQuoteDatePrice);
    }

    public void setLastQuoteDatePrice(String lastQuoteDatePrice) {
        this.lastQuoteDatePrice = lastQuoteDatePrice;
    }
}
