/*
 * Carries one candle's values as a plain object: the full constructor fills all nine fields, and
 * afterwards only high and low can be changed, since every other field has just a getter.
 */
package torritec.com.easestock.service;

/**
 * One candle of the K-line chart: open, high, low and close prices of a period, with its date,
 * volume, the server's indicator string (comma fields read by the indicator entities) and the
 * previous close.
 */
public class OHLCEntity {

	private double open;
	private double high;
	private double low;
	private double close;
	private String date;
	private long amount;
	private long volume;
	private String indicators;
	private double preClose;

	/**
	 * Leaves prices and counts at zero and date and indicators null; of these, only high and low
	 * can be set later.
	 */
	public OHLCEntity() {
	}

	public OHLCEntity(double open, double high, double low, double close, String date, long amount,
			long volume, String indicators, double preClose) {
		this.open = open;
		this.high = high;
		this.low = low;
		this.close = close;
		this.date = date;
		this.amount = amount;
		this.volume = volume;
		this.indicators = indicators;
		this.preClose = preClose;
	}

	public double getOpen() {
		return open;
	}

	public double getHigh() {
		return high;
	}

	/**
	 * High and low are the only values of a built candle that can still change.
	 */
	public void setHigh(double high) {
		this.high = high;
	}

	public double getLow() {
		return low;
	}

	public void setLow(double low) {
		this.low = low;
	}

	public double getClose() {
		return close;
	}

	public String getDate() {
		return date;
	}

	public long getAmount() {
		return amount;
	}

	public long getVolume() {
		return volume;
	}

	public String getIndicators() {
		return indicators;
	}

	public double getPreClose() {
		return preClose;
	}
}
