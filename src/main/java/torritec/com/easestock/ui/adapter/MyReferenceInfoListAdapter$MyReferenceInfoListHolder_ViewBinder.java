/*
 * Hands Butter Knife a binding for a reference row holder. bind passes straight to createBinding,
 * which builds the ViewBinding that looks up the row's views now and clears them later through the
 * returned Unbinder.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyReferenceInfoListAdapter$MyReferenceInfoListHolder_ViewBinder
  implements ViewBinder<MyReferenceInfoListAdapter.MyReferenceInfoListHolder>
{
  @Override
  public Unbinder bind(Finder finder, MyReferenceInfoListAdapter.MyReferenceInfoListHolder holder, Object source)
  {
    return createBinding(finder, holder, source);
  }

  public Unbinder createBinding(Finder finder, MyReferenceInfoListAdapter.MyReferenceInfoListHolder holder, Object source)
  {
    return new MyReferenceInfoListAdapter$MyReferenceInfoListHolder_ViewBinding<>(holder, finder, source);
  }
}
