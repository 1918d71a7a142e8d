/*
 * Fills the six view fields of an ExpertViewHolder from its row view, and clears them again.
 * inject looks up each id with findRequiredView and then casts the view to the field's type. reset
 * sets the same six fields back to null.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class RcExpertListAdapter$ExpertViewHolder$$ViewInjector<T extends RcExpertListAdapter.ExpertViewHolder>
		implements ButterKnife.Injector<T> {

	/**
	 * Each lookup passes a description naming the target field, and ButterKnife uses that text in
	 * the error it raises when a required view is missing from the row.
	 */
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
		target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
		view = finder.findRequiredView(source, R.id.expert_name, "field 'expertName'");
		target.expertName = finder.castView(view, R.id.expert_name, "field 'expertName'");
		view = finder.findRequiredView(source, R.id.expert_tag, "field 'expertTag'");
		target.expertTag = finder.castView(view, R.id.expert_tag, "field 'expertTag'");
		view = finder.findRequiredView(source, R.id.introduction, "field 'introduction'");
		target.introduction = finder.castView(view, R.id.introduction, "field 'introduction'");
		view = finder.findRequiredView(source, R.id.topic_count, "field 'topicCount'");
		target.topicCount = finder.castView(view, R.id.topic_count, "field 'topicCount'");
		view = finder.findRequiredView(source, R.id.like_count, "field 'likeCount'");
		target.likeCount = finder.castView(view, R.id.like_count, "field 'likeCount'");
	}

	@Override
	public void reset(T target) {
		target.avatar = null;
		target.expertName = null;
		target.expertTag = null;
		target.introduction = null;
		target.topicCount = null;
		target.likeCount = null;
	}
}
