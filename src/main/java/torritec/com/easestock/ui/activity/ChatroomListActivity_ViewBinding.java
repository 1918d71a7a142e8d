/*
 * Binds nine required views of ChatroomListActivity by resource id and clears them on unbind. The
 * constructor needs every id to be present with the stated class, or it throws partway through
 * with the quoted field text in the message. No listeners are attached, so unbind only nulls the
 * fields and then target. It may be called once per binding.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class ChatroomListActivity_ViewBinding<T extends ChatroomListActivity> implements Unbinder {
  protected T target;

  public ChatroomListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Field names need not match ids: buttonUser comes from button_to_user_activity, and iv_stick
    // below comes from stick. Only the quoted text names the field in an error.
    target.buttonUser = finder.findRequiredViewAsType(source, R.id.button_to_user_activity, "field 'buttonUser'", ImageButton.class);
    target.buttonBack = finder.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageButton.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = finder.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.buttonSearch = finder.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRecyclerSwipe'", MySwipeRefreshLoadLayout.class);
    // noContent must be a TextView.
    target.noContent = finder.findRequiredViewAsType(source, R.id.no_content, "field 'noContent'", TextView.class);
    target.iv_stick = finder.findRequiredViewAsType(source, R.id.stick, "field 'iv_stick'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonUser = null;
    target.buttonBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.buttonSearch = null;
    target.mRecyclerView = null;
    target.mRecyclerSwipe = null;
    target.noContent = null;
    target.iv_stick = null;

    // Cleared last, so that the guard above catches a repeat call.
    this.target = null;
  }
}
