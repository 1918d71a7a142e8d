/*
 * Binds the three views of an expert row (avatar, name and follower count) into an
 * ExpertViewHolder by resource id, and clears them again in reset. A missing id makes
 * findRequiredView throw instead of leaving a null field.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class GlobalResearchAdapter$ExpertViewHolder$$ViewInjector<T extends torritec.com.easestock.ui.adapter.GlobalResearchAdapter.ExpertViewHolder>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, T target, final Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
		target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
		view = finder.findRequiredView(source, R.id.expert_name, "field 'expertName'");
		target.expertName = finder.castView(view, R.id.expert_name, "field 'expertName'");
		view = finder.findRequiredView(source, R.id.followSum, "field 'followSum'");
		target.followSum = finder.castView(view, R.id.followSum, "field 'followSum'");
	}

	/**
	 * Nulls each field that inject set, so the holder keeps no view references afterwards.
	 */
	@Override
	public void reset(T target) {
		target.avatar = null;
		target.expertName = null;
		target.followSum = null;
	}
}
