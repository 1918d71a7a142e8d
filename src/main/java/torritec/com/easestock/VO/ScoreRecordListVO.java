/*
 * Holds a list of score records, which starts as an empty ArrayList so the getter returns a list
 * rather than null.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class ScoreRecordListVO {
  private List<ScoreRecordVO> recordList;

  public ScoreRecordListVO() {
    this.recordList = new ArrayList<ScoreRecordVO>();
  }

  public List<ScoreRecordVO> getRecordList() {
    return recordList;
  }

  public void setRecordList(List<ScoreRecordVO> recordList) {
    this.recordList = recordList;
  }
}
