/*
 * Connects ButterKnife's binding step to the chat room row holder: bind passes the finder, holder
 * and view source to createBinding, which builds the object that fills the holder's view fields
 * and can later clear them.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageChatroomListAdapter$ChatRoomHolder_ViewBinder implements ViewBinder<MessageChatroomListAdapter.ChatRoomHolder> {
  @Override
  public Unbinder bind(Finder finder, MessageChatroomListAdapter.ChatRoomHolder target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, MessageChatroomListAdapter.ChatRoomHolder target, Object source) {
    return new MessageChatroomListAdapter$ChatRoomHolder_ViewBinding<>(target, finder, source);
  }
}
