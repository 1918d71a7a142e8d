/*
 * Implements ButterKnife's ViewBinder for the NoContent holder: bind hands straight to
 * createBinding, which builds a NoContent_ViewBinding that fills the holder's views at once and
 * returns it as the Unbinder.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class  FocusContentListAdapter$NoContent_ViewBinder
  implements ViewBinder<FocusContentListAdapter.NoContent>
{
  @Override
  public Unbinder bind(Finder finder, FocusContentListAdapter.NoContent noContent, Object source)
  {
    return createBinding(finder, noContent, source);
  }

  public Unbinder createBinding(Finder finder, FocusContentListAdapter.NoContent noContent, Object source)
  {
    return new  FocusContentListAdapter$NoContent_ViewBinding<>(noContent, finder, source);
  }
}
