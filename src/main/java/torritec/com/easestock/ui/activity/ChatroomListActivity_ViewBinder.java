/*
 * Butter Knife entry point for ChatroomListActivity: bind hands the finder, target and source to
 * ChatroomListActivity_ViewBinding and returns it as the Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatroomListActivity_ViewBinder implements ViewBinder<ChatroomListActivity> {
  @Override
  public Unbinder bind(Finder finder, ChatroomListActivity target, Object source) {
    return new ChatroomListActivity_ViewBinding<>(target, finder, source);
  }
}
