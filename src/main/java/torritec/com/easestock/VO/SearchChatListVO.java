package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results split into three lists. Each starts empty, and each setter stores the given
 * reference as is, null included.
 */
public class SearchChatListVO {
    private List<StockListVO> stockList;
    private List<ThemeListVO> themeList;
    /**
     * Holds CombinationListVO items, unlike the other two lists, which use stock and theme VOs.
     */
    private List<CombinationListVO> combinationList;
    public SearchChatListVO(){
        stockList=new ArrayList<StockListVO>();
        themeList=new ArrayList<ThemeListVO>();
        combinationList=new ArrayList<CombinationListVO>();
    }

    /**
     * Gets stock list.
     *
     * @return the stock list
     */
    public List<StockListVO> getStockList() {
        return stockList;
    }

    /**
     * Sets stock list.
     *
     * @param stockList the stock list
     */
    public void setStockList(List<StockListVO> stockList) {
        this.stockList = stockList;
    }

    /**
     * Gets theme list.
     *
     * @return the theme list
     */
    public List<ThemeListVO> getThemeList() {
        return themeList;
    }

    /**
     * Sets theme list.
     *
     * @param themeList the theme list
     */
    public void setThemeList(List<ThemeListVO> themeList) {
        this.themeList = themeList;
    }

    /**
     * Gets combination list.
     *
     * @return the combination list
     */
    public List<CombinationListVO> getCombinationList() {
        return combinationList;
    }

    /**
     * Sets combination list.
     *
     * @param combinationList the combination list
     */
    public void setCombinationList(List<CombinationListVO> combinationList) {
        this.combinationList = combinationList;
    }
}
