/*
 * Binds InfoDetailActivity's title-bar and source-link views from the inflated layout and attaches
 * the back-button listener. inject must run after setContentView, because every lookup is required
 * and fails when the id is missing. reset sets the five bound fields back to null.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class InfoDetailActivity$$ViewInjector<T extends InfoDetailActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Each field is found by id and cast to its declared widget type; the quoted description
        // names the field in the error raised when the view is missing or has another type.
        target.mTextMargin = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_margin, "field 'mTextMargin'"),
                R.id.text_margin, "field 'mTextMargin'");
        target.mGoToSource = (TextView) finder.castView(finder.findRequiredView(source, R.id.go_to_source, "field 'mGoToSource'"),
                R.id.go_to_source, "field 'mGoToSource'");
        target.mTextTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"),
                R.id.text_title, "field 'mTextTitle'");
        target.mButtonTitleBarRightImage =
                (ImageView) finder.castView(finder.findRequiredView(source, R.id.button_title_bar_right_image,
                        "field 'mButtonTitleBarRightImage'"), R.id.button_title_bar_right_image,
                        "field 'mButtonTitleBarRightImage'");
        target.mButtonTitleBarRightText = (TextView) finder.castView(finder
                        .findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'"),
                R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
        (finder.findRequiredView(source, R.id.button_back, "method 'back'"))
                .setOnClickListener(new InfoDetailActivity$$ViewInjector$1(this, target));
    }

    @Override
    public void reset(T t) {
        t.mTextMargin = null;
        t.mGoToSource = null;
        t.mTextTitle = null;
        t.mButtonTitleBarRightImage = null;
        t.mButtonTitleBarRightText = null;
    }
}
