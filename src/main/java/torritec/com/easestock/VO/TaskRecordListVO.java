/*
 * Wraps a list of ScoreRecordVO task records that starts empty; the setter keeps the caller's list
 * reference instead of copying it.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class TaskRecordListVO {
    private List<ScoreRecordVO> taskRecordList = new ArrayList<ScoreRecordVO>();

    public List<ScoreRecordVO> getTaskRecordList() {
        return taskRecordList;
    }

    public void setTaskRecordList(List<ScoreRecordVO> taskRecordList) {
        this.taskRecordList = taskRecordList;
    }
}
