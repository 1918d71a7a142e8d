/*
 * Butter Knife entry point for ChatroomInfoActivity: bind passes the finder, target and source to
 * ChatroomInfoActivity_ViewBinding and returns it as the Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatroomInfoActivity_ViewBinder implements ViewBinder<ChatroomInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, ChatroomInfoActivity target, Object source) {
    return new ChatroomInfoActivity_ViewBinding<>(target, finder, source);
  }
}
