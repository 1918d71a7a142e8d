/*
 * Wires a chatroom list row into ChatroomListAdapter.ViewHolder. ButterKnife.inject, called in the
 * holder's constructor, reaches this class by its name. inject looks up each of the four views by
 * id in the inflated row and stores it in the matching holder field, and reset clears those fields
 * again.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class ChatroomListAdapter$ViewHolder$$ViewInjector<T extends torritec.com.easestock.ui.adapter.ChatroomListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails with the quoted field description when the id is absent from the
   * row layout. castView then converts the found View to the field's declared type, such as
   * ImageView or LinearLayout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_chatroom_background, "field 'mImageChatroomBackground'");
    target.mImageChatroomBackground = finder.castView(view, R.id.image_chatroom_background, "field 'mImageChatroomBackground'");
    view = finder.findRequiredView(source, R.id.text_chatroom_name, "field 'mTextChatroomName'");
    target.mTextChatroomName = finder.castView(view, R.id.text_chatroom_name, "field 'mTextChatroomName'");
    view = finder.findRequiredView(source, R.id.text_chatroom_online, "field 'mTextChatroomOnline'");
    target.mTextChatroomOnline = finder.castView(view, R.id.text_chatroom_online, "field 'mTextChatroomOnline'");
    view = finder.findRequiredView(source, R.id.layout_chat_member_bar, "field 'mLayoutChatMemberBar'");
    target.mLayoutChatMemberBar = finder.castView(view, R.id.layout_chat_member_bar, "field 'mLayoutChatMemberBar'");
  }

  /**
   * Nulls all four fields so the holder no longer references the row's views after unbinding.
   */
  @Override public void reset(T target) {
    target.mImageChatroomBackground = null;
    target.mTextChatroomName = null;
    target.mTextChatroomOnline = null;
    target.mLayoutChatMemberBar = null;
  }
}
