/*
 * Lists pushed notifications. Each MyPushVO's pusherItem JSON is parsed into an action type and
 * value, which are kept on the holder. The push type picks the tag label and which of the tag and
 * date views show, and whether the title comes from the extra JSON as a stock or a combination. A
 * read key built from the action value, with a kind prefix and the create time for types 1 and 5,
 * greys out rows already opened. Clicking a row with a usable action saves that key, greys the row
 * and starts the detail screen built by CommonAPIUtils. Binding and clicking have to build the key
 * the same way.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Fragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.MyPushVO;
import torritec.com.easestock.VO.PushActionVO;
import torritec.com.easestock.VO.PushItemCombinationVO;
import torritec.com.easestock.VO.PushItemStockVO;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.CommonAPIUtils;
import torritec.com.easestock.util.StringUtil;

public class MyPushListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MyPushVO> pushes;
    public Fragment fragment;
    private MyAppContext appContext;

    public MyPushListAdapter(MyAppContext appContext, Fragment fragment,
                             List<MyPushVO> pushes) {
        this.appContext = appContext;
        this.fragment = fragment;
        // A null list leaves pushes null, and getItemCount then reports 0.
        if (pushes != null) {
            this.pushes = pushes;
        }
    }

    public void setData(List<MyPushVO> pushes) {
        this.pushes = pushes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.push_item_list, parent, false);
        return new MyPushHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType is not overridden, so RecyclerView's default returns 0 and this branch
        // runs for every position.
        if (getItemViewType(position) == 0) {
            final MyPushHolder pushHolder = (MyPushHolder) holder;
            final MyPushVO push = pushes.get(position);

            if (push != null) {
                String pusherItem = push.getPusherItem();
                final int type = push.getType();
                String createTime = push.getCreateTime();
                // The holder's action is reset on each bind, so a row with a blank or unparseable
                // pusherItem keeps actionType -1 and its click does nothing.
                pushHolder.pushType = type;
                pushHolder.createTime = createTime;
                pushHolder.actionType = -1;
                pushHolder.actionValue = "";
                if (!StringUtil.isBlank(pusherItem)) {
                    // Any exception thrown while parsing or filling the views is caught and
                    // ignored, and whatever was set before it stays on the row.
                    try {
                        PushActionVO action = JSON.parseObject(pusherItem,
                                PushActionVO.class);
                        pushHolder.actionType = action.getType();
                        pushHolder.actionValue = action.getValue();
                        // Types 21 and 22 show a coloured tag, with the announce label for 22 and
                        // the research label for 21, and take the title from the extra JSON read
                        // as a stock.
                        if (type == 22
                                || type == 21) {
                            pushHolder.tagView.setVisibility(View.VISIBLE);
                            pushHolder.dateView.setVisibility(View.VISIBLE);
                            String tagStr = "";
                            if (type == 22) {
                                tagStr = appContext
                                        .getString(R.string.my_pusher_announce);
                                pushHolder.tagView
                                        .setBackgroundDrawable(fragment.getActivity().getResources()
                                                .getDrawable(R.drawable.blue_non_transparent));
                            } else if (type == 21) {
                                tagStr = appContext
                                        .getString(R.string.my_pusher_research);
                                pushHolder.tagView
                                        .setBackgroundDrawable(fragment.getActivity().getResources()
                                                .getDrawable(R.drawable.button_yellow_background));
                            }
                            pushHolder.tagView.setText(tagStr);
                            PushItemStockVO stock = JSON.parseObject(
                                    push.getExtra(), PushItemStockVO.class);
                            if (stock != null) {
                                pushHolder.titleView.setText(stock
                                        .getName());
                            }
                        } else {
                            // Type 1 hides both the tag and the date and reads extra as a stock;
                            // type 5 shows the date and reads extra as a combination. Any other
                            // type leaves the title as last bound.
                            if (type == 1) {
                                pushHolder.tagView.setVisibility(View.GONE);
                                pushHolder.dateView.setVisibility(View.GONE);
                                PushItemStockVO stock = JSON.parseObject(
                                        push.getExtra(), PushItemStockVO.class);
                                if (stock != null) {
                                    pushHolder.titleView.setText(stock
                                            .getName());
                                }
                            } else if (type == 5) {
                                pushHolder.tagView.setVisibility(View.GONE);
                                pushHolder.dateView.setVisibility(View.VISIBLE);
                                PushItemCombinationVO combination = JSON
                                        .parseObject(push.getExtra(),
                                                PushItemCombinationVO.class);
                                if (combination != null) {
                                    pushHolder.titleView.setText(combination
                                            .getTitle());
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                // Runs even when pusherItem is blank, so the date and message are always
                // refreshed.
                pushHolder.dateView.setText(StringUtil.formatDateOrTimeToday(push.getCreateTime()));
                pushHolder.messageView.setText(push.getMessage());
                // Must match the key built in the click listener. For example, type 1 with action
                // value "abc" and create time "T" gives "stockabc T" without the space,
                // "stockabcT"; any other type uses the bare value.
                String key = pushHolder.actionValue;
                if (type == 1) {
                    key = "stock" + pushHolder.actionValue + createTime;
                }
                if (type == 5) {
                    key = "combination" + pushHolder.actionValue + createTime;
                }

                // Read rows use the light text colour and unread rows the black one. Both branches
                // set all three views, because recycled holders carry the last row's colours.
                if(ActivityUtil.hasReadInfo(MyAppContext.instance, key)) {
                    pushHolder.messageView.setTextColor(fragment.getActivity().getResources().getColor(R.color.text_light_color));
                    pushHolder.titleView.setTextColor(fragment.getActivity().getResources().getColor(R.color.text_light_color));
                    pushHolder.dateView.setTextColor(fragment.getActivity().getResources().getColor(R.color.text_light_color));
                } else {
                    pushHolder.messageView.setTextColor(fragment.getActivity().getResources().getColor(R.color.text_black_color));
                    pushHolder.titleView.setTextColor(fragment.getActivity().getResources().getColor(R.color.text_black_color));
                    pushHolder.dateView.setTextColor(fragment.getActivity().getResources().getColor(R.color.text_black_color));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return pushes == null ? 0 : pushes.size();
    }

    public class MyPushHolder extends RecyclerView.ViewHolder {

        public TextView tagView, titleView, dateView, messageView;

        /**
         * -1 means no action was parsed for the bound row; the click listener ignores it.
         */
        public int actionType = -1;

        public String actionValue = "";

        public int pushType = -1;

        public String createTime = "";

        public MyPushHolder(View view) {
            super(view);
            tagView = (TextView) view.findViewById(R.id.tag);
            titleView = (TextView) view.findViewById(R.id.title);
            dateView = (TextView) view.findViewById(R.id.date);
            messageView = (TextView) view.findViewById(R.id.message);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Negative action types and type 4 are not opened and are not marked read.
                    if (actionType >= 0 && actionType != 4) {
                        String key = actionValue;
                        if (pushType == 1) {
    						key = "stock" + actionValue + createTime;
    					}
    					if (pushType == 5) {
    						key = "combination" + actionValue + createTime;
    					}
                        // Recording the key makes later binds of this push use the light colour;
                        // the three setTextColor calls below grey the row at once.
                        ActivityUtil.saveReadInfoId(
                                MyAppContext.instance, key);
                        messageView.setTextColor(
                                fragment.getActivity().getResources().getColor(R.color.text_light_color));
                        titleView.setTextColor(
                                fragment.getActivity().getResources().getColor(R.color.text_light_color));
                        dateView.setTextColor(
                                fragment.getActivity().getResources().getColor(R.color.text_light_color));
                        // The action is rebuilt from the values stored at bind time, because the
                        // parsed PushActionVO itself is not kept on the holder.
                        PushActionVO action = new PushActionVO();
                        action.setType(actionType);
                        action.setValue(actionValue);
                        Intent intent = new Intent();
                        intent = CommonAPIUtils
                                .buildDetailIntent(
                                        fragment.getActivity(), action, "", "", "", false);
                        fragment.getActivity().startActivityForResult(intent,
                                1);
                    }
                }
            });
        }
    }
}
