/*
 * Lets Butter Knife bind a PKroomDetailActivity: bind passes target, finder and source to a new
 * PKroomDetailActivity_ViewBinding, which does every lookup and is returned as the Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** <p>Generated code from Butter Knife. Do not modify!</p> */
public final class PKroomDetailActivity_ViewBinder
    implements ViewBinder<PKroomDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, PKroomDetailActivity target, Object source) {
    return new PKroomDetailActivity_ViewBinding<>(target, finder, source);
  }
}
