/*
 * Wires a ChatroomNoticeActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's fields and routes clicks on the back button to target.back().
 * unbind() reverses that by nulling the fields, detaching the click listener and dropping the
 * target, and it may be called only once.
 */
package torritec.com.easestock.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class ChatroomNoticeActivity_ViewBinding<T extends ChatroomNoticeActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can remove the click listener from the back button after the activity's
   * own reference to it is cleared.
   */
  private View backView;

  public ChatroomNoticeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.button_back, "field 'back' and method 'back'");
    target.back = finder.castView(view, R.id.button_back, "field 'back'", ImageView.class);
    backView = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener before reaching target.back(),
    // the method named in the description above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'title'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'recyclerSwipe'", MySwipeRefreshLoadLayout.class);
    target.mNoContent = finder.findRequiredViewAsType(source, R.id.no_content, "field 'mNoContent'", TextView.class);
    target.mButtonTitleBarRightImage = finder.findRequiredViewAsType(source, R.id.button_title_bar_right_image, "field 'mButtonTitleBarRightImage'", ImageView.class);
    target.mButtonTitleBarRightText = finder.findRequiredViewAsType(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.recyclerSwipe = null;
    target.mNoContent = null;
    target.mButtonTitleBarRightImage = null;
    target.mButtonTitleBarRightText = null;

    // The listener is cleared through the saved view because target.back was nulled just above.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
