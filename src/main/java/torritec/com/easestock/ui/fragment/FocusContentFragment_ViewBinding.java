/*
 * Fills the seven @BindView fields of a FocusContentFragment from a layout source and clears them
 * on unbind. The constructor looks up each view by resource id and assigns it straight to the
 * fragment's package-private field, which is why this class must share the fragment's package.
 * unbind nulls the same seven fields and then drops the target, so a second unbind throws.
 */
package torritec.com.easestock.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class FocusContentFragment_ViewBinding<T extends FocusContentFragment> implements Unbinder {
  protected T target;

  public FocusContentFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRecyclerSwipe'", MySwipeRefreshLoadLayout.class);
    target.tv_noContent = finder.findRequiredViewAsType(source, R.id.no_content, "field 'tv_noContent'", TextView.class);
    target.tv_gotoLogin = finder.findRequiredViewAsType(source, R.id.goto_login, "field 'tv_gotoLogin'", TextView.class);
    target.ll_noLogIn = finder.findRequiredViewAsType(source, R.id.no_logIn_ll, "field 'll_noLogIn'", LinearLayout.class);
    target.textListLoadingMessage = finder.findRequiredViewAsType(source, R.id.text_list_loading_message, "field 'textListLoadingMessage'", TextView.class);
    // The descriptive string is used only in the finder's error when the view with that id is
    // absent or has another type.
    target.iv_stick = finder.findRequiredViewAsType(source, R.id.stick, "field 'iv_stick'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRecyclerSwipe = null;
    target.tv_noContent = null;
    target.tv_gotoLogin = null;
    target.ll_noLogIn = null;
    target.textListLoadingMessage = null;
    target.iv_stick = null;

    this.target = null;
  }
}
