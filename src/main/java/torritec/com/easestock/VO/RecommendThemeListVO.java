/*
 * Wraps a list of theme items, which starts as an empty ArrayList until the setter replaces the
 * reference.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class RecommendThemeListVO {

  private List<ThemeListVO> themeList;

  public  RecommendThemeListVO(){
    themeList=new ArrayList<ThemeListVO>();
  }


  public List<ThemeListVO> getThemeList() {
    return themeList;
  }

  public void setThemeList(List<ThemeListVO> themeList) {
    this.themeList = themeList;
  }
}
