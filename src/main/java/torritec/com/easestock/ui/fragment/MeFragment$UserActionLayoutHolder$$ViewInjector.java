/*
 * Binds one action row's label and notification dot to a UserActionLayoutHolder, looking the ids
 * up only inside the row view passed as source. Because lookup is scoped to that row, every row
 * can reuse the same ids. reset nulls both fields.
 */
package torritec.com.easestock.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class MeFragment$UserActionLayoutHolder$$ViewInjector<T extends torritec.com.easestock.ui.fragment.MeFragment.UserActionLayoutHolder> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The source is the row layout, not the fragment root, so text_name resolves to this row's
        // label only.
        view = finder.findRequiredView(source, R.id.text_name, "field 'mTextName'");
        target.mTextName = finder.castView(view, R.id.text_name, "field 'mTextName'");
        view = finder.findRequiredView(source, R.id.image_new_notification, "field 'mImageNotificationCircle'");
        target.mImageNotificationCircle = finder.castView(view, R.id.image_new_notification, "field 'mImageNotificationCircle'");
    }

    @Override public void reset(T target) {
        target.mTextName = null;
        target.mImageNotificationCircle = null;
    }
}
