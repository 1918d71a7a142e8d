/*
 * Wraps a list of ThemeListVO entries that starts empty and is replaced by reference through
 * setList.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class ThemeListAPPVO {
    private List<ThemeListVO> list = new ArrayList<ThemeListVO>();

    public List<ThemeListVO> getList() {
        return list;
    }

    public void setList(List<ThemeListVO> list) {
        this.list = list;
    }
}
