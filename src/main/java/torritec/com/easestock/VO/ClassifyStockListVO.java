/*
 * Names one group of stocks and holds its StockListVO entries. The name starts empty and the list
 * starts empty, and the setters store whatever they are given.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class ClassifyStockListVO {

    private String stockClassifyName = "";

    private List<StockListVO> stockList = new ArrayList<StockListVO>();

	public String getStockClassifyName() {
		return stockClassifyName;
	}

	public void setStockClassifyName(String stockClassifyName) {
		this.stockClassifyName = stockClassifyName;
	}

	public List<StockListVO> getStockList() {
		return stockList;
	}

	public void setStockList(List<StockListVO> stockList) {
		this.stockList = stockList;
	}
}
