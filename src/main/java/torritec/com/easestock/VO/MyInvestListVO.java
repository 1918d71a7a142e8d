/*
 * Wraps a single list of InvestVO entries, initialised empty so a fresh instance yields an empty
 * list rather than null.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class MyInvestListVO {
    private List<InvestVO> investChanceList = new ArrayList<>();

    public List<InvestVO> getInvestChanceList() {
        return investChanceList;
    }

    public void setInvestChanceList(List<InvestVO> investChanceList) {
        this.investChanceList = investChanceList;
    }
}
