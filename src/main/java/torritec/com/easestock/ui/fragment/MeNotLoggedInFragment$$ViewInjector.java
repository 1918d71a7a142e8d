/*
 * Binds the logged-out layout's settings button and avatar to MeNotLoggedInFragment, finding each
 * by id inside the given source. It also routes the settings button's clicks to
 * onSettingsButtonClicked. reset nulls both fields.
 */
package torritec.com.easestock.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class MeNotLoggedInFragment$$ViewInjector<T extends torritec.com.easestock.ui.fragment.MeNotLoggedInFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup gives both the field and the click target, which is why the description names
        // both.
        view = finder.findRequiredView(source, R.id.button_settings, "field 'mButtonSettings' and method 'onSettingsButtonClicked'");
        target.mButtonSettings = finder.castView(view, R.id.button_settings, "field 'mButtonSettings'");
        // Rapid repeat taps are filtered out, so settings opens once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSettingsButtonClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.image_avatar, "field 'mImageAvatar'");
        target.mImageAvatar = finder.castView(view, R.id.image_avatar, "field 'mImageAvatar'");
    }

    /**
     * Listeners are not removed; they leave with the discarded views.
     */
    @Override public void reset(T target) {
        target.mButtonSettings = null;
        target.mImageAvatar = null;
    }
}
