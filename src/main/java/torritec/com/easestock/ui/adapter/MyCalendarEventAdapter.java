/*
 * Shows submitted calendar events, or a single empty-state row, in a RecyclerView. items holds
 * either CalendarEventChance objects or one Empty marker. getItemViewType maps each item to
 * TYPE_EVENT or TYPE_EMPTY, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills only event rows. An event row opens MyCalendarEventStatusActivity for its bound event, and
 * the empty row's button opens BrokeTheNewsActivity for today.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.CalendarEventChance;
import torritec.com.easestock.ui.activity.BrokeTheNewsActivity;
import torritec.com.easestock.ui.activity.MyCalendarEventStatusActivity;
import torritec.com.easestock.ui.fragment.MyCalendarEventFragment;

public class MyCalendarEventAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_EVENT = 0;
    private static final int TYPE_EMPTY = 1;

    /**
     * Has nothing to bind; its only behaviour is the button handler that ButterKnife injects.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        @OnClick(R.id.button_broke_the_news)
        void onClick() {
            BrokeTheNewsActivity.start(activity, CalendarDay.today(), true);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            itemView.setOnClickListener(this::openEventStatus);
        }

        private void openEventStatus(View view) {
            MyCalendarEventStatusActivity.start(activity, event);
        }

        @InjectView(R.id.text_event_create_time) TextView mTextEventCreateTime;
        @InjectView(R.id.text_event_title) TextView mTextEventTitle;
        @InjectView(R.id.text_event_brief) TextView mTextEventBrief;
        @InjectView(R.id.image_event_status) ImageView mImageEventStatus;
        @InjectView(R.id.text_event_status) TextView mTextEventStatus;

        /**
         * Set on every bind; the row's click handler reads it to know which event to open.
         */
        private CalendarEventChance event;
    }

    /**
     * Marker object for the empty state; it carries no data and is recognised only through
     * instanceof.
     */
    private class Empty {}

    private MyCalendarEventFragment fragment;
    private Activity activity;
    private List<Object> items;

    public MyCalendarEventAdapter(MyCalendarEventFragment fragment) {
        this.fragment = fragment;
        // The activity is read once here, so the fragment must already be attached when the
        // adapter is built, or activity stays null.
        this.activity = fragment.getActivity();
        this.items = new ArrayList<>();
    }

    public void setEvents(List<CalendarEventChance> events) {
        // A null or empty list switches to the empty state instead of showing no rows, so an empty
        // result leaves one item, the Empty marker.
        if (events == null || events.isEmpty()) {
            showEmpty();
            return;
        }
        items.clear();
        items.addAll(events);
        notifyDataSetChanged();
    }

    public void showEmpty() {
        // Clearing first makes the Empty marker the only item, so getItemCount returns 1.
        items.clear();
        items.add(new Empty());
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        int viewType;
        if (item instanceof Empty) {
            viewType = TYPE_EMPTY;
        } else if (item instanceof CalendarEventChance) {
            viewType = TYPE_EVENT;
        } else {
            // items receives only CalendarEventChance objects or Empty through setEvents and
            // showEmpty, so this branch rejects any other type.
            throw new IllegalArgumentException("wrong item type");
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_EVENT:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_calendar_event, parent, false);
                holder = new ViewHolder(view);
                break;

            case TYPE_EMPTY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_event_empty_2, parent, false);
                holder = new EmptyViewHolder(view);
                break;

            default:
                throw new IllegalArgumentException("wrong item type");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            CalendarEventChance chance = (CalendarEventChance) items.get(position);
            // Keeps the first ten characters of updateTime after a fixed label. A value shorter
            // than ten characters throws StringIndexOutOfBoundsException.
            viewHolder.mTextEventCreateTime.setText("提交时间：" + chance.updateTime.substring(0, 10));
            viewHolder.mTextEventTitle.setText(chance.title);
            viewHolder.mTextEventBrief.setText(chance.content);
            // Statuses 0 and 1 show the auditing or approved icon and hide the status text. Status
            // 2 shows the not-approved icon and the feedback text. The text is hidden or shown on
            // every bind because a recycled holder may still show an earlier row's feedback. Any
            // other status throws.
            switch (chance.status) {
                case 0:
                    viewHolder.mImageEventStatus.setImageResource(R.drawable.ic_auditing);
                    viewHolder.mTextEventStatus.setVisibility(View.GONE);
                    break;

                case 1:
                    viewHolder.mImageEventStatus.setImageResource(R.drawable.ic_audit_approved);
                    viewHolder.mTextEventStatus.setVisibility(View.GONE);
                    break;

                case 2:
                    viewHolder.mImageEventStatus.setImageResource(R.drawable.ic_audit_not_approved);
                    viewHolder.mTextEventStatus.setText(chance.feedback);
                    viewHolder.mTextEventStatus.setVisibility(View.VISIBLE);
                    break;

                default:
                    throw new IllegalStateException("Should not go here");
            }
            viewHolder.event = chance;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
