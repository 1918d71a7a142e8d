/*
 * Lists chatroom announcements in a RecyclerView, showing each one's formatted creation date and
 * content. Every row uses one NoticeViewHolder type. showMenu wires a two-item popup: delete runs
 * a service call on MyAppContext.threadPool and applies the outcome through
 * MyAppContext.mainHandler, and copy puts the text on the clipboard. The announcements list is
 * shared between binding and the delete callback, which removes entries from it.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.AnnouncementVO;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.network.exception.ResponseFailureException;
import torritec.com.easestock.network.impl.DefaultChatroomManageService;
import torritec.com.easestock.ui.activity.ChatroomNoticeActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.FullWindowBackgroundPopup;
import torritec.com.easestock.widget.LoginAlertDialog;

public class ChatroomNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    MyAppContext appContext;
    public ChatroomNoticeActivity activity;
    List<AnnouncementVO> announcements;

    /**
     * Passed in through the constructor and copied onto each holder during binding.
     */
    private int chatroomType = 0;

    public ChatroomNoticeAdapter(MyAppContext appContext, ChatroomNoticeActivity activity, int chatroomType) {
        this.appContext = appContext;
        this.activity = activity;
        this.chatroomType = chatroomType;
    }

    /**
     * Does not notify the RecyclerView itself, so the caller must trigger a refresh after
     * replacing the list.
     */
    public void setAnnouncements(List<AnnouncementVO> announcements) {
        this.announcements = announcements;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View announcement = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_notice, viewGroup, false);
        return new NoticeViewHolder(announcement);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates NoticeViewHolder instances.
        NoticeViewHolder holder = (NoticeViewHolder) viewHolder;
        holder.mDate.setText(StringUtil.formatDashDate(announcements.get(position).getCreateTime()));
        holder.mTitle.setText(announcements.get(position).getContent());
        holder.chatroomId = announcements.get(position).getChatroomId();
        holder.announcementId = announcements.get(position).getAnnouncementId();
        holder.chatroomType = chatroomType;
    }

    @Override
    public int getItemCount() {
        return announcements == null ? 0 : announcements.size();
    }



    /**
     * Wraps the content view in a FullWindowBackgroundPopup keyed to region_popup, shows it
     * full-screen over the given activity and returns it so showMenu can dismiss it.
     */
    @NonNull
    private PopupWindow createPopup(Activity activity, View contentView) {
        FullWindowBackgroundPopup popup = new FullWindowBackgroundPopup(contentView, R.id.region_popup, true);
        popup.showFullScreen(activity);
        return popup;
    }

    /**
     * Binds the popup's first text view as delete and its second as copy. The final parameters are
     * captured by the click listeners and the background task.
     */
    private void showMenu(Activity activity, View contentView, final PopupWindow menu, final long chatroomId, final long announcementId, final CharSequence content, final int position) {
        TextView textView = (TextView) contentView.findViewById(R.id.text1);
        textView.setText(ChatroomNoticeAdapter.this.activity.getString(R.string.delete));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without app notifications enabled, a login alert is shown instead and no request
                // is made.
                if (!appContext.shouldUseAppNotifications()) {
                    LoginAlertDialog.showLoginAlertForFeature(ChatroomNoticeAdapter.this.activity, ChatroomNoticeAdapter.this.activity.getString(R.string.add_Notice));
                    return;
                }
                // The network call runs off the main thread. The toast, list removal and refresh
                // are posted back to mainHandler because the adapter's data and views are changed
                // there.
                MyAppContext.threadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            new DefaultChatroomManageService(ApiHelper.getHttpUtils()).unmute(chatroomId,announcementId);
                            MyAppContext.mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ActivityUtil.showToastText(MyAppContext.instance,"删除公告成功");
                                    announcements.remove(position);
                                    notifyDataSetChanged();
                                }
                            });
                        } catch (final ResponseFailureException e) {
                            MyAppContext.mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ActivityUtil.showToastText(MyAppContext.instance, e.getMessage());
                                }
                            });
                        }
                    }
                });
                // Dismissal happens right after the task is queued, without waiting for the
                // request to finish.
                if (menu != null)
                    menu.dismiss();
            }
        });
        TextView text2 = (TextView) contentView.findViewById(R.id.text2);
        text2.setText(ChatroomNoticeAdapter.this.activity.getString(R.string.copy));
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE. The clip has a null label
                // and holds the content exactly as passed in.
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) appContext.getSystemService("clipboard");
                ClipData clip = ClipData.newPlainText(null, content);
                clipboard.setPrimaryClip(clip);
                ActivityUtil.showToast(appContext, R.string.copy_done);
                if (menu != null) {
                    menu.dismiss();
                }
            }
        });
    }
    /**
     * Besides the two injected views, holds the ids and chatroom type copied in during binding.
     */
    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.date)
        TextView mDate;
        @InjectView(R.id.title)
        TextView mTitle;

        private long chatroomId;
        private long announcementId;
        private int chatroomType = 0;
        public NoticeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }
}
