package torritec.com.easestock.ui.adapter;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

// Generated code from Butter Knife. Do not modify!
public class HomeFragmentAdapter$ChatRoomHolder_ViewBinding<T extends HomeFragmentAdapter.ChatRoomHolder> implements Unbinder {
  protected T target;

  public HomeFragmentAdapter$ChatRoomHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a RecyclerView.
    target.listChatroomList = finder.findRequiredViewAsType(source, R.id.list_chatroom_list, "field 'listChatroomList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listChatroomList = null;

    this.target = null;
  }
}
