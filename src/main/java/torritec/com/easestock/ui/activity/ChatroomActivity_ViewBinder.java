/*
 * Butter Knife entry point for ChatroomActivity: bind delegates to ChatroomActivity_ViewBinding,
 * whose constructor performs every lookup and the listener hookup.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatroomActivity_ViewBinder implements ViewBinder<ChatroomActivity> {
  @Override
  public Unbinder bind(Finder finder, ChatroomActivity target, Object source) {
    return new ChatroomActivity_ViewBinding<>(target, finder, source);
  }
}
