/*
 * Lets Butter Knife bind a MyReferenceInfoListActivity. bind only builds a
 * MyReferenceInfoListActivity_ViewBinding, which fills the view fields and is returned as the
 * Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MyReferenceInfoListActivity_ViewBinder implements ViewBinder<MyReferenceInfoListActivity> {
  @Override
  public Unbinder bind(Finder finder, MyReferenceInfoListActivity target, Object source) {
    return new MyReferenceInfoListActivity_ViewBinding<>(target, finder, source);
  }
}
