/*
 * Fills the four view fields of a chat room row holder by looking up views by id in the given
 * source, and sets them back to null on unbind.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.CircleImageView;

public class MessageChatroomListAdapter$ChatRoomHolder_ViewBinding<T extends MessageChatroomListAdapter.ChatRoomHolder> implements Unbinder {
  protected T target;

  public MessageChatroomListAdapter$ChatRoomHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here, and the
    // quoted field name is used in the error message.
    target.iv_avatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.name, "field 'tv_name'", TextView.class);
    target.tv_onlineNumber = finder.findRequiredViewAsType(source, R.id.online_number, "field 'tv_onlineNumber'", TextView.class);
    target.tv_join = finder.findRequiredViewAsType(source, R.id.join, "field 'tv_join'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_onlineNumber = null;
    target.tv_join = null;

    this.target = null;
  }
}
