/*
 * Binds AddInvestActivity's ten view fields to the views in its layout and attaches click
 * listeners to five of them. inject looks up each view by id through the ButterKnife Finder, casts
 * it to the field's type and stores it. The description string names the field and method for the
 * error raised when a view is missing or has the wrong type. reset clears every field so the
 * activity stops holding its views. inject needs the content view to be set first, which onCreate
 * does before calling ButterKnife.inject.
 */
package torritec.com.easestock.ui.activity;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class AddInvestActivity$$ViewInjector<T extends AddInvestActivity> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T activity, final Object source) {
		android.view.View view;
		// Cancel, send, add_stock, add_combination and add_theme each get their own listener
		// instance, which calls the matching activity method.
		view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'cancel'");
		activity.mCancel = (android.widget.LinearLayout) finder.castView(view, R.id.cancel, "field 'mCancel'");
		view.setOnClickListener(new torritec.com.easestock.ui.activity.AddInvestActivity$$ViewInjector$1(this, activity));

		view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
		activity.mTitle = (android.widget.TextView) finder.castView(view, R.id.title, "field 'mTitle'");

		view = finder.findRequiredView(source, R.id.send, "field 'mSend' and method 'send'");
		activity.mSend = (android.widget.LinearLayout) finder.castView(view, R.id.send, "field 'mSend'");
		view.setOnClickListener(new torritec.com.easestock.ui.activity.AddInvestActivity$$ViewInjector$2(this, activity));

		view = finder.findRequiredView(source, R.id.inputText, "field 'mInputText'");
		// Both text inputs take emoji. Their 20 and 500 character limits are applied by the
		// activity's watchers, not here.
		activity.mInputText = (com.rockerhieu.emojicon.EmojiconEditText) finder.castView(view, R.id.inputText, "field 'mInputText'");

		view = finder.findRequiredView(source, R.id.count_text, "field 'mCountText'");
		activity.mCountText = (android.widget.TextView) finder.castView(view, R.id.count_text, "field 'mCountText'");

		view = finder.findRequiredView(source, R.id.add_stock, "field 'mAddStock' and method 'addStock'");
		activity.mAddStock = (android.widget.LinearLayout) finder.castView(view, R.id.add_stock, "field 'mAddStock'");
		view.setOnClickListener(new torritec.com.easestock.ui.activity.AddInvestActivity$$ViewInjector$3(this, activity));

		view = finder.findRequiredView(source, R.id.add_combination, "field 'mAddCombination' and method 'addCombination'");
		activity.mAddCombination = (android.widget.LinearLayout) finder.castView(view, R.id.add_combination, "field 'mAddCombination'");
		view.setOnClickListener(new torritec.com.easestock.ui.activity.AddInvestActivity$$ViewInjector$4(this, activity));

		view = finder.findRequiredView(source, R.id.add_theme, "field 'mAddTheme' and method 'addTheme'");
		activity.mAddTheme = (android.widget.LinearLayout) finder.castView(view, R.id.add_theme, "field 'mAddTheme'");
		view.setOnClickListener(new torritec.com.easestock.ui.activity.AddInvestActivity$$ViewInjector$5(this, activity));

		view = finder.findRequiredView(source, R.id.inputTextTitle, "field 'mInputTextTitle'");
		activity.mInputTextTitle = (com.rockerhieu.emojicon.EmojiconEditText) finder.castView(view, R.id.inputTextTitle, "field 'mInputTextTitle'");

		view = finder.findRequiredView(source, R.id.count_text_Title, "field 'mCountTextTitle'");
		activity.mCountTextTitle = (android.widget.TextView) finder.castView(view, R.id.count_text_Title, "field 'mCountTextTitle'");
	}

	@Override
	public void reset(final T activity) {
		// Nulls each field that inject set. Listeners already attached to the views are left in
		// place.
		activity.mCancel = null;
		activity.mTitle = null;
		activity.mSend = null;
		activity.mInputText = null;
		activity.mCountText = null;
		activity.mAddStock = null;
		activity.mAddCombination = null;
		activity.mAddTheme = null;
		activity.mInputTextTitle = null;
		activity.mCountTextTitle = null;
	}
}
