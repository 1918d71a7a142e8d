/*
 * Returns a new HotTopicFragment_ViewBinding, letting ButterKnife bind a HotTopicFragment's
 * annotated views.
 */
package torritec.com.easestock.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotTopicFragment_ViewBinder implements ViewBinder<HotTopicFragment> {
  @Override public Unbinder bind(Finder finder, HotTopicFragment target, Object source) {
    return new HotTopicFragment_ViewBinding<>(target, finder, source);
  }
}
