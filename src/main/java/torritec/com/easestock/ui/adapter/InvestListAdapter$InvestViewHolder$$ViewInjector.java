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
    target.mTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mStockName1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.stock_name1, "field 'mStockName1'"), R.id.stock_name1, "field 'mStockName1'");
    target.mStockName2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.stock_name2, "field 'mStockName2'"), R.id.stock_name2, "field 'mStockName2'");
    target.mStockName3 = (TextView) finder.castView(finder.findRequiredView(source, R.id.stock_name3, "field 'mStockName3'"), R.id.stock_name3, "field 'mStockName3'");
    target.mRangeName = (TextView) finder.castView(finder.findRequiredView(source, R.id.range_name, "field 'mRangeName'"), R.id.range_name, "field 'mRangeName'");
    target.mRange = (TextView) finder.castView(finder.findRequiredView(source, R.id.range, "field 'mRange'"), R.id.range, "field 'mRange'");
    target.mStocks = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.stocks, "field 'mStocks'"), R.id.stocks, "field 'mStocks'");
    target.mAvatar = (CircleImageView) finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'"), R.id.avatar, "field 'mAvatar'");
    target.mName = (TextView) finder.castView(finder.findRequiredView(source, R.id.name, "field 'mName'"), R.id.name, "field 'mName'");
    target.mTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.time, "field 'mTime'"), R.id.time, "field 'mTime'");
    target.mAvatarTag = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.avatar_tag, "field 'mAvatarTag'"), R.id.avatar_tag, "field 'mAvatarTag'");
    target.mExpertTag = (ImageView) finder.castView(finder.findRequiredView(source, R.id.expert_tag, "field 'mExpertTag'"), R.id.expert_tag, "field 'mExpertTag'");
  }

  /**
   * Clears every injected field so the holder no longer holds its views.
   */
  @Override
  public void reset(T target) {
    target.mTitle = null;
    target.mStockName1 = null;
    target.mStockName2 = null;
    target.mStockName3 = null;
    target.mRangeName = null;
    target.mRange = null;
    target.mStocks = null;
    target.mAvatar = null;
    target.mName = null;
    target.mTime = null;
    target.mAvatarTag = null;
    target.mExpertTag = null;
  }
}
