/*
 * Connects BrokeTheNewsActivity's layout to the activity: inject stores six views in its fields
 * and routes clicks from four views to its single onClick method, and reset clears those fields
 * again. The activity calls ButterKnife.inject(this) right after setContentView, and that call
 * leads here. Each lookup uses findRequiredView, so a layout missing any of these ids fails at
 * inject time, and the quoted description string is what names the field or method in that error.
 * The click listeners are ButterKnife's DebouncingOnClickListener, which drops rapid repeat
 * clicks.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class BrokeTheNewsActivity$$ViewInjector<T extends BrokeTheNewsActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The right title bar view is both stored and clickable, so the one lookup feeds the cast
        // and then the listener, and its description names both uses.
        view = finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText' and method 'onClick'");
        target.mButtonTitleBarRightText = finder.castView(view, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
        target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
        view = finder.findRequiredView(source, R.id.text_occurrence_time, "field 'mTextOccurrenceTime'");
        target.mTextOccurrenceTime = finder.castView(view, R.id.text_occurrence_time, "field 'mTextOccurrenceTime'");
        view = finder.findRequiredView(source, R.id.text_end_time, "field 'mTextEndTime'");
        target.mTextEndTime = finder.castView(view, R.id.text_end_time, "field 'mTextEndTime'");
        view = finder.findRequiredView(source, R.id.input_event_title, "field 'mInputEventTitle'");
        target.mInputEventTitle = finder.castView(view, R.id.input_event_title, "field 'mInputEventTitle'");
        view = finder.findRequiredView(source, R.id.input_event_content, "field 'mInputEventContent'");
        target.mInputEventContent = finder.castView(view, R.id.input_event_content, "field 'mInputEventContent'");
        // The back, occurrence-time and end-time buttons are only click sources and are not kept
        // in fields. Every listener calls the same onClick, which tells the views apart by id.
        view = finder.findRequiredView(source, R.id.button_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.button_occurrence_time, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.button_end_time, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the six field references are cleared. The click listeners set in inject stay
        // attached to their views.
        target.mButtonTitleBarRightText = null;
        target.mTextTitle = null;
        target.mTextOccurrenceTime = null;
        target.mTextEndTime = null;
        target.mInputEventTitle = null;
        target.mInputEventContent = null;
    }
}
