/*
 * Wraps a list of ProtfolioHistoryVO entries under the name transferHistoryList, initialised empty
 * so a new instance yields an empty list.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class ProtfolioHistoryListVO {
    private List<ProtfolioHistoryVO> transferHistoryList = new ArrayList<>();

    public List<ProtfolioHistoryVO> getTransferHistoryList() {
        return transferHistoryList;
    }

    public void setTransferHistoryList(List<ProtfolioHistoryVO> transferHistoryList) {
        this.transferHistoryList = transferHistoryList;
    }
}
