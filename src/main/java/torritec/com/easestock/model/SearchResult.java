/*
 * Plain nested holders that split a search result into combination, stock and theme sections, each
 * with its own count and item list. No field has a default, so any section may stay null.
 */
package torritec.com.easestock.model;

import java.util.List;

public class SearchResult {


    public CombinationEntity combination;
    public StockEntity stock;
    public ThemeEntity theme;

    public static class CombinationEntity {

        public int total;
        public int isLogined;
        public String showType;
        public List<CombinationItemInfo> combinationList;

    }

    public static class ThemeEntity {

        public int total;
        public int themeCount;
        public List<ThemeListVO> themeList;

    }

    public static class StockEntity {

        public int count;
        public List<StockListVO> stockList;

    }
}
