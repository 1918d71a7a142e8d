package torritec.com.easestock.ui.activity.view;

import torritec.com.easestock.base.BaseView;

/**
 * Screen contract for a stock price reminder: reminder status, stock header and the push-switch dialog.
 */
public interface StockPriceReminderView extends BaseView {

    void showReminderStatus(boolean enabled, String riseTargetPrice, String fallTargetPrice, String priceChangeRatio);
    void showStockInfo(String name, String code, String currentPrice, String priceChangeRatio);
    void showPushSwitchDialog(int errorNo, String errorMsg);

}
