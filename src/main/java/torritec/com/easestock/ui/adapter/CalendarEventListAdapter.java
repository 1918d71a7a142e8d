/*
 * Feeds the investment calendar list with either the events for the chosen day or a single
 * placeholder row that offers to report news. Items are kept as plain Objects, and whether an
 * entry is an Empty marker or a CalendarEvent decides the view type, which picks the layout and
 * holder. Event rows show a title, a brief, up to three linked stocks or themes, and an icon
 * chosen by the event tag. Tapping a row opens its topic, and tapping a linked name opens the
 * stock or theme detail. All navigation goes through the InvestmentCalendarActivity passed to the
 * constructor.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.CalendarEvent;
import torritec.com.easestock.VO.CalendarEventStockEntityVO;
import torritec.com.easestock.ui.activity.BrokeTheNewsActivity;
import torritec.com.easestock.ui.activity.InvestmentCalendarActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;

public class CalendarEventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private InvestmentCalendarActivity activity;
    private static final int VIEW_TYPE_EVENT = 0;
    private static final int VIEW_TYPE_EMPTY = 1;

    /**
     * Holds either one Empty marker or only CalendarEvent objects, never a mix, because each
     * setter clears the list first.
     */
    private List<Object> items;

    /**
     * A marker type with no data; getItemViewType reads its presence as the empty state.
     */
    private class Empty {
    }

    public CalendarEventListAdapter(InvestmentCalendarActivity activity) {
        this.activity = activity;
        items = new ArrayList<>();
    }


    public void showEmptyState() {
        items.clear();
        items.add(new Empty());
        notifyDataSetChanged();
    }

    /**
     * A null or empty list becomes the placeholder row instead of zero rows.
     */
    public void setEvents(List<CalendarEvent> events) {
        if (events == null || events.isEmpty()) {
            showEmptyState();
            return;
        }

        items.clear();
        items.addAll(events);

        //remove no json items
        Iterator<Object> iterator = items.iterator();
        // Events without eventJson are dropped because binding reads brief, investStockList and
        // topicId from it. The cast holds because the list was just refilled with events only. If
        // every event lacks eventJson, the list ends with zero rows rather than the placeholder.
        while (iterator.hasNext()) {

            Object object = iterator.next();
            CalendarEvent calendarEvent = (CalendarEvent) object;
            if (calendarEvent.eventJson == null) {
                iterator.remove();
            }
        }


        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        Object item = items.get(position);
        if (item instanceof Empty) {
            return VIEW_TYPE_EMPTY;
        }

        if (item instanceof CalendarEvent) {
            return VIEW_TYPE_EVENT;
        }

        // Reached only if an object of another type gets into items.
        throw new IllegalArgumentException("wrong item type");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        View v;

        // Each view type gets its own layout and holder, and onBindViewHolder relies on the holder
        // class to tell the two apart.
        switch (viewType) {

            case VIEW_TYPE_EVENT:

                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_event, parent, false);
                holder = new ViewHolder(v);
                break;

            case VIEW_TYPE_EMPTY:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_event_empty, parent, false);
                holder = new EmptyViewHolder(v);
                break;

            default:
                throw new IllegalArgumentException("wrong item type");

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Empty holders need no binding, because their button was wired when the holder was
        // created.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            CalendarEvent event = (CalendarEvent) items.get(position);
            viewHolder.mTextEventTitle.setText(event.title);
            viewHolder.mTextEventContent.setText(event.eventJson.brief);
            // All three stock labels are hidden first because holders are reused. Without this, a
            // row with fewer stocks would keep labels from an earlier event.
            viewHolder.mTextStockName1.setVisibility(View.GONE);
            viewHolder.mTextStockName2.setVisibility(View.GONE);
            viewHolder.mTextStockName3.setVisibility(View.GONE);
            if (event.eventJson.investStockList != null) {
                // Up to three entries are shown, with label n showing index n-1, and entries after
                // the third are not displayed. For example, a list of two shows labels 1 and 2 and
                // leaves label 3 hidden.
                final List<CalendarEventStockEntityVO> investStockList = event.eventJson.investStockList;
                if (investStockList != null && investStockList.size() > 0) {
                    if (investStockList.size() > 0) {
                        viewHolder.mTextStockName1.setVisibility(View.VISIBLE);
                        viewHolder.mTextStockName1.setText(investStockList.get(0).getObjectName());
                        // The listener captures this event's list, and a later bind replaces the
                        // listener, so a tap opens the entry currently shown.
                        viewHolder.mTextStockName1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String stockId = Integer.toString(investStockList.get(0).getObjectId());
                                int type = investStockList.get(0).getType();
                                openDetail(type, stockId);
                            }
                        });
                    }
                    if (investStockList.size() > 1) {
                        viewHolder.mTextStockName2.setVisibility(View.VISIBLE);
                        viewHolder.mTextStockName2.setText(investStockList.get(1).getObjectName());
                        viewHolder.mTextStockName2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String stockId = Integer.toString(investStockList.get(1).getObjectId());
                                int type = investStockList.get(1).getType();
                                openDetail(type, stockId);
                            }
                        });
                    }
                    if (investStockList.size() > 2) {
                        viewHolder.mTextStockName3.setVisibility(View.VISIBLE);
                        viewHolder.mTextStockName3.setText(investStockList.get(2).getObjectName());
                        viewHolder.mTextStockName3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String stockId = Integer.toString(investStockList.get(2).getObjectId());
                                int type = investStockList.get(2).getType();
                                openDetail(type, stockId);
                            }
                        });
                    }
                    if (investStockList.size() > 3) {
                    }
                }
            }
            // Four known tag values each choose their own icon. Any other tag, including null,
            // falls through to the generic icon, because the literal is the receiver of equals.
            if ("消息".equals(event.eventTag)) {
                viewHolder.mImageEventType.setImageResource(R.drawable.ic_calendar_event_message);
            } else if ("重磅".equals(event.eventTag)) {
                viewHolder.mImageEventType.setImageResource(R.drawable.ic_calendar_event_big);
            } else if ("突发".equals(event.eventTag)) {
                viewHolder.mImageEventType.setImageResource(R.drawable.ic_calendar_event_outbreak);
            } else if ("传闻".equals(event.eventTag)) {
                viewHolder.mImageEventType.setImageResource(R.drawable.ic_calendar_event_hearsay);
            } else {
                viewHolder.mImageEventType.setImageResource(R.drawable.ic_calendar_event_other);
            }


            // Stored on the holder so that the row click opens the topic of whichever event is
            // currently bound.
            viewHolder.topicId = event.eventJson.topicId;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.image_event_type)
        ImageView mImageEventType;
        @InjectView(R.id.text_event_title)
        TextView mTextEventTitle;
        @InjectView(R.id.text_event_content)
        TextView mTextEventContent;
        @InjectView(R.id.text_stock_name1)
        TextView mTextStockName1;
        @InjectView(R.id.text_stock_name2)
        TextView mTextStockName2;
        @InjectView(R.id.text_stock_name3)
        TextView mTextStockName3;
        @InjectView(R.id.button_event)
        RelativeLayout mButtonEvent;

        private long topicId;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

            // The handler reads topicId at tap time rather than at creation, so it follows each
            // rebind.
            itemView.setOnClickListener(v -> {
                onItemClick(v);
            });
        }

        private void onItemClick(View view) {
            Intent intent = new Intent(activity, TopicDetailActivity.class);
            // The topic id is passed as a decimal string under the key topicId.
            intent.putExtra("topicId", String.valueOf(topicId));
            activity.startActivity(intent);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {


        EmptyViewHolder(View view) {
            super(view);
            // inject applies the generated injector, which attaches the button listener that calls
            // onBrokeTheNewsClick.
            ButterKnife.inject(this, view);
        }

        @OnClick(R.id.button_broke_the_news)
        void onBrokeTheNewsClick() {
            // Opens the report screen for the day currently selected in the calendar activity.
            BrokeTheNewsActivity.start(activity, activity.getSelectedDay());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Type 0 opens stock detail with the id under stockId, and type 1 opens theme detail with the
     * id under themeId. The screen is started for a result with request code 1.
     */
    private void openDetail(int type, String id) {
        Intent it = new Intent();
        Bundle b = new Bundle();
        if (type == 0) {
            it.setClass(activity, StockDetailActivity.class);
            b.putString("stockId", id);
        } else if (type == 1) {
            it.setClass(activity, ThemeDetailActivity.class);
            b.putString("themeId", id);
        }
        it.putExtras(b);
        activity.startActivityForResult(it, 1);
    }
}
