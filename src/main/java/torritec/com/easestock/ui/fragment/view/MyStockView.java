package torritec.com.easestock.ui.fragment.view;

import java.util.List;

import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.base.BaseView;

public interface MyStockView extends BaseView {

    /**
     * The favourite and alarm lists are always delivered together in one call.
     */
    void showStockLists(List<StockListVO> favoriteStockList, List<StockListVO> alarmStockList);
    void showResult(boolean result, String stockCode, String message);
    void showStockInfo(String type, String industryId, String stockCode, String stockName, String type1);
    void showStockDetail(String stockCode, String stockName);
    /**
     * Callers pass false for showAnimation to refresh an item silently.
     */
    void updateStockItem(StockListVO vo, boolean showAnimation);
    void setLoading2(boolean loading);
    void showToast(String msg);
    void hideLoading();

}
