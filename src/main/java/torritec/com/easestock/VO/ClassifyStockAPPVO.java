/*
 * Wraps a list of stock groups, each a ClassifyStockListVO. The list starts empty, and the setter
 * stores the caller's list itself.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class ClassifyStockAPPVO {

    private List<ClassifyStockListVO> classifyStockList = new ArrayList<ClassifyStockListVO>();

	public List<ClassifyStockListVO> getClassifyStockList() {
		return classifyStockList;
	}

	public void setClassifyStockList(List<ClassifyStockListVO> classifyStockList) {
		this.classifyStockList = classifyStockList;
	}
}
