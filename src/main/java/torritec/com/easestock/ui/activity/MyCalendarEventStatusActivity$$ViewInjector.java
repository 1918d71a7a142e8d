/*
 * Binds MyCalendarEventStatusActivity's view fields to its layout and clears them again. inject
 * looks up each id in source through the Finder, requires the view to exist and casts it to the
 * field's type. The quoted field name only labels the Finder's error message. reset undoes the
 * field bindings but not the click listener.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class MyCalendarEventStatusActivity$$ViewInjector<T extends MyCalendarEventStatusActivity>
        implements ButterKnife.Injector<T> {
    /**
     * Binds the six TextViews by id, then wires button_back to onBackClicked through the listener
     * class.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with a message naming mTextTitle when text_title is missing from
        // the layout, and castView then checks that the view is a TextView. The next five lines
        // repeat this pattern for the other ids.
        target.mTextTitle = ((TextView) finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'"));
        target.mTextEventStatus = ((TextView) finder.castView(finder.findRequiredView(source, R.id.text_event_status, "field 'mTextEventStatus'"), R.id.text_event_status, "field 'mTextEventStatus'"));
        target.mTextEventOccurTime = ((TextView) finder.castView(finder.findRequiredView(source, R.id.text_event_occur_time, "field 'mTextEventOccurTime'"), R.id.text_event_occur_time, "field 'mTextEventOccurTime'"));
        target.mTextEventEndTime = ((TextView) finder.castView(finder.findRequiredView(source, R.id.text_event_end_time, "field 'mTextEventEndTime'"), R.id.text_event_end_time, "field 'mTextEventEndTime'"));
        target.mTextEventTitle = ((TextView) finder.castView(finder.findRequiredView(source, R.id.text_event_title, "field 'mTextEventTitle'"), R.id.text_event_title, "field 'mTextEventTitle'"));
        target.mTextEventContent = ((TextView) finder.castView(finder.findRequiredView(source, R.id.text_event_content, "field 'mTextEventContent'"), R.id.text_event_content, "field 'mTextEventContent'"));
        // The back button is not stored in any field; only its listener is set, built from this
        // injector and the target.
        finder.findRequiredView(source, R.id.button_back, "method 'onClick'").setOnClickListener(new MyCalendarEventStatusActivity$$ViewInjector$1(this, target));
    }

    @Override
    public void reset(T target) {
        target.mTextTitle = null;
        target.mTextEventStatus = null;
        target.mTextEventOccurTime = null;
        target.mTextEventEndTime = null;
        target.mTextEventTitle = null;
        target.mTextEventContent = null;
    }
}
