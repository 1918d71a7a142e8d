package torritec.com.easestock.ui.fragment.view;

import java.util.List;

import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.base.BaseView;

public interface MyStockView extends BaseView {

    /**
     * The index and favourite lists are always delivered together in one call.
     */
    void showStockLists(List<StockListVO> indexStocks, List<StockListVO> favoriteStocks);
    void showWeeklyReport(boolean visible, String url, String title);
    void openPriceReminder(String stockId, String name, String symbol, String current, String range);
    void setWeeklyReportLink(String url, String shareTitle);
    /**
     * canRemind shows the menu's remind row; the presenter passes whether there is a session.
     */
    void showStockMenu(StockListVO stock, boolean canRemind);
    void setAddStockRegionVisible(boolean visible);
    void openStock(String stockId);
    void openAddStock();

}
