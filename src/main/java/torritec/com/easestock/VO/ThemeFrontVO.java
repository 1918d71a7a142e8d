/*
 * Holds the theme front page: an int login flag and three ThemeListVO lists (top, bottom and
 * main). All three lists start empty, so the getters return usable lists before any setter runs.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class ThemeFrontVO {
    /**
     * An int starting at 0, not a boolean; setIsLogined stores any other value exactly as given.
     */
    private int isLogined = 0;
    private List<ThemeListVO> topThemeList = new ArrayList<ThemeListVO>();
    private List<ThemeListVO> bottomThemeList = new ArrayList<ThemeListVO>();
    private List<ThemeListVO> themeList = new ArrayList<ThemeListVO>();

    public int getIsLogined() {
        return isLogined;
    }

    public void setIsLogined(int isLogined) {
        this.isLogined = isLogined;
    }

    public List<ThemeListVO> getTopThemeList() {
        return topThemeList;
    }

    public void setTopThemeList(List<ThemeListVO> topThemeList) {
        this.topThemeList = topThemeList;
    }

    public List<ThemeListVO> getBottomThemeList() {
        return bottomThemeList;
    }

    public void setBottomThemeList(List<ThemeListVO> bottomThemeList) {
        this.bottomThemeList = bottomThemeList;
    }

    public List<ThemeListVO> getThemeList() {
        return themeList;
    }

    public void setThemeList(List<ThemeListVO> themeList) {
        this.themeList = themeList;
    }
}
