/*
 * Looks up the five views of a calendar event row and assigns them to the holder's fields, and
 * reset sets each back to null so the holder keeps no views afterwards.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class MyCalendarEventAdapter$ViewHolder$$ViewInjector<T extends MyCalendarEventAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T holder, Object source) {
        // Each lookup throws if the view is missing from the row layout or is not of the field's
        // type, so the layout and the holder's field types must stay in step.
        holder.mTextEventCreateTime = finder.castView(finder.findRequiredView(source, R.id.text_event_create_time, "field 'mTextEventCreateTime'"), R.id.text_event_create_time, "field 'mTextEventCreateTime'");
        holder.mTextEventTitle = finder.castView(finder.findRequiredView(source, R.id.text_event_title, "field 'mTextEventTitle'"), R.id.text_event_title, "field 'mTextEventTitle'");
        holder.mTextEventBrief = finder.castView(finder.findRequiredView(source, R.id.text_event_brief, "field 'mTextEventBrief'"), R.id.text_event_brief, "field 'mTextEventBrief'");
        holder.mImageEventStatus = finder.castView(finder.findRequiredView(source, R.id.image_event_status, "field 'mImageEventStatus'"), R.id.image_event_status, "field 'mImageEventStatus'");
        holder.mTextEventStatus = finder.castView(finder.findRequiredView(source, R.id.text_event_status, "field 'mTextEventStatus'"), R.id.text_event_status, "field 'mTextEventStatus'");
    }

    @Override public void reset(T holder) {
        holder.mTextEventCreateTime = null;
        holder.mTextEventTitle = null;
        holder.mTextEventBrief = null;
        holder.mImageEventStatus = null;
        holder.mTextEventStatus = null;
    }
}
