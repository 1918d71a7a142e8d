/*
 * Shows the message tab as one list. Four fixed entries come first, and the member's rooms follow.
 * setMessageInfo flattens the subject rooms and then the chat rooms into one room list. Binding
 * maps each position either to an entry, through the parallel ENTRY_TITLES and ENTRY_ITEMS arrays,
 * or to a room at position minus four. The new flags are read from the notification DAO on every
 * bind. A tap opens the matching screen, marks the entry clicked and rebinds the row so the flag
 * is read again.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.domain.UserNotificationDao;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.model.ChatRoomItemInfo;
import torritec.com.easestock.model.MymessageInfo;
import torritec.com.easestock.ui.activity.ChatroomActivity;
import torritec.com.easestock.ui.activity.MyPushMessageListActivity;
import torritec.com.easestock.ui.activity.MyReferenceInfoListActivity;
import torritec.com.easestock.ui.activity.MyWeeklyReportListActivity;
import torritec.com.easestock.ui.fragment.MessageFragment;
import torritec.com.easestock.utils.StringUtil;

/**
 * Rows of the message tab (MessageFragment): four fixed entries (interactions, portfolio trades,
 * stock price alerts, weekly reports), then the member's subject rooms and chat rooms. An entry or
 * room is marked new while its stored notification is unclicked or its latest chat is unread.
 */
public class MessageFragmentAdapter extends RecyclerView.Adapter<MessageFragmentAdapter.Holder> {

    /** Titles of the fixed entries and the notification item names that mark them new. */
    private static final int[] ENTRY_TITLES = {R.string.b_focus_message_reference,
            R.string.b_focus_message_push_combination, R.string.b_focus_message_push_stock,
            R.string.b_focus_message_weekly_report};
    /**
     * Index-aligned with ENTRY_TITLES. The null at index 3 means the weekly report entry is never
     * flagged new and is never marked clicked.
     */
    private static final String[] ENTRY_ITEMS = {"id", "combinationId", "stockId", null};

    private final EStockApp app;
    private final MessageFragment fragment;
    /**
     * Starts as an empty info object, so binding the four entries before any data arrives reads
     * its defaults instead of a null reference.
     */
    private MymessageInfo messageInfo = new MymessageInfo();
    private List<ChatRoomItemInfo> rooms = new ArrayList<>();

    public MessageFragmentAdapter(EStockApp app, MessageFragment fragment) {
        this.app = app;
        this.fragment = fragment;
    }

    public void setMessageInfo(MymessageInfo info) {
        messageInfo = info;
        // Subject rooms come before chat rooms. The copy keeps later changes to the info's own
        // lists out of the adapter. myChatroomList must be non-null.
        rooms = new ArrayList<>(info.myChatroomList.subjectList);
        rooms.addAll(info.myChatroomList.chatroomList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 2 subject rooms and 3 chat rooms give 4 + 5 = 9 rows, and row 4 is the
        // first subject room.
        return ENTRY_TITLES.length + rooms.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chatroom, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The click listener is attached once per holder, so it reads the position stored here at
        // bind time.
        holder.position = position;
        holder.noMessageIcon.setVisibility(View.GONE);
        if (position < ENTRY_TITLES.length) {
            String title = app.getString(ENTRY_TITLES[position]);
            String time = entryTime(position);
            // Only the interaction entry shows a content line. The others pass an empty string,
            // which bind replaces with the "none" text.
            holder.bind(title, position == 0 ? messageInfo.myReference.content : "", time,
                    ENTRY_ITEMS[position] != null && isUnclicked(ENTRY_ITEMS[position]));
        } else {
            // Row 6 maps to rooms index 2, which is the third room in subject-then-chat order.
            ChatRoomItemInfo room = rooms.get(position - ENTRY_TITLES.length);
            String time = StringUtil.isBlank(room.latestChat.createTime) ? "" : room.latestChat.createTime;
            holder.bind(room.name, room.latestChat.content, time, isUnread(room));
        }
    }

    private String entryTime(int position) {
        switch (position) {
            case 0:
                return messageInfo.myReference.createTime;
            case 1:
                return messageInfo.myPushCombination.createTime;
            case 2:
                return messageInfo.myPushStock.createTime;
            // Position 3, the weekly report, falls to the default branch.
            default:
                return messageInfo.myWeeklyReport.createTime;
        }
    }

    private long memberId() {
        return app.getComponents().getUserSessionDao().getLocalMemberId();
    }

    private UserNotificationDao notifications() {
        return app.getComponents().getUserNotificationDao();
    }

    private boolean isUnclicked(String itemName) {
        // When logged out this returns false without touching the DAO, so no entry is flagged.
        return app.isLoggedIn() && notifications().countUnclicked(memberId(), itemName) > 0;
    }

    private boolean isUnread(ChatRoomItemInfo room) {
        // A room is new when its latest chat id is above the stored last-read id. For example,
        // latest 120 against last read 115 is new, and 115 against 115 is not.
        return app.isLoggedIn() && room.latestChat.chatId > notifications().getLastReadChatId(memberId(), room.chatroomId);
    }

    /** Opens the list or room of the row, and clears the entry's new mark. */
    private void open(int position) {
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity to start from, so the tap is ignored.
        if (activity == null) {
            return;
        }
        if (position < ENTRY_TITLES.length) {
            if (ENTRY_ITEMS[position] != null && app.isLoggedIn()) {
                // The entry is marked clicked before its list opens, so the rebind at the end
                // already sees it as clicked.
                notifications().markClicked(memberId(), ENTRY_ITEMS[position], "");
            }
            switch (position) {
                case 0:
                    MyReferenceInfoListActivity.start(activity);
                    break;
                case 1:
                    // The same push list screen serves both push entries; 0 selects portfolio
                    // trades and 1 selects stock alerts.
                    MyPushMessageListActivity.start(activity, 0);
                    break;
                case 2:
                    MyPushMessageListActivity.start(activity, 1);
                    break;
                default:
                    MyWeeklyReportListActivity.start(activity);
                    break;
            }
        } else {
            ChatRoomItemInfo room = rooms.get(position - ENTRY_TITLES.length);
            ChatroomActivity.start(activity, room.chatroomId, room.name);
        }
        // The row is rebound so its new flag is taken again from the stored state.
        notifyItemChanged(position);
    }

    /**
     * An inner class, so bind and the click listener can reach app and open.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView avatarText;
        TextView titleText;
        TextView pushDateText;
        TextView contentText;
        ImageView newFlag;
        ImageView noMessageIcon;
        int position;

        Holder(View view) {
            super(view);
            avatarText = (TextView) view.findViewById(R.id.avatar_image);
            titleText = (TextView) view.findViewById(R.id.title);
            pushDateText = (TextView) view.findViewById(R.id.pushdate);
            contentText = (TextView) view.findViewById(R.id.content);
            newFlag = (ImageView) view.findViewById(R.id.newChatFlag_iv);
            noMessageIcon = (ImageView) view.findViewById(R.id.no_message_icon);
            view.setOnClickListener(v -> open(position));
        }

        void bind(String title, String content, String time, boolean isNew) {
            titleText.setText(title);
            // The avatar is the first character of a non-blank title, and empty otherwise.
            avatarText.setText(StringUtil.isBlank(title) ? "" : title.substring(0, 1));
            contentText.setText(StringUtil.isBlank(content) ? app.getString(R.string.b_focus_message_none) : content);
            pushDateText.setText(time == null ? "" : time);
            // INVISIBLE rather than GONE keeps the flag's space, so rows stay aligned.
            newFlag.setVisibility(isNew ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
