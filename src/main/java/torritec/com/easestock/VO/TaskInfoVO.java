/*
 * Groups a score, a daily-task URL and three task lists (daily, beginner, long-term). Each list
 * starts non-null and empty, so the getters are usable before any setter runs.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class TaskInfoVO {
    private String dailyTaskUrl = "";
    /**
     * Package-private like the task lists, so classes in this package can read and replace these
     * fields without going through the accessors.
     */
    ScoreVO score = new ScoreVO();
    List<TaskVO> dailyTaskList = new ArrayList<TaskVO>();
    /**
     * Typed as ArrayList rather than List, unlike the other two task lists, so its getter and
     * setter require that concrete type.
     */
    ArrayList<TaskVO> beginnerTaskList = new ArrayList<TaskVO>();
    List<TaskVO> longTermTaskList = new ArrayList<TaskVO>();

    public String getDailyTaskUrl() {
        return dailyTaskUrl;
    }

    public void setDailyTaskUrl(String dailyTaskUrl) {
        this.dailyTaskUrl = dailyTaskUrl;
    }

    public ScoreVO getScore() {
        return score;
    }

    public void setScore(ScoreVO score) {
        this.score = score;
    }

    public List<TaskVO> getDailyTaskList() {
        return dailyTaskList;
    }

    public void setDailyTaskList(List<TaskVO> dailyTaskList) {
        this.dailyTaskList = dailyTaskList;
    }

    public ArrayList<TaskVO> getBeginnerTaskList() {
        return beginnerTaskList;
    }

    public void setBeginnerTaskList(ArrayList<TaskVO> beginnerTaskList) {
        this.beginnerTaskList = beginnerTaskList;
    }

    public List<TaskVO> getLongTermTaskList() {
        return longTermTaskList;
    }

    public void setLongTermTaskList(List<TaskVO> longTermTaskList) {
        this.longTermTaskList = longTermTaskList;
    }
}
