package torritec.com.easestock.ui.adapter;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

/**
 * Assigns this holder's three view fields by id when ButterKnife.inject runs in the
 * ExpertViewHolder constructor. Each view must exist in search_expert_item with a type that fits
 * its field, or the assignment throws ClassCastException.
 */
public class GlobalResearchAllAdapter$ExpertViewHolder$$ViewInjector<T extends GlobalResearchAllAdapter.ExpertViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.avatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
    target.expertName = finder.castView(finder.findRequiredView(source, R.id.expert_name, "field 'expertName'"), R.id.expert_name, "field 'expertName'");
    target.followSum = finder.castView(finder.findRequiredView(source, R.id.followSum, "field 'followSum'"), R.id.followSum, "field 'followSum'");
  }

  /**
   * Nulls the fields so the holder no longer references the inflated views.
   */
  @Override public void reset(T target) {
    target.avatar = null;
    target.expertName = null;
    target.followSum = null;
  }
}
