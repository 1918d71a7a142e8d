/*
 * Binds the nine view fields that InvestDetailActivity reads to the views with matching ids, and
 * wires the back button to onBackClick. inject resolves each id against the source through the
 * finder. reset nulls those same fields and leaves the back button's listener in place.
 */
package torritec.com.easestock.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class InvestDetailActivity$$ViewInjector<T extends InvestDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each field takes two steps. findRequiredView looks the id up in the source and fails with the
   * quoted description when the view is absent. castView then converts the view to the field's
   * declared type and again names the field if the cast fails. All nine lookups run before the
   * back button is wired, so a missing view stops injection before any listener is set.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'");
    target.recyclerSwipe = finder.castView(view, R.id.recycler_swipe, "field 'recyclerSwipe'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.button_title_bar_right_image, "field 'mButtonTitleBarRightImage'");
    target.mButtonTitleBarRightImage = finder.castView(view, R.id.button_title_bar_right_image, "field 'mButtonTitleBarRightImage'");
    view = finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
    target.mButtonTitleBarRightText = finder.castView(view, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
    view = finder.findRequiredView(source, R.id.like, "field 'mLike'");
    target.mLike = finder.castView(view, R.id.like, "field 'mLike'");
    view = finder.findRequiredView(source, R.id.like_sum, "field 'mLikeSum'");
    target.mLikeSum = finder.castView(view, R.id.like_sum, "field 'mLikeSum'");
    view = finder.findRequiredView(source, R.id.like_ll, "field 'bottomLikeLl'");
    target.bottomLikeLl = finder.castView(view, R.id.like_ll, "field 'bottomLikeLl'");
    view = finder.findRequiredView(source, R.id.comment_ll, "field 'bottomCommentLl'");
    target.bottomCommentLl = finder.castView(view, R.id.comment_ll, "field 'bottomCommentLl'");
    // The back button is looked up but kept in no field. DebouncingOnClickListener drops repeat
    // clicks that come in before it re-enables itself, and forwards the rest to onBackClick.
    view = finder.findRequiredView(source, R.id.button_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  /**
   * Clears exactly the fields that inject set. The click listener on the back button is not
   * removed here.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.recyclerSwipe = null;
    target.mTextTitle = null;
    target.mButtonTitleBarRightImage = null;
    target.mButtonTitleBarRightText = null;
    target.mLike = null;
    target.mLikeSum = null;
    target.bottomLikeLl = null;
    target.bottomCommentLl = null;
  }
}
