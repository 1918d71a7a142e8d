/*
 * Gives ButterKnife the binder for GlobalSearchAllActivity: bind forwards to bindActivity, which
 * builds the view binding that fills the activity's fields and is returned as the Unbinder used to
 * release them.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GlobalSearchAllActivity_ViewBinder implements ViewBinder<GlobalSearchAllActivity> {
 @Override
 public Unbinder bind(Finder finder, GlobalSearchAllActivity target, Object source) {
   return bindActivity(finder, target, source);
 }
 public Unbinder bindActivity(Finder finder, GlobalSearchAllActivity target, Object source){
   return new GlobalSearchAllActivity_ViewBinding<>(target, finder, source);
 }
}
