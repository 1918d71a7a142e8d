/*
 * Shows push messages in a RecyclerView, or a single placeholder row when the list is empty.
 * setMessageListInfo swaps in the data that getItemCount, getItemViewType, bindItem and the row
 * click handler all read, so each of them sees the current list. bindItem writes a row's texts and
 * stores its index in the holder. The click handler uses that index to read the item's pusherItem
 * JSON and opens a combination detail or a stock detail screen, chosen by listType. listType also
 * decides whether a row shows title and time, or only the name.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import torritec.com.easestock.R;
import torritec.com.easestock.model.MyMessageListInfo;
import torritec.com.easestock.model.MyMessageListItem;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;

public class MyPushMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so the list can be drawn before any data arrives; its myMessageList is read
     * everywhere without a null check.
     */
    MyMessageListInfo messageListInfo = new MyMessageListInfo();
    int listType = 0;//1为股票列表，０为主题列表
    Activity activity;
    public MyPushMessageListAdapter(Activity activity,int listType) {
        this.activity = activity;
        this.listType = listType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == typeItem) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_my_push_message_list_info, parent, false);
            holder = new MyPushMessageListHolder(view);
        } else {
            // Inflated without a parent, so it gets no layout params from one; setting
            // MATCH_PARENT next lets the placeholder fill the list.
            View emptyView = LayoutInflater.from(activity).inflate(R.layout
                    .layout_no_content_text, null, false);
            emptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder = new NoContent(emptyView);
        }
        return holder;
    }

    private static final int typeEmpty = 0;
    private static final int typeItem = 1;

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, not on position: with no items the
        // single row is typeEmpty, otherwise every row is typeItem.
        return (messageListInfo.myMessageList.size() == 0) ? typeEmpty : typeItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows need no binding; their content is set once, when they are created.
        if (getItemViewType(position) == typeItem) {
            bindItem((MyPushMessageListHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Reports one row for an empty list so the placeholder exists; 0 messages give 1 row, 3
        // messages give 3.
        return (messageListInfo.myMessageList.size() > 0) ? messageListInfo.myMessageList.size() : 1;
    }

    /**
     * Replaces the whole data set and redraws every row; the argument must not be null, since
     * getItemCount reads its list directly.
     */
    public void setMessageListInfo(MyMessageListInfo messageListInfo) {
        this.messageListInfo = messageListInfo;
        notifyDataSetChanged();
    }

    public class MyPushMessageListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.txt_brief)
        TextView txtBrief;

        /**
         * Index of the bound item, written by bindItem and read on click; it stays 0 until the
         * holder is bound.
         */
        int position = 0;
        public MyPushMessageListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards against an index left over from an older, longer list after
                    // setMessageListInfo replaced it with a shorter one.
                    if(position < messageListInfo.myMessageList.size())
                    {
                        MyMessageListItem item = messageListInfo.myMessageList.get(position);

                        String id = "";
                        int type = -1;
                        // pusherItem should be a JSON object with type and value. For example,
                        // {"type":2,"value":"123"} gives type 2 and id "123". If either key is
                        // missing, type stays -1 and the click does nothing.
                        if("".equals(item.pusherItem) == false) {
                            JSONObject pusherItem = JSON.parseObject(item.pusherItem);
                            if(pusherItem != null && pusherItem.get("type")!=null && pusherItem.get("value")!=null) {
                                type = (int) pusherItem.get("type");
                                id = (String) pusherItem.get("value");
                            }
                        }

                        if(type < 0 || "".equals(id))
                            return;

                        Bundle bundle = new Bundle();
                        // listType 0 opens the combination detail screen for a result with request
                        // code 1; any other listType opens the stock detail screen with the raw
                        // id.
                        if(listType == 0) {
                            try {
                                Intent intent = new Intent();
                                intent.setClass(activity, CombinationDetailActivity.class);
                                // Parsing and re-printing normalizes the id, so "007" becomes "7";
                                // an id that Long.parseLong rejects lands in the empty catch and
                                // nothing opens.
                                bundle.putString("combinationId", String.valueOf(Long.parseLong(id)));
                                intent.putExtras(bundle);
                                activity.startActivityForResult(intent, 1);
                            }catch (Exception e){

                            }
                        } else {
                            bundle.putString("stockId", id);
                            StockDetailActivity.start(activity,bundle);
                        }
                    }
                }
            });
        }
    }

    private void bindItem(MyPushMessageListHolder holder,int position){
        if(position < messageListInfo.myMessageList.size())
        {
            MyMessageListItem item = messageListInfo.myMessageList.get(position);

            String title = "";
            // extra holds the display JSON. For example, {"title":"A","name":"B"} yields title A
            // and name B, and a missing key leaves that string empty.
            if("".equals(item.extra) == false) {
                JSONObject pusherItem = JSON.parseObject(item.extra);
                if (pusherItem != null && pusherItem.get("title")!=null) {
                    title = (String)pusherItem.get("title");
                }
            }

            String name = "";
            if("".equals(item.extra) == false) {
                JSONObject pusherItem = JSON.parseObject(item.extra);
                if (pusherItem != null && pusherItem.get("name")!=null) {
                    name = (String)pusherItem.get("name");
                }
            }

            // Holders are recycled, so the time's visibility and its "--" default are set on every
            // bind; an empty createTime keeps "--".
            if(listType == 0) {
                holder.txtTime.setVisibility(View.VISIBLE);
                holder.txtTime.setText("--");
                if("".equals(item.createTime) == false){
                    holder.txtTime.setText( StringUtil.formatSmartDateTime(item.createTime));
                }
                holder.txtTitle.setText(title);
            } else {
                holder.txtTime.setVisibility(View.GONE);
                holder.txtTitle.setText(name);
            }
            holder.txtBrief.setText(item.message);
            // Recording the position here is what lets the click listener find this row's item.
            holder.position = position;
        }
    }

    /**
     * Placeholder row: fills the shared no-content layout with a fixed icon and message once, at
     * creation.
     */
    class NoContent extends RecyclerView.ViewHolder {
        public NoContent(View view) {
            super(view);
            ImageView imageIcon = (ImageView) view.findViewById(R.id.img_layout_icon);
            TextView textDesc = (TextView)view.findViewById(R.id.txt_layout_desc);
            imageIcon.setImageBitmap(ResourceUtils.decodeBitmap(R.drawable.d1_xiaoxi_kong));
            textDesc.setText("暂无消息");
        }
    }
}
