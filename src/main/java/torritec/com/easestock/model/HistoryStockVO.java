/*
 * Holds a stock's id, name and symbol and converts to and from StockListVO by copying those three
 * fields one by one. Equality and hashing use stockId alone, so two entries with the same id but
 * different names count as duplicates in sets and maps.
 */
package torritec.com.easestock.model;

public class HistoryStockVO {
    public String stockId;
    public String stockName;
    public String stockSymbol;

    public HistoryStockVO() {

    }

    public HistoryStockVO(String stockId, String stockName, String stockSymbol) {
        this.stockId = stockId;
        this.stockName = stockName;
        this.stockSymbol = stockSymbol;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HistoryStockVO that = (HistoryStockVO) o;

        // Null-safe id comparison: two null ids are equal, and a null id never equals a non-null
        // one.
        return !(stockId != null ? !stockId.equals(that.stockId) : that.stockId != null);

    }

    @Override
    public int hashCode() {
        return stockId != null ? stockId.hashCode() : 0;
    }

    public StockListVO toStockListVO() {
        StockListVO stockListVO = new StockListVO();
        stockListVO.stockId = this.stockId;
        stockListVO.name = this.stockName;
        stockListVO.symbol = this.stockSymbol;

        return stockListVO;
    }

    public static HistoryStockVO fromStockListVO(StockListVO stockListVO) {
        return new HistoryStockVO(stockListVO.stockId, stockListVO.name, stockListVO.symbol);
    }
}
