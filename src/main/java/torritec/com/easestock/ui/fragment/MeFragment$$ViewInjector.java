/*
 * Binds MeFragment's header views to its fields and wires its three header buttons to their click
 * methods, finding each view by id inside the source passed to inject. inject must run before the
 * fragment reads mImageAvatar, mTextNickname or mButtonEditNicknameNotify. The settings and edit
 * buttons get a listener but no field. reset nulls the three fields again.
 */
package torritec.com.easestock.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class MeFragment$$ViewInjector<T extends torritec.com.easestock.ui.fragment.MeFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted description names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.image_avatar, "field 'mImageAvatar'");
        target.mImageAvatar = finder.castView(view, R.id.image_avatar, "field 'mImageAvatar'");
        view = finder.findRequiredView(source, R.id.text_nickname, "field 'mTextNickname'");
        target.mTextNickname = finder.castView(view, R.id.text_nickname, "field 'mTextNickname'");
        // One lookup serves both the field and the listener, so the description names both.
        view = finder.findRequiredView(source, R.id.button_edit_nickname_notify, "field 'mButtonEditNicknameNotify' and method 'onEditUserNicknameNotifyClicked'");
        target.mButtonEditNicknameNotify = finder.castView(view, R.id.button_edit_nickname_notify, "field 'mButtonEditNicknameNotify'");
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so one tap
        // opens the editor once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEditUserNicknameNotifyClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.button_settings, "method 'onSettingsButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSettingsButtonClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.button_edit, "method 'onEditProfileButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEditProfileButtonClicked();
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners stay on views that are discarded together with
     * the view tree.
     */
    @Override public void reset(T target) {
        target.mImageAvatar = null;
        target.mTextNickname = null;
        target.mButtonEditNicknameNotify = null;
    }
}
