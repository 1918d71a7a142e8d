/*
 * Binds CalendarEventMessageActivity's title text, tab layout and pager to its fields and sends
 * clicks on the back button to onBackClicked. reset then nulls those three fields. Each lookup is
 * required, so a missing id fails when ButterKnife.inject runs in the activity's onCreate.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class CalendarEventMessageActivity$$ViewInjector<T extends CalendarEventMessageActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
        target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
        view = finder.findRequiredView(source, R.id.viewpager_tabs, "field 'mViewpagerTabs'");
        target.mViewpagerTabs = finder.castView(view, R.id.viewpager_tabs, "field 'mViewpagerTabs'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
        target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
        // The back button is a click source only and is not stored. DebouncingOnClickListener
        // drops rapid repeat taps before they reach onBackClicked.
        view = finder.findRequiredView(source, R.id.button_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared. The back button keeps its listener.
        target.mTextTitle = null;
        target.mViewpagerTabs = null;
        target.mViewpager = null;
    }
}
