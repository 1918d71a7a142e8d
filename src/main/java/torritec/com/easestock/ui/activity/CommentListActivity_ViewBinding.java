/*
 * Binds a CommentListActivity's views. The constructor finds each required view by id, casts it to
 * the declared type and stores it in the matching activity field. unbind() nulls all of those
 * fields and releases the target, after which the binding cannot be used again. Nothing here sets
 * listeners or changes visibility.
 */
package torritec.com.easestock.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.KeyboardAwareLinearLayout;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class CommentListActivity_ViewBinding<T extends CommentListActivity> implements Unbinder {
  /**
   * Holds the activity only between construction and unbind(); once it is null the binding counts
   * as cleared.
   */
  protected T target;

  /**
   * Lookups run in order, and the first missing or mistyped view throws with its quoted
   * description, leaving the fields after it unassigned.
   */
  public CommentListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.btm_user = finder.findRequiredViewAsType(source, R.id.button_to_user_activity, "field 'btm_user'", ImageButton.class);
    target.btm_back = finder.findRequiredViewAsType(source, R.id.button_back, "field 'btm_back'", ImageButton.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'tv_title'", TextView.class);
    target.textRight = finder.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.buttonSearch = finder.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", ImageButton.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The swipe layout is a custom MySwipeRefreshLoadLayout, so the layout must use that class or
    // a subclass for the cast to pass.
    target.mRecyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRecyclerSwipe'", MySwipeRefreshLoadLayout.class);
    target.tv_noContent = finder.findRequiredViewAsType(source, R.id.no_content, "field 'tv_noContent'", TextView.class);
    target.input = finder.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.add = finder.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageButton.class);
    target.emoji = finder.findRequiredViewAsType(source, R.id.emoji, "field 'emoji'", ImageButton.class);
    target.ll_input = finder.findRequiredViewAsType(source, R.id.input_ll, "field 'll_input'", LinearLayout.class);
    target.ll_noticeToLogin = finder.findRequiredViewAsType(source, R.id.notice_to_login, "field 'll_noticeToLogin'", LinearLayout.class);
    target.ll_addStock = finder.findRequiredViewAsType(source, R.id.add_stock, "field 'll_addStock'", LinearLayout.class);
    target.ll_addCombination = finder.findRequiredViewAsType(source, R.id.add_combination, "field 'll_addCombination'", LinearLayout.class);
    target.ll_addTheme = finder.findRequiredViewAsType(source, R.id.add_theme, "field 'll_addTheme'", LinearLayout.class);
    target.ll_addMore = finder.findRequiredViewAsType(source, R.id.add_more, "field 'll_addMore'", LinearLayout.class);
    // The emojiGrid id is bound as a ViewPager while emojiGrid_ll below is a FrameLayout; field
    // names differ from the ids, so edits must keep each id paired with its own field.
    target.vp_emojiGrid = finder.findRequiredViewAsType(source, R.id.emojiGrid, "field 'vp_emojiGrid'", ViewPager.class);
    target.ll_dot = finder.findRequiredViewAsType(source, R.id.dot_ll, "field 'll_dot'", LinearLayout.class);
    target.fl_emojiGridLl = finder.findRequiredViewAsType(source, R.id.emojiGrid_ll, "field 'fl_emojiGridLl'", FrameLayout.class);
    // keyBoard_ll must be a KeyboardAwareLinearLayout or subclass in the layout, because the cast
    // targets that custom class, not a plain LinearLayout.
    target.ll_main = finder.findRequiredViewAsType(source, R.id.keyBoard_ll, "field 'll_main'", KeyboardAwareLinearLayout.class);
    target.mTopContentLl = finder.findRequiredViewAsType(source, R.id.content_top_ll, "field 'mTopContentLl'", LinearLayout.class);
    target.tv_send = finder.findRequiredViewAsType(source, R.id.sendText, "field 'tv_send'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This list mirrors the constructor's assignments one for one; a field added there needs a
    // matching null here or the activity keeps that view after unbinding.
    target.btm_user = null;
    target.btm_back = null;
    target.tv_title = null;
    target.textRight = null;
    target.buttonSearch = null;
    target.titleBar = null;
    target.mRecyclerView = null;
    target.mRecyclerSwipe = null;
    target.tv_noContent = null;
    target.input = null;
    target.add = null;
    target.emoji = null;
    target.ll_input = null;
    target.ll_noticeToLogin = null;
    target.ll_addStock = null;
    target.ll_addCombination = null;
    target.ll_addTheme = null;
    target.ll_addMore = null;
    target.vp_emojiGrid = null;
    target.ll_dot = null;
    target.fl_emojiGridLl = null;
    target.ll_main = null;
    target.mTopContentLl = null;
    target.tv_send = null;

    // Clearing target last is what marks the binding as used up.
    this.target = null;
  }
}
