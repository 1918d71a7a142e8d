package torritec.com.easestock.ui.activity.view;

import torritec.com.easestock.base.BaseView;

/**
 * Screen contract for a stock price reminder: current status, save result and error tip.
 */
public interface StockPriceReminderView extends BaseView {

    void showReminderStatus(boolean enabled, String riseTargetPrice, String fallTargetPrice, String priceChangeRatio);
    void showReminderSaved(String name, String code, String currentPrice, String priceChangeRatio);
    void showReminderError(int errorNo, String errorMsg);

}
