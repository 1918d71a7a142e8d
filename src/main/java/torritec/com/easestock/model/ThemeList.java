/*
 * One page of investment themes with its paging counters; list stays null until assigned.
 */
package torritec.com.easestock.model;

import java.util.List;

/**
 * 投资主题列表
 */

public class ThemeList {
    public int pageNumber = 0;
    public int pageSize = 0;
    public int totalCount = 0;
    public List<ThemeListVO> list;
}
