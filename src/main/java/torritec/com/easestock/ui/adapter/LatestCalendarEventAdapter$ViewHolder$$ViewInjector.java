/*
 * Binds the five text views of a calendar-event row onto a LatestCalendarEventAdapter.ViewHolder.
 * inject runs once, from the holder's constructor, and fills each field in turn. reset later nulls
 * the same five fields, so any field added to one method must be added to the other.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class LatestCalendarEventAdapter$ViewHolder$$ViewInjector<T extends LatestCalendarEventAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is first fetched as required, which fails with the field name in the message if
    // the id is absent from the row layout. It is then cast to the field's declared type, which
    // fails if the layout holds a different view class under that id.
    view = finder.findRequiredView(source, R.id.text_event_occur_time, "field 'mTextEventOccurTime'");
    target.mTextEventOccurTime = finder.castView(view, R.id.text_event_occur_time, "field 'mTextEventOccurTime'");
    view = finder.findRequiredView(source, R.id.text_event_title, "field 'mTextEventTitle'");
    target.mTextEventTitle = finder.castView(view, R.id.text_event_title, "field 'mTextEventTitle'");
    view = finder.findRequiredView(source, R.id.text_event_brief, "field 'mTextEventBrief'");
    target.mTextEventBrief = finder.castView(view, R.id.text_event_brief, "field 'mTextEventBrief'");
    view = finder.findRequiredView(source, R.id.text_event_creator, "field 'mTextEventCreator'");
    target.mTextEventCreator = finder.castView(view, R.id.text_event_creator, "field 'mTextEventCreator'");
    view = finder.findRequiredView(source, R.id.text_event_create_time, "field 'mTextEventCreateTime'");
    target.mTextEventCreateTime = finder.castView(view, R.id.text_event_create_time, "field 'mTextEventCreateTime'");
  }

  /**
   * Drops every reference set by inject so the holder no longer keeps the row's views.
   */
  @Override public void reset(T target) {
    target.mTextEventOccurTime = null;
    target.mTextEventTitle = null;
    target.mTextEventBrief = null;
    target.mTextEventCreator = null;
    target.mTextEventCreateTime = null;
  }
}
