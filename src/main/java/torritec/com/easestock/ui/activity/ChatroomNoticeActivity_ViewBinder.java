/*
 * Butter Knife entry point for ChatroomNoticeActivity: bind builds a
 * ChatroomNoticeActivity_ViewBinding from the finder, target and source and returns it as the
 * Unbinder.
 */
package torritec.com.easestock.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatroomNoticeActivity_ViewBinder implements ViewBinder<ChatroomNoticeActivity> {
  @Override
  public Unbinder bind(Finder finder, ChatroomNoticeActivity target, Object source) {
    return new ChatroomNoticeActivity_ViewBinding<>(target, finder, source);
  }
}
