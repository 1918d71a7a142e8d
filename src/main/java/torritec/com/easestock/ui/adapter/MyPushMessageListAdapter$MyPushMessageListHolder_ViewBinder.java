/*
 * Hands Butter Knife a binding for a push-message row holder. bind passes straight to
 * createBinding, which builds the ViewBinding that fills the holder's views now and can clear them
 * later through the returned Unbinder.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPushMessageListAdapter$MyPushMessageListHolder_ViewBinder
  implements ViewBinder<MyPushMessageListAdapter.MyPushMessageListHolder>
{
  @Override
  public Unbinder bind(Finder finder, MyPushMessageListAdapter.MyPushMessageListHolder holder, Object source)
  {
    return createBinding(finder, holder, source);
  }

  public Unbinder createBinding(Finder finder, MyPushMessageListAdapter.MyPushMessageListHolder holder, Object source)
  {
    return new MyPushMessageListAdapter$MyPushMessageListHolder_ViewBinding<>(holder, finder, source);
  }
}
