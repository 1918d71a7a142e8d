/*
 * Copies eight views of a MainActivity's layout into its annotated fields and clears them again,
 * as ButterKnife's generated binder for that class. inject looks up each id in the given source
 * through the Finder and casts the view to the field's type. reset sets the same eight fields back
 * to null, so any field added to one method needs a matching line in the other.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import torritec.com.easestock.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements Injector<T>  {

  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    // These are required lookups: a layout missing this id makes injection fail, with the quoted
    // field description in the message, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.image_notification_mine, "field 'mImageNotificationMine'");
    target.mImageNotificationMine = finder.castView(view, R.id.image_notification_mine, "field 'mImageNotificationMine'");
    view = finder.findRequiredView(source, R.id.image_notification_message, "field 'mImageNotificationMessage'");
    target.mImageNotificationMessage = finder.castView(view, R.id.image_notification_message, "field 'mImageNotificationMessage'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.home_activity, "field 'mHomeActivity'");
    target.mHomeActivity = finder.castView(view, R.id.home_activity, "field 'mHomeActivity'");
    view = finder.findRequiredView(source, R.id.combination_activity, "field 'mCombinationActivity'");
    target.mCombinationActivity = finder.castView(view, R.id.combination_activity, "field 'mCombinationActivity'");
    view = finder.findRequiredView(source, R.id.stock_activity, "field 'mStockActivity'");
    target.mStockActivity = finder.castView(view, R.id.stock_activity, "field 'mStockActivity'");
    view = finder.findRequiredView(source, R.id.mine_activity, "field 'mMineActivity'");
    target.mMineActivity = finder.castView(view, R.id.mine_activity, "field 'mMineActivity'");
    view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
  }

  /**
   * Drops the view references so the activity no longer holds them after unbinding.
   */
  @Override public void reset(T target) {
    target.mImageNotificationMine = null;
    target.mImageNotificationMessage = null;
    target.mContainer = null;
    target.mHomeActivity = null;
    target.mCombinationActivity = null;
    target.mStockActivity = null;
    target.mMineActivity = null;
    target.mTab = null;
  }
}
