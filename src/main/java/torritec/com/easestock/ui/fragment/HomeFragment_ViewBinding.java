/*
 * Binds HomeFragment's views through ButterKnife: the constructor fills three view fields on the
 * target and routes clicks on two buttons to target.onClick. unbind undoes all of this and may run
 * only once per instance, because it clears target.
 */
package torritec.com.easestock.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View userActivityButton;

  private View globalSearchButton;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type; the quoted string
    // names the field in that error.
    target.iv_stick = finder.findRequiredViewAsType(source, R.id.stick, "field 'iv_stick'", ImageView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRecyclerSwipe'", SwipeRefreshLayout.class);
    View view;
    // Both buttons call the same target.onClick, which must tell them apart by the view it
    // receives.
    view = finder.findRequiredView(source, R.id.button_to_user_activity, "method 'onClick'");
    userActivityButton = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.button_to_global_search_activity, "method 'onClick'");
    globalSearchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_stick = null;
    target.mRecyclerView = null;
    target.mRecyclerSwipe = null;

    // The listeners are cleared so the buttons no longer reference the fragment.
    userActivityButton.setOnClickListener(null);
    userActivityButton = null;
    globalSearchButton.setOnClickListener(null);
    globalSearchButton = null;

    this.target = null;
  }
}
