/*
 * Pages theme daily index rows: a total, a daily count that defaults to 40, and the rows
 * themselves in an ArrayList.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;

public class ThemeIndexListVO {
    /**
     * total has no initializer, so it is 0 until setTotal runs; dailyCount is independent of the
     * list's size.
     */
    private int total;
    private int dailyCount = 40;
    private ArrayList<ThemeDailyIndexVO> dailyIndexList = new ArrayList<ThemeDailyIndexVO>();

    public int getDailyCount() {
        return dailyCount;
    }

    public void setDailyCount(int dailyCount) {
        this.dailyCount = dailyCount;
    }

    public ArrayList<ThemeDailyIndexVO> getDailyIndexList() {
        return dailyIndexList;
    }

    public void setDailyIndexList(ArrayList<ThemeDailyIndexVO> dailyIndexList) {
        this.dailyIndexList = dailyIndexList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
