/*
 * Feeds a RecyclerView with calendar events, or with a single placeholder row when there are none.
 * setEvents replaces the list and appendEvents adds a page to it. Both drop events without
 * eventJson and then refresh the whole view. Because items holds either CalendarEvent objects or
 * one Empty marker, getItemViewType, onCreateViewHolder and onBindViewHolder must all agree on
 * that split. Event rows open the topic detail screen. The placeholder's button opens the
 * broke-the-news screen.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.CalendarEvent;
import torritec.com.easestock.VO.CalendarEventListResult;
import torritec.com.easestock.VO.MemberInfo;
import torritec.com.easestock.ui.activity.BrokeTheNewsActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.ui.fragment.LatestCalendarEventFragment;

public class LatestCalendarEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;

    private LatestCalendarEventFragment fragment;

    /**
     * Holds CalendarEvent objects or a lone Empty marker, which getItemViewType uses to choose the
     * row layout.
     */
    private List<Object> items;

    /**
     * Creator lookup by member id. setEvents replaces it, and appendEvents merges each new page
     * into it.
     */
    private Map<Long, MemberInfo> memberInfos;

    /**
     * Becomes true once any non-empty page has been shown, so an empty later page does not swap
     * the list for the placeholder.
     */
    private boolean loaded = false;

    private static final int TYPE_EVENT = 0;

    private static final int TYPE_EMPTY = 1;

    // Placeholder item shown when there are no events
    private class Empty{

    }

    public LatestCalendarEventAdapter(LatestCalendarEventFragment fragment){
        this.fragment = fragment;
        // The activity is captured once here. The fragment should be attached when the adapter is
        // built, because every intent later starts from this reference.
        this.activity = fragment.getActivity();
        items = new ArrayList<>();
    }

    /**
     * Replaces the whole list with one marker, so getItemCount returns 1 and a single empty row is
     * drawn.
     */
    public void showEmpty(){
        items.clear();
        items.add(new Empty());
        notifyDataSetChanged();
    }

    /**
     * A null result, a null list or an empty list all fall back to the placeholder. In that case
     * memberInfos and loaded keep their earlier values.
     */
    public void setEvents(CalendarEventListResult calendarEventListResult){
        if(calendarEventListResult == null || calendarEventListResult.calendarEventList == null ||
                calendarEventListResult.calendarEventList.isEmpty()){
            showEmpty();
            return;
        }
        memberInfos = calendarEventListResult.memberInfoMap;
        items.clear();
        items.addAll(calendarEventListResult.calendarEventList);
        Iterator<Object> it = items.iterator();
        while(it.hasNext()){
            Object item = it.next();
            // Only the new list is present at this point, because items was cleared first. An
            // event without eventJson is removed, since binding reads its title, brief and topic
            // id.
            if(((CalendarEvent)item).eventJson==null)
                it.remove();
        }

        loaded = true;
        notifyDataSetChanged();
    }

    public void appendEvents(CalendarEventListResult calendarEventListResult){
        if(calendarEventListResult == null || calendarEventListResult.calendarEventList == null ||
                calendarEventListResult.calendarEventList.isEmpty()){
            // An empty page after data, or after the placeholder, changes nothing. Only a
            // still-empty, never-loaded adapter shows the placeholder.
            if(!items.isEmpty() || loaded)
                return;
            showEmpty();
            return;
        }

        // Merges this page's members into the map set by setEvents, creating it if none was set.
        // An entry for a member id already in the map is overwritten.
        if(memberInfos == null)
            memberInfos = new HashMap<>();
        memberInfos.putAll(calendarEventListResult.memberInfoMap);
        items.addAll(calendarEventListResult.calendarEventList);
        // Filters the whole list again, not only the new page, drops the placeholder and casts
        // every other item to CalendarEvent.
        Iterator<Object> it = items.iterator();
        while(it.hasNext()){
            Object item = it.next();
            if(item instanceof Empty || ((CalendarEvent)item).eventJson==null)
                it.remove();
        }

        loaded = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if(item instanceof Empty)
            return TYPE_EMPTY;
        if(item instanceof CalendarEvent)
            return TYPE_EVENT;

        // Only these two item classes are expected; anything else stops here.
        throw new IllegalArgumentException("wrong item type");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case TYPE_EVENT:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_calendar_event, parent, false);
                return new ViewHolder(view);
            case TYPE_EMPTY:
                View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_event_empty_2, parent, false);
                return new EmptyViewHolder(emptyView);
        }
        // Reached only for a view type that getItemViewType never returns.
        throw new IllegalArgumentException("wrong item type");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows carry no data, so only event rows are bound.
        if(holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder)holder;
            CalendarEvent calendarEvent = (CalendarEvent)items.get(position);
            // Only the first ten characters of the time string are shown. A string shorter than
            // ten characters throws StringIndexOutOfBoundsException.
            viewHolder.mTextEventOccurTime.setText("事件将发生于："+calendarEvent.beginDateTime.substring(0, 10));
            viewHolder.mTextEventTitle.setText(calendarEvent.eventJson.title);
            viewHolder.mTextEventBrief.setText(calendarEvent.eventJson.brief);
            // A member id that has no entry in the map falls back to the generic creator label
            // below.
            MemberInfo memberInfo = memberInfos.get(calendarEvent.memberId);
            if(memberInfo!=null)
                viewHolder.mTextEventCreator.setText("爆料人："+memberInfo.nickname);
            else
                viewHolder.mTextEventCreator.setText("爆料人：易选股用户");
            viewHolder.mTextEventCreateTime.setText("爆料时间："+calendarEvent.reportDateTime.substring(0, 10));
            // Holders are recycled, so the topic id is rebound on every bind. A click then opens
            // the topic of the row currently shown.
            viewHolder.topicId = calendarEvent.eventJson.topicId;
        }
    }

    @Override
    public int getItemCount() {
        // This count includes the placeholder, so an empty result still gives one row.
        return items.size();
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        @OnClick(R.id.button_broke_the_news)
        void onBrokeNewsClicked() {
            // Opens the broke-the-news screen from the adapter's activity.
            BrokeTheNewsActivity.start(activity, CalendarDay.a(), true);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.text_event_occur_time)
        TextView mTextEventOccurTime;
        @InjectView(R.id.text_event_title)
        TextView mTextEventTitle;
        @InjectView(R.id.text_event_brief)
        TextView mTextEventBrief;
        @InjectView(R.id.text_event_creator)
        TextView mTextEventCreator;
        @InjectView(R.id.text_event_create_time)
        TextView mTextEventCreateTime;

        private long topicId;

        ViewHolder(View view){
            super(view);
            ButterKnife.inject(this, view);

            // The listener is set once per holder. It reads topicId when the click happens, not
            // when the holder is created.
            itemView.setOnClickListener(v -> openTopicDetail(v));
        }

        private void openTopicDetail(View v) {
            Intent i = new Intent(activity, TopicDetailActivity.class);
            // The id is passed as a string extra under the key "topicId".
            i.putExtra("topicId", String.valueOf(topicId));
            activity.startActivity(i);
        }
    }
}
