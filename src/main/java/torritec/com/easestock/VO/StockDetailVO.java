/*
 * Carries one stock's quote fields, mostly as String values: prices, day open, previous close,
 * high and low, ratios, five buy and five sell price and amount levels, volume, amount and status
 * flags. Each text field starts with a numeric or empty default, so unset values read as zeros
 * rather than null. Most getters return the stored value, but the ten amount-level getters and the
 * pe, pb, turnover-rate and market-value getters format through StringUtil on every read. Setters
 * store input unchanged, so what a caller sets can differ from what the matching getter returns.
 */
package torritec.com.easestock.VO;

import java.io.Serializable;

import torritec.com.easestock.util.StringUtil;

/**
 * Every field has an initializer or is an int, so a new instance, whether serialized or shown,
 * holds zeros and empty strings rather than nulls.
 */
public class StockDetailVO implements Serializable {
    private String range = "0.00";
    private String symbol = "";
    private String name = "";
    private String current = "0.00";
    private String stockId = "";
    private String rangeAmount = "0.00";
    private int suspensionInd = 0;//停牌标记
    private int voteSum = 0;

    /**
     * Day prices are kept and returned as given text; no getter here reformats or compares them.
     */
    private String openToday = "0.00";//今日开盘价
    private String closeYesterday = "0.00";//昨日收盘价
    private String high = "0.00";//最高
    private String low = "0.00";//最低

    /**
     * pe and pb are stored raw but read back through StringUtil.formatTwoDecimalString, so even
     * the "0.00" default passes through that formatting.
     */
    private String pe = "0.00";//市盈率
    private String pb = "0.00";//市净率
    /**
     * Stored raw and returned through StringUtil.formatPercentString; the setter does not check
     * that the text is numeric.
     */
    private String turnoverRate = "0.00";//换手率
    /**
     * Stored as a double, but getMarketValue returns a String from StringUtil.formatInYi.
     * The getter and setter therefore differ in type.
     */
    private double marketValue = 0; //市值

    /**
     * Unlike the amount levels, the ten price levels are returned exactly as stored.
     */
    private String buy1price = "0.00";
    private String buy2price = "0.00";
    private String buy3price = "0.00";
    private String buy4price = "0.00";
    private String buy5price = "0.00";
    private String sell1price = "0.00";
    private String sell2price = "0.00";
    private String sell3price = "0.00";
    private String sell4price = "0.00";
    private String sell5price = "0.00";

    //买卖盘数量
    private String buy1amount = "0";
    /**
     * Amount levels default to "0" rather than "0.00" and are read only through
     * StringUtil.formatWanYi.
     */
    private String buy2amount = "0";
    private String buy3amount = "0";
    private String buy4amount = "0";
    private String buy5amount = "0";
    private String sell1amount = "0";
    private String sell2amount = "0";
    private String sell3amount = "0";
    private String sell4amount = "0";
    private String sell5amount = "0";
    //委比
    private long amountCompare = 0l;
    /**
     * Set independently of amountCompare; nothing here derives one from the other, so a caller
     * must keep the two consistent.
     */
    private String amountComparePercentage = "0.00";

    //分享的url(网页)
    private String shareUrl = "http://www.shareapp.example";

    //成交股数
    private String volume = "0";
    //成交金额
    private String amount = "0";
    //更新时间
    private String quoteDateTime = "0000-00-00 00:00:00";
    /**
     * Has no initializer, so Java's int default of 0 applies.
     */
    private int isDelist;//是否退市
    
    /**
     * Int flag starting at 0; changed only through setIsIndex.
     */
    private int isIndex = 0;

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getRangeAmount() {
        return rangeAmount;
    }

    public void setRangeAmount(String rangeAmount) {
        this.rangeAmount = rangeAmount;
    }

    public int getVoteSum() {
        return voteSum;
    }

    public void setVoteSum(int voteSum) {
        this.voteSum = voteSum;
    }

    public String getOpenToday() {
        return openToday;
    }

    public void setOpenToday(String openToday) {
        this.openToday = openToday;
    }

    public String getCloseYesterday() {
        return closeYesterday;
    }

    public void setCloseYesterday(String closeYesterday) {
        this.closeYesterday = closeYesterday;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getBuy1price() {
        return buy1price;
    }

    public void setBuy1price(String buy1price) {
        this.buy1price = buy1price;
    }

    public String getBuy2price() {
        return buy2price;
    }

    public void setBuy2price(String buy2price) {
        this.buy2price = buy2price;
    }

    public String getBuy3price() {
        return buy3price;
    }

    public void setBuy3price(String buy3price) {
        this.buy3price = buy3price;
    }

    public String getBuy4price() {
        return buy4price;
    }

    public void setBuy4price(String buy4price) {
        this.buy4price = buy4price;
    }

    public String getBuy5price() {
        return buy5price;
    }

    public void setBuy5price(String buy5price) {
        this.buy5price = buy5price;
    }

    public String getSell1price() {
        return sell1price;
    }

    public void setSell1price(String sell1price) {
        this.sell1price = sell1price;
    }

    public String getSell2price() {
        return sell2price;
    }

    public void setSell2price(String sell2price) {
        this.sell2price = sell2price;
    }

    public String getSell3price() {
        return sell3price;
    }

    public void setSell3price(String sell3price) {
        this.sell3price = sell3price;
    }

    public String getSell4price() {
        return sell4price;
    }

    public void setSell4price(String sell4price) {
        this.sell4price = sell4price;
    }

    public String getSell5price() {
        return sell5price;
    }

    public void setSell5price(String sell5price) {
        this.sell5price = sell5price;
    }

    /**
     * Formats on each call, so the field keeps the raw count. Passing this result back to
     * setBuy1amount would store the formatted text and format it again on the next read; the same
     * holds for the other nine amount getters.
     */
    public String getBuy1amount() {
    	return StringUtil.formatWanYi(buy1amount);
    }

    /**
     * Stores the text unchanged with no check; blank or non-numeric input reaches formatWanYi only
     * when the getter runs.
     */
    public void setBuy1amount(String buy1amount) {
        this.buy1amount = buy1amount;
    }

    public String getBuy2amount() {
        return StringUtil.formatWanYi(buy2amount);
    }

    public void setBuy2amount(String buy2amount) {
        this.buy2amount = buy2amount;
    }

    public String getBuy3amount() {
    	return StringUtil.formatWanYi(buy3amount);

    }

    public void setBuy3amount(String buy3amount) {
        this.buy3amount = buy3amount;
    }

    public String getBuy4amount() {
    	return StringUtil.formatWanYi(buy4amount);

    }

    public void setBuy4amount(String buy4amount) {
        this.buy4amount = buy4amount;
    }

    public String getBuy5amount() {
    	return StringUtil.formatWanYi(buy5amount);

    }

    public void setBuy5amount(String buy5amount) {
        this.buy5amount = buy5amount;
    }

    /**
     * Sell amounts follow the same format-on-read rule as the buy amounts.
     */
    public String getSell1amount() {
    	return StringUtil.formatWanYi(sell1amount);
    }

    public void setSell1amount(String sell1amount) {
        this.sell1amount = sell1amount;
    }

    public String getSell2amount() {
    	return StringUtil.formatWanYi(sell2amount);

    }

    public void setSell2amount(String sell2amount) {
        this.sell2amount = sell2amount;
    }

    public String getSell3amount() {
    	return StringUtil.formatWanYi(sell3amount);

    }

    public void setSell3amount(String sell3amount) {
        this.sell3amount = sell3amount;
    }

    public String getSell4amount() {
    	return StringUtil.formatWanYi(sell4amount);

    }

    public void setSell4amount(String sell4amount) {
        this.sell4amount = sell4amount;
    }

    public String getSell5amount() {
    	return StringUtil.formatWanYi(sell5amount);
    }

    public void setSell5amount(String sell5amount) {
        this.sell5amount = sell5amount;
    }

    /**
     * Raw long, returned without formatting, unlike the amount levels.
     */
    public long getAmountCompare() {
        return amountCompare;
    }

    public void setAmountCompare(long amountCompare) {
        this.amountCompare = amountCompare;
    }

    public String getAmountComparePercentage() {
        return amountComparePercentage;
    }

    public void setAmountComparePercentage(String amountComparePercentage) {
        this.amountComparePercentage = amountComparePercentage;
    }

    /**
     * The pe and pb getters return the value formatted by StringUtil.formatTwoDecimalString, not the stored
     * string.
     */
    public String getPe() {
        
    	return StringUtil.formatTwoDecimalString(pe);
    }

    /**
     * Stores pe unformatted; getPe applies the two-decimal formatting, so the stored text may
     * differ from what getPe returns.
     */
    public void setPe(String pe) {
        this.pe = pe;
    }

    public String getPb() {
    	return StringUtil.formatTwoDecimalString(pb);
    }

    public void setPb(String pb) {
        this.pb = pb;
    }

    /**
     * Returns the value formatted by StringUtil.formatPercentString, not the stored string.
     */
    public String getTurnoverRate() {
    	return StringUtil.formatPercentString(turnoverRate);
    }

    public void setTurnoverRate(String turnoverRate) {
        this.turnoverRate = turnoverRate;
    }

    /**
     * Turns the double into text with StringUtil.formatInYi on each call; no getter exposes the
     * raw number.
     */
    public String getMarketValue() {
        return StringUtil.formatInYi(marketValue);
    }

    /**
     * Takes a plain double, 0 by default, which getMarketValue still passes through formatInYi.
     */
    public void setMarketValue(double marketValue) {
        this.marketValue = marketValue;
    }

	public int getSuspensionInd() {
		return suspensionInd;
	}

	public void setSuspensionInd(int suspensionInd) {
		this.suspensionInd = suspensionInd;
	}

	/**
	 * Starts with a fixed default and keeps it until a caller replaces it.
	 */
	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	/**
	 * Returned as stored, unlike the amount levels; volume and amount get no StringUtil
	 * formatting.
	 */
	public String getVolume() {
		return volume;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * Defaults to a zero-filled date-time text; the setter accepts any string without parsing it.
	 */
	public String getQuoteDateTime() {
		return quoteDateTime;
	}

	public void setQuoteDateTime(String quoteDateTime) {
		this.quoteDateTime = quoteDateTime;
	}

	public int getIsDelist() {
		return isDelist;
	}

	public void setIsDelist(int isDelist) {
		this.isDelist = isDelist;
	}

	public int getIsIndex() {
		return isIndex;
	}

	public void setIsIndex(int isIndex) {
		this.isIndex = isIndex;
	}
}
