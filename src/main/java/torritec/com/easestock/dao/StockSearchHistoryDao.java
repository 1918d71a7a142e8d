/*
 * Contract for the local stock search history: read it, add by code and name, delete by code,
 * replace the whole list, or clear it.
 */
package torritec.com.easestock.dao;

import java.util.List;

import torritec.com.easestock.VO.HistoryStockVO;

/**
 * 股票搜索历史记录本地数据库操作接口对象
 */
public interface StockSearchHistoryDao {

    /**
     * Declared limit of 10 history entries; the interface itself does not enforce it.
     */
    int MAX_SIZE = 10;

    /** 获取本地存储的股票搜索历史信息 */
    List<HistoryStockVO> getHistory();
    /** 根据股票代码删除股票搜索记录 */
    void deleteHistory(String stockCode);

    void addHistory(String stockCode, String stockName);

    void saveHistory(List<HistoryStockVO> stocks);

    void clearHistory();
}
