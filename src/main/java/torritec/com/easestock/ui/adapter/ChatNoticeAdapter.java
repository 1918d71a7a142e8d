/*
 * Shows a list of chat-room announcements in a RecyclerView, with each row giving a formatted
 * creation time and the announcement text. The activity supplies the list through
 * setAnnouncements, and each bind copies that row's chatroom id, announcement id and the adapter's
 * type into its holder. A popup helper and a menu builder set up two entries. When app
 * notifications are enabled, the first entry runs a chatroom service call on the shared thread
 * pool and then removes the row on the main handler; when they are disabled, it shows a login
 * prompt instead. The second entry copies text to the clipboard.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import torritec.com.easestock.ui.ChatNoticeActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.FullWindowBackgroundPopup;
import torritec.com.easestock.widget.LoginAlertDialog;

public class ChatNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    MyAppContext appContext;
    List<AnnouncementVO> announcements;
    public ChatNoticeActivity activity;

    /**
     * Set once by the constructor and copied into every bound holder as its mode.
     */
    private int type = 0;

    public ChatNoticeAdapter(MyAppContext appContext, ChatNoticeActivity activity, int type) {
        this.appContext = appContext;
        this.activity = activity;
        this.type = type;
    }

    /**
     * Replaces only the list reference and calls no notify method, so the rows on screen change
     * only when the adapter is next refreshed.
     */
    public void setAnnouncements(List<AnnouncementVO> announcements) {
        this.announcements = announcements;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView, not the inflater, adds the
        // row to its parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_notice, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
        noticeHolder.mDate.setText(StringUtil.formatDateOrTimeToday(announcements.get(position).getCreateTime()));
        noticeHolder.mTitle.setText(announcements.get(position).getContent());
        // The ids and mode are reassigned on every bind because holders are recycled across
        // positions.
        noticeHolder.chatroomId = announcements.get(position).getChatroomId();
        noticeHolder.announcementId = announcements.get(position).getAnnouncementId();
        noticeHolder.mode = type;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder, which reads the list without a
        // null check, only runs after a list has been set.
        return announcements == null ? 0 : announcements.size();
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.date)
        TextView mDate;
        @InjectView(R.id.title)
        TextView mTitle;
        private long chatroomId;
        private long announcementId;
        private int mode = 0;

        public NoticeViewHolder(View view) {
            super(view);
            // Runs the generated injector, which looks up R.id.date and R.id.title inside this row
            // view and assigns mDate and mTitle.
            ButterKnife.inject(this, view);

        }

    }

    @NonNull
    private PopupWindow createPopup(Activity activity, View view) {
        // Builds the popup around the given content view and shows it over the whole activity
        // window before returning it.
        FullWindowBackgroundPopup popup = new FullWindowBackgroundPopup(view, R.id.region_popup, true);
        popup.showFullScreen(activity);
        return popup;
    }


    // Sets up the "delete" and "copy" entries of the popup menu
    private void showActionMenu(Activity activity, final View view, final PopupWindow window, final long chatroomId, final long announcementId, final CharSequence sequence, final int position) {
        TextView view1 = (TextView) view.findViewById(R.id.text1);
        view1.setText(this.activity.getString(R.string.delete));
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In this branch the menu stays open and only a login prompt appears; the popup is
                // dismissed only in the else branch.
                if (!appContext.shouldUseAppNotifications()) {
                    LoginAlertDialog.showLoginAlertForFeature(ChatNoticeAdapter.this.activity, ChatNoticeAdapter.this.activity.getString(R.string.add_Notice));
                }
                else {
                    // The service call runs off the UI thread. Both the success path and a
                    // ResponseFailureException are posted back through the main handler, so the
                    // toast, the list removal and the notify all run on the UI thread.
                    MyAppContext.threadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                DefaultChatroomManageService chatroomManageService = new DefaultChatroomManageService(ApiHelper.getHttpUtils());
                                chatroomManageService.unmute(chatroomId, announcementId);
                                MyAppContext.mainHandler.post(new Runnable(){
                                    @Override
                                    public void run() {
                                        ActivityUtil.showToastText(MyAppContext.instance, "删除公告成功");
                                        // position is the value captured when the menu was built;
                                        // after it is removed, notifyDataSetChanged redraws every
                                        // row.
                                        announcements.remove(position);
                                        notifyDataSetChanged();
                                    }
                                });
                            } catch (final ResponseFailureException e) {
                                MyAppContext.mainHandler.post(new Runnable(){
                                    @Override
                                    public void run() {
                                        ActivityUtil.showToastText(MyAppContext.instance, e.getMessage());
                                    }
                                });
                            }
                        }
                    });
                    // The popup is dismissed as soon as the task is queued, without waiting for
                    // the server result.
                    if(window != null) {
                        window.dismiss();
                    }


                }
            }
        });

        TextView view2 = (TextView) view.findViewById(R.id.text2);
        view2.setText(this.activity.getString(R.string.copy));
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager =
                        (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip has a null label and holds only the text passed in as sequence.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, sequence));
                ActivityUtil.showToast(appContext, R.string.copy_done);
                // window may be null; in that case the copy and the toast still happen and only
                // the dismissal is skipped.
                if(window != null) {
                    window.dismiss();
                }
            }
        });

    }
}
