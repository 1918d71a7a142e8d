/*
 * ButterKnife view binder for CollapsibleTopPanelActivity that hands each bind request to a new
 * CollapsibleTopPanelActivity_ViewBinding, whose constructor fills the target's view fields.
 */
package torritec.com.easestock.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CollapsibleTopPanelActivity_ViewBinder
  implements ViewBinder<CollapsibleTopPanelActivity>
{
  @Override
  public Unbinder bind(Finder finder, CollapsibleTopPanelActivity target, Object source)
  {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, CollapsibleTopPanelActivity target, Object source)
  {
    return new CollapsibleTopPanelActivity_ViewBinding<>(target, finder, source);
  }
}
