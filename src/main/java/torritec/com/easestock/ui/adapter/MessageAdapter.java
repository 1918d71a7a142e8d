package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ChatVO;
import torritec.com.easestock.VO.ChatroomListVO;
import torritec.com.easestock.VO.NotificationResult;
import torritec.com.easestock.VO.PushSwitchVO;
import torritec.com.easestock.dao.impl.UserNotificationDao;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.ui.activity.ChatroomActivity;
import torritec.com.easestock.ui.activity.QuickLoginActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.FullWindowBackgroundPopup;

/**
 * 我的聊天Adapter
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final Logger LOGGER = LoggerFactory.f();

    public static final int TYPE_CHATROOM = 0;
    public static final int TYPE_NOTICE = 1;
    public static final int TYPE_NO_CHATROOM = 2;
    private static Map<String, String> labelCache;

    private MyAppContext appContext;
    public Activity activity;
    public List<ChatroomListVO> chatrooms;
    public List<ChatroomListVO> pinnedChatrooms;
    Map<String, Object> pushSwitches;


    public SharedPreferences preferences;
    String pinnedOrder;

    private boolean loggedIn;
    List<String> pinnedIds = new ArrayList<String>();
    List<String> highlightedIds = new ArrayList<>();
    Set<Long> idSet = new HashSet<>();

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private List<ChatroomListVO> displayList;

    public MessageAdapter(MyAppContext appContext, Activity activity) {
        this.appContext = appContext;
        this.activity = activity;
        preferences = this.appContext.getSharedPreferences("chatroom_order", Context.MODE_PRIVATE);
        displayList = new ArrayList<>();
    }

    public void refresh(boolean loggedIn, List<ChatroomListVO> chatrooms, List<ChatroomListVO> pinnedChatrooms, Map<String, Object> pushSwitches) {
        this.loggedIn = loggedIn;
        this.chatrooms = chatrooms;
        this.pinnedChatrooms = pinnedChatrooms;
        this.pushSwitches = pushSwitches;
        pinnedIds = StringUtil.removeDuplicates(StringUtil.splitByComma(appContext.getString(preferences, "chatroom_order")));
        highlightedIds.clear();
        for (ChatroomListVO pinnedChatroom : pinnedChatrooms) {
            highlightedIds.add(String.valueOf(pinnedChatroom.getChatroomId()));
        }
        if (displayList != null && chatrooms != null) {
            sortDisplayList();
        } else if (pinnedChatrooms != null) {
            displayList = new ArrayList<>(pinnedChatrooms);
        }

        notifyDataSetChanged();
    }

    public void sortDisplayList() {
        displayList.clear();
        displayList.addAll(chatrooms);
        Collections.sort(displayList, (o1, o2) -> {
            return compareByLatestTime(o1, o2);
        });

        if (pinnedChatrooms != null) {
            displayList.addAll(0, pinnedChatrooms);
        }
    }

    private int compareByLatestTime(ChatroomListVO chatroom1, ChatroomListVO chatroom2) {
        Date time1 = null;
        Date time2 = null;

        ChatVO latestChat1 = chatroom1.getLatestChat();
        ChatVO latestChat2 = chatroom2.getLatestChat();
        try {
            time1 = dateFormat.parse(latestChat1.getCreateTime());
        } catch (ParseException e) {
            try {
                time1 = dateFormat.parse(chatroom1.getCreateTime());
            } catch (ParseException e1) {

            }
        }

        try {
            time2 = dateFormat.parse(latestChat2.getCreateTime());
        } catch (ParseException e) {
            try {
                time2 = dateFormat.parse(chatroom2.getCreateTime());
            } catch (ParseException e1) {
            }
        }
        if (time1 == null) {
            return 1;
        } else if (time2 == null) {
            return -1;
        }
        if (time1.before(time2)) {
            return 1;
        }

        if (time1.after(time2)) {
            return -1;
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (!loggedIn && position == getItemCount() - 1) {
            return TYPE_NOTICE;
        }
        if (loggedIn && getDataCount() == 0) {
            return TYPE_NO_CHATROOM;
        }
        return TYPE_CHATROOM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_CHATROOM:
                vh = new MessageHolder(inflater.inflate(R.layout.item_chatroom, parent, false));
                break;
            case TYPE_NOTICE:
                vh = new NoticeViewHolder(inflater.inflate(R.layout.item_message_login_notice, parent, false));
                break;
            case TYPE_NO_CHATROOM:
                vh = new NoChatroomHolder(inflater.inflate(R.layout.item_message_notify_no_chatroom, parent, false));
                break;
            default:
                throw new IllegalStateException("Shouldn't go here");
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageAdapter.NoticeViewHolder) {

        } else {
            if (getItemViewType(position) == TYPE_CHATROOM) {

                MessageHolder h = (MessageHolder) holder;

                ChatroomListVO c = displayList.get(position);
                if (c == null) {
                    return;
                }

                String chatroomId = c.getChatroomId() + "";


                if ((highlightedIds != null && highlightedIds.size() > 0) || (pinnedIds != null && pinnedIds.size() > 0)) {
                    if (highlightedIds.contains(chatroomId) || pinnedIds.contains(chatroomId)) {
                        h.notificationLayout.setBackgroundResource(R.color.g3);
                    } else {
                        h.notificationLayout.setBackgroundResource(R.color.white);
                    }
                }

                if (pushSwitches != null) {
                    Object pushSwitch = pushSwitches.get(chatroomId);
                    if (pushSwitch != null) {
                        try {
                            PushSwitchVO vo = JSON.parseObject(JSON.toJSONString(pushSwitch), PushSwitchVO.class);
                            if (vo.getValue() == 0) {
                                h.noMessageIcon.setVisibility(View.VISIBLE);
                            } else h.noMessageIcon.setVisibility(View.GONE);
                        } catch (Exception e) {

                        }
                    }

                }

                h.combinationId = c.getCombinationId();
                h.chatroomId = c.getChatroomId();
                h.titleText.setText(c.getName());
                if (c.getName().length() > 1) {
                    h.avatarText.setText(c.getName().substring(0, 1));
                    h.avatarText.setBackgroundDrawable(ActivityUtil.getCombinationBorderBg(appContext, chatroomId));
                }

                ChatVO latestChat = c.getLatestChat();
                LOGGER.b("LatestChat: %s", latestChat);
                //判断新消息接口
                boolean isNewChatMessage = false;
                long userId = MyAppContext.instance.getAppComponent().getUserSessionDao().getMemberId();
                UserNotificationDao userNotificationDao = MyAppContext.instance.getAppComponent().getUserNotificationDao();
                if (latestChat.getChatId() > 0) {
                    long chatId = userNotificationDao.getLastReadChatId(userId, Long.parseLong(chatroomId));
                    isNewChatMessage = latestChat.getChatId() > chatId;
                } else {
                    NotificationResult notificationResult = userNotificationDao.getNotification(userId, "chatId", chatroomId);
                    isNewChatMessage = notificationResult == null ? true : !notificationResult.clicked;
                }

                String text = "";

                if (latestChat.getChatId() > 0) {
                    h.latestChatId = latestChat.getChatId();
                    h.latestCreateTime = latestChat.getCreateTime();

                    text = latestChat.getContent();//最近一条聊天详情
                    h.bindCreateTime = latestChat.getCreateTime();
                    if (latestChat.getReferenceType() > 0) {
                        if (!StringUtil.isBlank(latestChat.getContent())) {
                            text = latestChat.getContent();
                        } else {
                            switch (latestChat.getReferenceType()) {
                                case 1:
                                    text = activity.getString(R.string.reference_type_theme) + latestChat.getReference().getThemeTitle();
                                    break;
                                case 5:
                                    text = activity.getString(R.string.reference_type_pic);
                                    break;
                                case 2:
                                    text = activity.getString(R.string.reference_type_combination) + latestChat.getReference().getTitle();
                                    break;
                                case 3:
                                    text = activity.getString(R.string.reference_type_stock) + latestChat.getReference().getName();
                                    break;
                                case 4:
                                    text = activity.getString(R.string.reference_type_url) + latestChat.getReference().getTitle();
                                    break;
                                case 6:
                                    text = activity.getString(R.string.reference_type_info) + latestChat.getReference().getTitle();
                                    break;
                                case 7:
                                    text = activity.getString(R.string.reference_type_reference) + latestChat.getReference().getContent();
                                    break;
                                case 13:
                                    text = latestChat.getReference().getContent();
                                default:
                                    break;
                            }
                        }
                    }
                }

                if (isNewChatMessage) {
                    h.newChatFlag.setVisibility(View.VISIBLE);
                } else {
                    h.newChatFlag.setVisibility(View.INVISIBLE);
                }

                h.contentText.setText(text);
                if (StringUtil.isBlank(text)) {
                    h.contentText.setText("大家快来聊天吧");
                    h.pushDateText.setText(StringUtil.formatDateOrTimeToday(c.getCreateTime()));
                } else {
                    h.contentText.setText(text);
                    h.pushDateText.setText(StringUtil.formatDateOrTimeToday(h.bindCreateTime));
                }

                h.type = c.getType();


            }

        }
    }

    @Override
    public int getItemCount() {
        int c = getDataCount();
        if ((c == 0 && loggedIn) || !loggedIn) {
            c++;// 添加最后一项用于显示登录tips或无聊天室提示
        }
        return c;
    }

    private int getDataCount() {
        return displayList == null ? 0 : displayList.size();
    }

    public class MessageHolder extends RecyclerView.ViewHolder {
        public LinearLayout notificationLayout;
        public TextView avatarText;
        public TextView titleText;
        public TextView pushDateText;
        public TextView contentText;
        public ImageView newChatFlag;
        public ImageView noMessageIcon;

        public Long chatroomId;
        public long combinationId = 0;
        int type;
        private long latestChatId;
        private String latestCreateTime;

        public String unusedText1 = "";
        public String unusedText2 = "";
        public String unusedText3 = "";
        public String unusedText4 = "";
        public String bindCreateTime = "";

        public MessageHolder(View v) {
            super(v);
            notificationLayout = (LinearLayout) v.findViewById(R.id.notification_ll);
            avatarText = (TextView) v.findViewById(R.id.avatar_image);
            titleText = (TextView) v.findViewById(R.id.title);
            pushDateText = (TextView) v.findViewById(R.id.pushdate);
            contentText = (TextView) v.findViewById(R.id.content);
            newChatFlag = (ImageView) v.findViewById(R.id.newChatFlag_iv);
            noMessageIcon = (ImageView) v.findViewById(R.id.no_message_icon);


            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 1) {
                        Analytics.trackChatEnterTopicRoom(activity);
                    } else if (type == 0) {
                        Analytics.trackChatEnterExpertRoom(activity);
                    }

                    Intent i = new Intent();
                    i.setClass(activity, ChatroomActivity.class);
                    Bundle b = new Bundle();
                    b.putString("chatRoomId", "" + chatroomId);
                    b.putString("combinationId", "" + combinationId);
                    i.putExtras(b);

                    activity.startActivityForResult(i, 1);

                }
            });

            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //添加弹出tip
                    View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_dialog, null);
                    PopupWindow popupWindow = createPopup(activity, popupView);
                    setupPopupItem(popupView, popupWindow, notificationLayout, String.valueOf(chatroomId));
                    return true;
                }
            });
        }
    }

    @NonNull
    private PopupWindow createPopup(Activity activity, View contentView) {
        final FullWindowBackgroundPopup popupWindow = new FullWindowBackgroundPopup(contentView, R.id.region_popup, true);
        popupWindow.showFullScreen(activity);
        return popupWindow;
    }

    private void setupPopupItem(View parent, PopupWindow popupWindow, LinearLayout notificationLayout, String chatRoomId) {
        TextView text1 = (TextView) parent.findViewById(R.id.text1);
        pinnedOrder = appContext.getString(preferences, "chatroom_order");
        List<String> list = new ArrayList<String>();
        List<String> temp = Arrays.asList(StringUtil.splitString(pinnedOrder, ","));
        for (String i : temp) {
            list.add(i);
        }
        pinnedIds = StringUtil.removeDuplicates(list);

        if (pinnedIds.contains(chatRoomId)) {
            text1.setText("取消置顶");
            text1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notificationLayout.setBackgroundResource(R.color.white);
                    unpinChatroom(chatRoomId);
                    refresh(true, chatrooms, pinnedChatrooms, pushSwitches);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
        } else {
            text1.setText("置顶");
            text1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //添加阴影
                    Analytics.trackChatSwipeTop(activity);
                    notificationLayout.setBackgroundResource(R.color.g3);
                    pinChatroom(chatRoomId);
                    refresh(true, chatrooms, pinnedChatrooms, pushSwitches);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
        }

        TextView text2 = (TextView) parent.findViewById(R.id.text2);
        text2.setVisibility(View.GONE);

    }

    private void pinChatroom(String chatRoomId) {
        if (StringUtil.isBlank(pinnedOrder)) {
            pinnedOrder = chatRoomId;
        } else {
            pinnedOrder = chatRoomId + "," + pinnedOrder;
        }
        appContext.saveString(preferences, "chatroom_order", pinnedOrder);
    }

    private void unpinChatroom(String chatRoomId) {
        List<String> list = new ArrayList<String>();
        List<String> temp = pinnedIds;
        for (String i : temp) {
            list.add(i);
        }
        list.remove(chatRoomId);
        pinnedOrder = StringUtil.joinByComma(list);
        appContext.saveString(preferences, "chatroom_order", pinnedOrder);
    }

    class NoticeViewHolder extends RecyclerView.ViewHolder {

        NoticeViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        @OnClick(R.id.button_to_login)
        void onToLoginButtonClicked() {
            Intent intent = new Intent(activity, QuickLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    class NoChatroomHolder extends RecyclerView.ViewHolder {

        public NoChatroomHolder(View itemView) {
            super(itemView);
        }
    }
}
