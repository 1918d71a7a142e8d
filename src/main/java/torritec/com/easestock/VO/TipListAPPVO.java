/*
 * Wraps a list of TipVO entries, starting empty so callers can loop over it before it is set.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class TipListAPPVO {

	private List<TipVO> tipList = new ArrayList<>();

	public List<TipVO> getTipList() {
		return tipList;
	}

	public void setTipList(List<TipVO> tipList) {
		this.tipList = tipList;
	}
}
