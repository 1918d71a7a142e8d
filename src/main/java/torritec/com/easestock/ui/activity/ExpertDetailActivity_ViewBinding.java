/*
 * Assigns the list, the swipe-refresh layout and the header views of ExpertDetailActivity from the
 * source by id, and nulls them again in unbind(). The binding holds the activity in target until
 * unbind(), which may run only once.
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

public class ExpertDetailActivity_ViewBinding<T extends ExpertDetailActivity> implements Unbinder {
  protected T target;

  public ExpertDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails with the quoted field name when the id is missing or the view
    // type differs, so the layout must provide all seven ids.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRecyclerSwipe'", MySwipeRefreshLoadLayout.class);
    target.tv_bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'tv_bar'", TextView.class);
    // Field btm_back is filled from the button_back id, so field names and id names need not
    // match.
    target.btm_back = finder.findRequiredViewAsType(source, R.id.button_back, "field 'btm_back'", ImageButton.class);
    target.tv_barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'tv_barTitle'", TextView.class);
    target.tv_noticeEntryChatRoom = finder.findRequiredViewAsType(source, R.id.notice_entry_chat_room, "field 'tv_noticeEntryChatRoom'", TextView.class);
    target.iv_stick = finder.findRequiredViewAsType(source, R.id.stick, "field 'iv_stick'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRecyclerSwipe = null;
    target.tv_bar = null;
    target.btm_back = null;
    target.tv_barTitle = null;
    target.tv_noticeEntryChatRoom = null;
    target.iv_stick = null;

    // Dropping target last is what makes a repeated call hit the check above.
    this.target = null;
  }
}
