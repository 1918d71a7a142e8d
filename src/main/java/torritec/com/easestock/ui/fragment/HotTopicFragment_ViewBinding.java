/*
 * Fills the eight view fields of a HotTopicFragment from the views with matching ids in a layout
 * source, and clears them again on unbind. The constructor does all lookups at once through Butter
 * Knife's Finder, and unbind resets every field to null. The binding must be unbound at most once.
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

public class HotTopicFragment_ViewBinding<T extends HotTopicFragment> implements Unbinder {
  /**
   * This holds the fragment whose fields were filled. Unbind sets it to null, and that null value
   * is how a second unbind is detected.
   */
  protected T target;

  public HotTopicFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType looks up the id in source and casts the view to the given class. The
    // quoted text names the field in the error raised when the view is absent or has another type.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRecyclerSwipe'", MySwipeRefreshLoadLayout.class);
    target.tv_noContent = finder.findRequiredViewAsType(source, R.id.no_content, "field 'tv_noContent'", TextView.class);
    target.tv_gotoLogin = finder.findRequiredViewAsType(source, R.id.goto_login, "field 'tv_gotoLogin'", TextView.class);
    target.ll_noLogIn = finder.findRequiredViewAsType(source, R.id.no_logIn_ll, "field 'll_noLogIn'", LinearLayout.class);
    target.textListLoadingMessage = finder.findRequiredViewAsType(source, R.id.text_list_loading_message, "field 'textListLoadingMessage'", TextView.class);
    target.rl_regionLoadingData = finder.findRequiredViewAsType(source, R.id.region_loading_data, "field 'rl_regionLoadingData'", RelativeLayout.class);
    target.iv_stick = finder.findRequiredViewAsType(source, R.id.stick, "field 'iv_stick'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails loudly here instead of silently touching a fragment whose bindings
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRecyclerSwipe = null;
    target.tv_noContent = null;
    target.tv_gotoLogin = null;
    target.ll_noLogIn = null;
    target.textListLoadingMessage = null;
    target.rl_regionLoadingData = null;
    target.iv_stick = null;

    // Dropping the reference lets the fragment be collected even if this binding object is still
    // held somewhere.
    this.target = null;
  }
}
