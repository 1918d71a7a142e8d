/*
 * Binds TopicListActivity's five view fields through ButterKnife. inject looks up each required
 * view in the source by id, casts it to the field's type and assigns it, and reset nulls the same
 * fields.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class TopicListActivity$$ViewInjector<T extends TopicListActivity> implements ButterKnife.Injector<T>
{
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source)
	{
		// The description string names the field in the error raised when the id is missing or the
		// view has the wrong type.
		target.back = (ImageView) finder.castView(finder.findRequiredView(source, R.id.button_back, "field 'back'"), R.id.button_back, "field 'back'");
		target.title = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'title'"), R.id.text_title, "field 'title'");
		target.hitTab = (TextView) finder.castView(finder.findRequiredView(source, R.id.hit_tab, "field 'hitTab'"), R.id.hit_tab, "field 'hitTab'");
		target.followTab = (TextView) finder.castView(finder.findRequiredView(source, R.id.follow_tab, "field 'followTab'"), R.id.follow_tab, "field 'followTab'");
		target.allTab = (TextView) finder.castView(finder.findRequiredView(source, R.id.all_tab, "field 'allTab'"), R.id.all_tab, "field 'allTab'");
	}

	@Override
	public void reset(T target)
	{
		// Dropping the references lets the views be released once the target no longer holds the
		// layout.
		target.back = null;
		target.title = null;
		target.hitTab = null;
		target.followTab = null;
		target.allTab = null;
	}
}
