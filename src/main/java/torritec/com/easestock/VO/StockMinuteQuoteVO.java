/*
 * Holds one intraday minute's time, price, average price and volume, all kept as text with no
 * parsing. Each field starts as an empty string, so a getter returns null only after its setter
 * was given null.
 */
package torritec.com.easestock.VO;

/**
 * One minute of a stock's intraday quote, as the server sends it (text).
 */
public class StockMinuteQuoteVO {
    private String time = "";
    private String price = "";
    private String avgPrice = "";
    private String volume = "";

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
