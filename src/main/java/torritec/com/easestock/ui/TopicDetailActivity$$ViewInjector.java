/*
 * Binds the topic screen's list, swipe layout, title bar views and bottom like and comment bars to
 * the activity's fields, and wires the back button's click. inject looks up each view by resource
 * id as a required view, casts it to the field's type and stores it on the target. reset nulls the
 * same eight fields so the activity stops holding those views. The quoted description passed with
 * each id names the field or method being bound.
 */
package torritec.com.easestock.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class TopicDetailActivity$$ViewInjector<T extends TopicDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Runs from ButterKnife.inject in onCreate, before any other setup reads these fields. A
   * required view missing from the layout makes the finder fail here rather than leave a null
   * field behind.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.recycler_swipe, "field 'recyclerSwipe'"), R.id.recycler_swipe, "field 'recyclerSwipe'");
    target.recyclerSwipe = (MySwipeRefreshLoadLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.button_title_bar_right_image, "field 'mButtonTitleBarRightImage'"), R.id.button_title_bar_right_image, "field 'mButtonTitleBarRightImage'");
    target.mButtonTitleBarRightImage = (ImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'"), R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
    target.mButtonTitleBarRightText = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.like_icon, "field 'bottomLikeIcon'"), R.id.like_icon, "field 'bottomLikeIcon'");
    target.bottomLikeIcon = (ImageView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.like_ll, "field 'bottomLikeLl'"), R.id.like_ll, "field 'bottomLikeLl'");
    target.bottomLikeLl = (LinearLayout) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.comment_ll, "field 'bottomCommentLl'"), R.id.comment_ll, "field 'bottomCommentLl'");
    target.bottomCommentLl = (LinearLayout) view;
    // The back button has no field; only its click is bound, through the debounced listener that
    // calls back().
    view = finder.findRequiredView(source, R.id.button_back, "method 'back'");
    ((View) view).setOnClickListener(
      new TopicDetailActivity$$ViewInjector$1(this, target)
    );
  }

  /**
   * The back button's listener is left alone; only the eight view fields are cleared.
   */
  @Override public void reset(T target) {
    target.recyclerView = null;
    target.recyclerSwipe = null;
    target.mTextTitle = null;
    target.mButtonTitleBarRightImage = null;
    target.mButtonTitleBarRightText = null;
    target.bottomLikeIcon = null;
    target.bottomLikeLl = null;
    target.bottomCommentLl = null;
  }
}
