/*
 * Connects a CombinationDetailActivity to its layout. The constructor resolves every bound view by
 * its resource id through the Finder, casts it to the field's declared type and assigns it to the
 * activity. unbind() sets each of those fields back to null and drops the target, so the activity
 * no longer holds the views after the binding ends. No listeners are attached here.
 */
package torritec.com.easestock.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MyNestedScrollView;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class CombinationDetailActivity_ViewBinding<T extends CombinationDetailActivity> implements Unbinder {
  /**
   * Holds the activity only between construction and unbind(); a null target marks the binding as
   * already cleared.
   */
  protected T target;

  /**
   * Every lookup is required, so a layout lacking one of these ids fails during construction
   * instead of leaving a null field, and fields after the failing one stay unassigned.
   */
  public CombinationDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.name, "field 'tv_name'", TextView.class);
    target.tv_fansNumber = finder.findRequiredViewAsType(source, R.id.fans_number, "field 'tv_fansNumber'", TextView.class);
    target.tv_range = finder.findRequiredViewAsType(source, R.id.range, "field 'tv_range'", TextView.class);
    target.tv_percent = finder.findRequiredViewAsType(source, R.id.percent, "field 'tv_percent'", TextView.class);
    target.tv_rangTag = finder.findRequiredViewAsType(source, R.id.rang_tag, "field 'tv_rangTag'", TextView.class);
    target.tv_reallocationNumber = finder.findRequiredViewAsType(source, R.id.reallocation_number, "field 'tv_reallocationNumber'", TextView.class);
    target.tv_reallocationTime = finder.findRequiredViewAsType(source, R.id.reallocation_time, "field 'tv_reallocationTime'", TextView.class);
    target.mRecyclerViewReallocation = finder.findRequiredViewAsType(source, R.id.recycler_view_reallocation, "field 'mRecyclerViewReallocation'", RecyclerView.class);
    target.tv_checkReallocationHistory = finder.findRequiredViewAsType(source, R.id.check_reallocation_history, "field 'tv_checkReallocationHistory'", TextView.class);
    target.tv_pointviewTagName = finder.findRequiredViewAsType(source, R.id.pointview_tag_name, "field 'tv_pointviewTagName'", TextView.class);
    target.mRecyclerViewTopic = finder.findRequiredViewAsType(source, R.id.recycler_view_topic, "field 'mRecyclerViewTopic'", RecyclerView.class);
    target.ll_barBg = finder.findRequiredViewAsType(source, R.id.bar_bg, "field 'll_barBg'", LinearLayout.class);
    // The same button_back id is cast to ImageButton here, while CombinationActivity's binding
    // casts it to ImageView, so each screen's layout decides which class that view must be.
    target.btm_back = finder.findRequiredViewAsType(source, R.id.button_back, "field 'btm_back'", ImageButton.class);
    target.btm_share = finder.findRequiredViewAsType(source, R.id.button_share, "field 'btm_share'", ImageButton.class);
    target.ll_noticeEntryChatRoom = finder.findRequiredViewAsType(source, R.id.notice_entry_chat_room, "field 'll_noticeEntryChatRoom'", LinearLayout.class);
    target.ll_range_bg = finder.findRequiredViewAsType(source, R.id.range_bg, "field 'll_range_bg'", LinearLayout.class);
    target.rangLl = finder.findRequiredViewAsType(source, R.id.rang_ll, "field 'rangLl'", LinearLayout.class);
    target.txtNoPropotion = finder.findRequiredViewAsType(source, R.id.txt_no_propotion, "field 'txtNoPropotion'", TextView.class);
    // Custom widgets such as MyNestedScrollView and MySwipeRefreshLoadLayout are cast like
    // platform views, so the layout must declare those classes or subclasses of them.
    target.mScroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", MyNestedScrollView.class);
    target.ll_bat = finder.findRequiredViewAsType(source, R.id.bat, "field 'll_bat'", LinearLayout.class);
    target.mRecyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRecyclerSwipe'", MySwipeRefreshLoadLayout.class);
    target.barTitle = finder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws, since the first call ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is reset here; a field added to one list must be
    // added to the other, or the activity keeps that view after unbinding.
    target.mViewpager = null;
    target.tv_name = null;
    target.tv_fansNumber = null;
    target.tv_range = null;
    target.tv_percent = null;
    target.tv_rangTag = null;
    target.tv_reallocationNumber = null;
    target.tv_reallocationTime = null;
    target.mRecyclerViewReallocation = null;
    target.tv_checkReallocationHistory = null;
    target.tv_pointviewTagName = null;
    target.mRecyclerViewTopic = null;
    target.ll_barBg = null;
    target.btm_back = null;
    target.btm_share = null;
    target.ll_noticeEntryChatRoom = null;
    target.ll_range_bg = null;
    target.rangLl = null;
    target.txtNoPropotion = null;
    target.mScroll = null;
    target.ll_bat = null;
    target.mRecyclerSwipe = null;
    target.barTitle = null;

    this.target = null;
  }
}
