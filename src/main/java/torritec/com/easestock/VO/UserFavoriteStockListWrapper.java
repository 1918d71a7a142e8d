/*
 * Pairs a list of favourite stocks with a list of Reminder entries. Each Reminder ties a stock id
 * to an enabled flag and a MyStockAlarmRulesVO. Both lists are kept exactly as passed, with no
 * copy and no check that their sizes or stock ids match up.
 */
package torritec.com.easestock.VO;

import java.util.List;

/**
 * Wrapper of user favorite stock list.
 */
public class UserFavoriteStockListWrapper {
	
	private List<StockListVO> mStockInfoList;
	private List<Reminder> mIsStockReminderList;
	

	public UserFavoriteStockListWrapper(List<StockListVO> favoriteStocks, List<Reminder> myStockAlarmRulesList) {
		this.mStockInfoList = favoriteStocks;
		this.mIsStockReminderList = myStockAlarmRulesList;
	}

	public List<StockListVO> getStockInfoList() {
		return mStockInfoList;
	}
	public List<Reminder> getIsStockReminderList() {
		return mIsStockReminderList;
	}


	/**
	 * Also has a no-argument constructor and setters, so it can be created empty and filled field
	 * by field.
	 */
	public static class Reminder {
		
		private String stockId;
		private boolean enabled;
		private MyStockAlarmRulesVO rules;
		
		public Reminder() { }
		
		public Reminder(String stockId,boolean enabled,MyStockAlarmRulesVO rules) {
			this.stockId = stockId;
			this.enabled = enabled;
			this.rules = rules;
		}

		public String getStockId() {
			return stockId;
		}

		public void setStockId(String stockId) {
			this.stockId = stockId;
		}

		public boolean isEnabled() {
			return enabled;
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}

		public MyStockAlarmRulesVO getRules() {
			return rules;
		}

		public void setRules(MyStockAlarmRulesVO rules) {
			this.rules = rules;
		}
		
	}

}
