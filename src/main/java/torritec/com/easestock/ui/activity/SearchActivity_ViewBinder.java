/*
 * Lets Butter Knife bind a SearchActivity: bind passes target, finder and source to a new
 * SearchActivity_ViewBinding and returns it as the Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** <p>Generated code from Butter Knife. Do not modify!</p> */
public final class SearchActivity_ViewBinder
    implements ViewBinder<SearchActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchActivity target, Object source) {
    return new SearchActivity_ViewBinding<>(target, finder, source);
  }
}
