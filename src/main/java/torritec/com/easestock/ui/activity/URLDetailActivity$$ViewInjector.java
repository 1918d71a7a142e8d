/*
 * Binds URLDetailActivity's title text, right-side image and right-side text fields through
 * ButterKnife and wires the back button to onBackClicked. inject must run before the activity
 * touches these fields. reset clears the three fields but leaves the back button's listener
 * attached.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class URLDetailActivity$$ViewInjector<T extends URLDetailActivity> implements ButterKnife.Injector<T>
{
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source)
	{
		// The description string names the field in the error raised when the id is missing or the
		// view has the wrong type.
		target.mTextTitle = (TextView) finder.castView(
				finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"),
				R.id.text_title,
				"field 'mTextTitle'");
		target.mButtonTitleBarRightImage = (ImageView) finder.castView(
				finder.findRequiredView(source,
						R.id.button_title_bar_right_image,
						"field 'mButtonTitleBarRightImage'"),
				R.id.button_title_bar_right_image,
				"field 'mButtonTitleBarRightImage'");
		target.mButtonTitleBarRightText = (TextView) finder.castView(
				finder.findRequiredView(source,
						R.id.button_title_bar_right_text,
						"field 'mButtonTitleBarRightText'"),
				R.id.button_title_bar_right_text,
				"field 'mButtonTitleBarRightText'");
		(finder.findRequiredView(source, R.id.button_back, "method 'back'"))
				.setOnClickListener(new DebouncingOnClickListener()
				{
					// DebouncingOnClickListener delivers clicks through doClick and drops rapid
					// repeat clicks, so a double tap does not run the back action twice.
					@Override
					public void doClick(View p0)
					{
						target.onBackClicked();
					}
				});
	}

	@Override
	public void reset(T target)
	{
		target.mTextTitle = null;
		target.mButtonTitleBarRightImage = null;
		target.mButtonTitleBarRightText = null;
	}
}
