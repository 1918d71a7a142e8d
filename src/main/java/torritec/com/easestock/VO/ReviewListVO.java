/*
 * Holds a list of review items named themeCommentList, which starts as an empty ArrayList until
 * the setter replaces the reference.
 */
package torritec.com.easestock.VO;

import java.util.ArrayList;
import java.util.List;

public class ReviewListVO {
  private List<ReviewVO> themeCommentList;

  public ReviewListVO() {
    this.themeCommentList = new ArrayList<ReviewVO>();
  }

  public List<ReviewVO> getThemeCommentList() {
    return themeCommentList;
  }

  public void setThemeCommentList(List<ReviewVO> themeCommentList) {
    this.themeCommentList = themeCommentList;
  }
}
