/*
 * Binds the score row's label and score text to a UserScoreLayoutHolder, with lookups scoped to
 * the row view given as source. reset nulls both fields.
 */
package torritec.com.easestock.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class MeFragment$UserScoreLayoutHolder$$ViewInjector<T extends torritec.com.easestock.ui.fragment.MeFragment.UserScoreLayoutHolder> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_name, "field 'mTextName'");
        target.mTextName = finder.castView(view, R.id.text_name, "field 'mTextName'");
        // score must exist in the score row's layout, or findRequiredView fails naming mScore.
        view = finder.findRequiredView(source, R.id.score, "field 'mScore'");
        target.mScore = finder.castView(view, R.id.score, "field 'mScore'");
    }

    @Override public void reset(T target) {
        target.mTextName = null;
        target.mScore = null;
    }
}
