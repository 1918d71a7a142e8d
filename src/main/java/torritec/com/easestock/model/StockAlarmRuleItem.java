/*
 * Pairs a stock id with its alarm rules, held as one string that defaults to an empty JSON object
 * "{}", and passes both through a Parcel in a fixed order.
 */
package torritec.com.easestock.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StockAlarmRuleItem implements Parcelable {
	public String alarmRules = "{}";
	public String stockId = "";

	public StockAlarmRuleItem() {
	}

	protected StockAlarmRuleItem(Parcel in) {
		// The rule string is moved as it is; nothing here parses or checks the rule text.
		alarmRules = in.readString();
		stockId = in.readString();
	}

	public static final Creator<StockAlarmRuleItem> CREATOR = new Creator<StockAlarmRuleItem>() {
		@Override
		public StockAlarmRuleItem createFromParcel(Parcel in) {
			return new StockAlarmRuleItem(in);
		}

		@Override
		public StockAlarmRuleItem[] newArray(int size) {
			return new StockAlarmRuleItem[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(alarmRules);
		dest.writeString(stockId);
	}
}
