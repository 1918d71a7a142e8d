package torritec.com.easestock.dao;

import java.util.List;

import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.VO.UserPortfolioIdWrapper;
import torritec.com.easestock.VO.UserStockIdWrapper;
import torritec.com.easestock.VO.UserThemeIdWrapper;

/**
 * 用户收藏数据获取接口 用以定义各种与用户收藏相关的数据获取请求
 */
public interface UserFavoriteDao {

    /**
     * 获取用户收藏的个股列表
     */
    List<StockListVO> getFavoriteStocks();

    /**
     *添加收藏的个股列表
     */
    boolean addFavoriteStocks(List<UserStockIdWrapper> stockIds);
    /**
     * 獲取用戶收藏的組合列表
     *
     */
    List<CombinationListVO> getFavoriteCombinations();

    /**
     * 刪除收藏的個股列表
     * */
    boolean removeFavoriteStocks(List<UserStockIdWrapper> stockIds);
    /**
     * 獲取用戶收藏的主題列表
     */
    List<ThemeListVO> getFavoriteThemes();
    /**
     * 收散戶股組合列表
     */
    boolean addFavoritePortfolios(List<UserPortfolioIdWrapper> userPortfolioIds);
    /**
     *       删除散戶股組合列表
     */
    boolean removeFavoritePortfolios(List<UserPortfolioIdWrapper> userPortfolioIds);
    /**
     * 添加散戶股主題列表
     */
    boolean addFavoriteThemes(List<UserThemeIdWrapper> userThemeIds);
    /**
     *       刪除散戶股主題列表
     */
    boolean removeFavoriteThemes(List<UserThemeIdWrapper> userThemeIds);

}
