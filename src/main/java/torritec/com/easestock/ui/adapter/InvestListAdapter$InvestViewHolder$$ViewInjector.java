package torritec.com.easestock.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.CircleImageView;

public class InvestListAdapter$InvestViewHolder$$ViewInjector<T extends InvestListAdapter.InvestViewHolder> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView throws when an id is missing from the layout, and castView throws when the
   * view is not of the field's type. The quoted field name is used in those error messages.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    ((T) target).mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    ((T) target).mStockName1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stock_name1, "field 'mStockName1'"), R.id.stock_name1, "field 'mStockName1'");
    ((T) target).mStockName2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stock_name2, "field 'mStockName2'"), R.id.stock_name2, "field 'mStockName2'");
    ((T) target).mStockName3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stock_name3, "field 'mStockName3'"), R.id.stock_name3, "field 'mStockName3'");
    ((T) target).mRangeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.range_name, "field 'mRangeName'"), R.id.range_name, "field 'mRangeName'");
    ((T) target).mRange = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.range, "field 'mRange'"), R.id.range, "field 'mRange'");
    ((T) target).mStocks = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.stocks, "field 'mStocks'"), R.id.stocks, "field 'mStocks'");
    ((T) target).mAvatar = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'"), R.id.avatar, "field 'mAvatar'");
    ((T) target).mName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'mName'"), R.id.name, "field 'mName'");
    ((T) target).mTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'mTime'"), R.id.time, "field 'mTime'");
    ((T) target).mAvatarTag = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.avatar_tag, "field 'mAvatarTag'"), R.id.avatar_tag, "field 'mAvatarTag'");
    ((T) target).mExpertTag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.expert_tag, "field 'mExpertTag'"), R.id.expert_tag, "field 'mExpertTag'");
  }

  /**
   * Clears every injected field so the holder no longer holds its views.
   */
  @Override
  public void reset(T target) {
    ((T) target).mTitle = null;
    ((T) target).mStockName1 = null;
    ((T) target).mStockName2 = null;
    ((T) target).mStockName3 = null;
    ((T) target).mRangeName = null;
    ((T) target).mRange = null;
    ((T) target).mStocks = null;
    ((T) target).mAvatar = null;
    ((T) target).mName = null;
    ((T) target).mTime = null;
    ((T) target).mAvatarTag = null;
    ((T) target).mExpertTag = null;
  }
}
