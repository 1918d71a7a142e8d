/*
 * Binds the settings screen's title text and back button into the activity's fields, and sends
 * back-button clicks to onBackButtonClicked. reset clears both fields again.
 */
package torritec.com.easestock.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class SettingActivity$$ViewInjector<T extends SettingActivity>
        implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View localView =(View) finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
        target.mTextTitle = ((TextView)finder.castView(localView, R.id.text_title, "field 'mTextTitle'"));
        // The description names both the field and the click method, so a missing button_back view
        // is reported against both bindings.
        localView =(View) finder.findRequiredView(source, R.id.button_back, "field 'mButtonBack' and method 'onBackButtonClicked'");
        target.mButtonBack = ((ImageView)finder.castView(localView, R.id.button_back, "field 'mButtonBack'"));
        // The listener keeps this target, so each click calls back into this activity.
        localView.setOnClickListener(new SettingActivity$$ViewInjector$1(this, target));
    }

    @Override
    public void reset(T target)
    {
        target.mTextTitle = null;
        target.mButtonBack = null;
    }
}
