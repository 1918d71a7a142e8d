/*
 * Binds six views of a MyStockFragment from a layout source by id, casting each to its field's
 * type, and clears them again in unbind(). The stored target works as the bound flag, so unbind()
 * throws once it is null.
 */
package torritec.com.easestock.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class MyStockFragment_ViewBinding<T extends MyStockFragment> implements Unbinder {
  protected T target;

  /**
   * A missing id or a mismatched class throws during construction, so a returned binding means all
   * six fields are set.
   */
  public MyStockFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRecyclerSwipe'", MySwipeRefreshLoadLayout.class);
    target.textListLoadingMessage = finder.findRequiredViewAsType(source, R.id.text_list_loading_message, "field 'textListLoadingMessage'", TextView.class);
    target.rl_regionLoadingData = finder.findRequiredViewAsType(source, R.id.region_loading_data, "field 'rl_regionLoadingData'", RelativeLayout.class);
    target.scrollFace = finder.findRequiredViewAsType(source, R.id.scroll_face, "field 'scrollFace'", LinearLayout.class);
    target.stick = finder.findRequiredViewAsType(source, R.id.stick, "field 'stick'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Null here means unbind() already ran; throwing stops a second call from passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRecyclerSwipe = null;
    target.textListLoadingMessage = null;
    target.rl_regionLoadingData = null;
    target.scrollFace = null;
    target.stick = null;

    // After this, a second unbind() throws IllegalStateException instead of clearing again.
    this.target = null;
  }
}
