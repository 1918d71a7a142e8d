/*
 * Wraps a single public stockId, built either from a long or from its decimal text.
 */
package torritec.com.easestock.VO;

public class UserStockIdWrapper {
	
	public long stockId;
	
	public UserStockIdWrapper() { }
	
	public UserStockIdWrapper(long stockId) {
		this.stockId = stockId;
	}

	/**
	 * Long.valueOf throws NumberFormatException on text such as "abc" or on null, so no object is
	 * built from bad text.
	 */
	public UserStockIdWrapper(String stockIdStr) {
		this(Long.valueOf(stockIdStr));
	}

	@Override
	public String toString() {
		return "UserStockOrder{stockId=" + stockId + "}";
	}

}
