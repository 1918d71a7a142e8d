/*
 * Flat row describing one stock in a list response. It holds quote text, classification,
 * proportion and price fields, plus theme and report fields that StockListAPPVO.addExtraColumns
 * fills in. Text fields start as "0.00" or empty so an untouched row reads as zeros, and only the
 * two theme setters guard against null.
 */
package torritec.com.easestock.VO;

public class StockListVO {  
    private String range = "0.00";
    private String symbol = "";
    private String name = "";
    private String current = "0.00";
    private String stockId = "";
    private String rangeAmount = "0.00";
    /**
     * voteSum, suspensionInd and isDelist have no initializer and start at Java's int default of
     * 0.
     */
    private int voteSum;
    
    /**
     * Starts at 0 until setStockClassifyId is called; the matching name defaults to empty.
     */
    private long stockClassifyId = 0l;
    private String stockClassifyName = "";
    
    /**
     * Kept separately from name; no setter here copies one into the other.
     */
    private String stockName = "";
    private int recommend = 0;
    private int suspensionInd;
    /**
     * The proportion, price and range fields are plain strings stored and returned as given; none
     * is parsed or formatted here.
     */
    private String proportion = "0.00";
    private String proportionDiff = "0.00";
    private String srcProportion = "0.00";
    private String tgtProportion = "0.00";
    private String price = "0.00";
    private String costPrice = "0.00";
    private String allowRange = "0.00";
    private int isDelist;
    /**
     * Both theme fields start empty and are written together by addExtraColumns, which copies them
     * only when neither source value is blank.
     */
    private String dailyIncomeRange = "";
    private String themeTitle = "";

	/**
	 * reportId starts at 0; addExtraColumns writes reportId, title and url together, and only when
	 * the report's title and url are both non-blank.
	 */
	private long reportId;
	private String title = "";
	private String url = "";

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

	public long getStockClassifyId() {
		return stockClassifyId;
	}

	public void setStockClassifyId(long stockClassifyId) {
		this.stockClassifyId = stockClassifyId;
	}

	public String getStockClassifyName() {
		return stockClassifyName;
	}

	public void setStockClassifyName(String stockClassifyName) {
		this.stockClassifyName = stockClassifyName;
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public int getRecommend() {
		return recommend;
	}

	public void setRecommend(int recommend) {
		this.recommend = recommend;
	}

	public int getSuspensionInd() {
		return suspensionInd;
	}

	public void setSuspensionInd(int suspensionInd) {
		this.suspensionInd = suspensionInd;
	}

	public String getProportion() {
		return proportion;
	}

	public void setProportion(String proportion) {
		this.proportion = proportion;
	}

	public String getProportionDiff() {
		return proportionDiff;
	}

	public void setProportionDiff(String proportionDiff) {
		this.proportionDiff = proportionDiff;
	}

	public String getSrcProportion() {
		return srcProportion;
	}

	public void setSrcProportion(String srcProportion) {
		this.srcProportion = srcProportion;
	}

	public String getTgtProportion() {
		return tgtProportion;
	}

	public void setTgtProportion(String tgtProportion) {
		this.tgtProportion = tgtProportion;
	}

	/**
	 * price and costPrice are independent text; nothing here compares them.
	 */
	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(String costPrice) {
		this.costPrice = costPrice;
	}

	public String getAllowRange() {
		return allowRange;
	}

	public void setAllowRange(String allowRange) {
		this.allowRange = allowRange;
	}

	public int getIsDelist() {
		return isDelist;
	}

	public void setIsDelist(int isDelist) {
		this.isDelist = isDelist;
	}

	public String getDailyIncomeRange() {
		return dailyIncomeRange;
	}

	/**
	 * Ignoring null keeps the field a string, so getDailyIncomeRange never returns null;
	 * setThemeTitle does the same.
	 */
	public void setDailyIncomeRange(String dailyIncomeRange) {
		if (dailyIncomeRange != null) this.dailyIncomeRange = dailyIncomeRange;
	}

	public String getThemeTitle() {
		return themeTitle;
	}

	public void setThemeTitle(String themeTitle) {
		if (themeTitle != null) this.themeTitle = themeTitle;
	}

	public long getReportId() {
		return reportId;
	}

	/**
	 * Stores any long; nothing here ties it to title or url.
	 */
	public void setReportId(long reportId) {
		this.reportId = reportId;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Unlike the theme setters, the title and url setters accept null, so their getters can return
	 * null after such a call.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
