/*
 * Assigns the five view fields of a DataListHelper by id from a source view, and clears them again
 * on unbind. Each lookup is required and checked by type, so a missing view or a view of the wrong
 * type fails during binding.
 */
package torritec.com.easestock.base;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class DataListHelper_ViewBinding<T extends DataListHelper> implements Unbinder {
  protected T target;

  public DataListHelper_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mListData = finder.findRequiredViewAsType(source, R.id.list_data, "field 'mListData'", RecyclerView.class);
    target.mRecyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRecyclerSwipe'", MySwipeRefreshLoadLayout.class);
    target.stick = finder.findRequiredViewAsType(source, R.id.stick, "field 'stick'", ImageView.class);
    target.mRegionLoadingData = finder.findRequiredViewAsType(source, R.id.region_loading_data, "field 'mRegionLoadingData'", RelativeLayout.class);
    target.mTextListLoadingMessage = finder.findRequiredViewAsType(source, R.id.text_list_loading_message, "field 'mTextListLoadingMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After the fields are nulled the helper no longer holds its views, and any later use of them
    // fails.
    target.mListData = null;
    target.mRecyclerSwipe = null;
    target.stick = null;
    target.mRegionLoadingData = null;
    target.mTextListLoadingMessage = null;

    this.target = null;
  }
}
