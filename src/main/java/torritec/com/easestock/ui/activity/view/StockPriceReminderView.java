package torritec.com.easestock.ui.activity.view;

import torritec.com.easestock.base.BaseView;

/**
 * Screen contract for a stock price reminder: current status, save result and error tip.
 */
public interface StockPriceReminderView extends BaseView {

    void showReminderStatus(boolean reminder, String urPrice, String lowerPrice, String upperPrice);
    void showReminderSaved(String urPrice, String lowerPrice, String upperPrice, String tip);
    void showReminderError(int position, String tip);

}
