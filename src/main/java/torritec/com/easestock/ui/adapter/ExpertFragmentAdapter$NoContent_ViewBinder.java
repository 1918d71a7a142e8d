/*
 * Connects ButterKnife to ExpertFragmentAdapter.NoContent: bind delegates to bindNoContent, which
 * creates the NoContent view binding that fills the holder's description text and icon fields from
 * source.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpertFragmentAdapter$NoContent_ViewBinder implements ViewBinder<ExpertFragmentAdapter.NoContent> {
  @Override
  public Unbinder bind(Finder finder, ExpertFragmentAdapter.NoContent target, Object source) {
    return bindNoContent(finder, target, source);
  }

  public Unbinder bindNoContent(Finder finder, ExpertFragmentAdapter.NoContent target,
      Object source) {
    return new ExpertFragmentAdapter$NoContent_ViewBinding<>(target, finder, source);
  }
}
