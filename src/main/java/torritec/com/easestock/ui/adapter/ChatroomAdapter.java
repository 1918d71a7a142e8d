/*
 * Renders a chatroom's message list in a RecyclerView and attaches moderation, copy, reply and
 * delete actions to each row. Messages arrive through setChats or addChat. Both change the shared
 * chatList and fold bursts of changes into one delayed notifyDataSetChanged. onBindViewHolder
 * fills each row's header (avatar, badges, name, time) and hands the body to bindChatItem, which
 * picks one content box from the message's reference type. Long presses open popups from
 * showMessagePopup or showAvatarPopup; these block touches on the hosting ChatroomActivity until
 * dismissed, run server calls on the app thread pool, and post toasts and list changes back
 * through the main handler.
 */
package torritec.com.easestock.ui.adapter;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.AnnouncementVO;
import torritec.com.easestock.VO.ChatReferenceVO;
import torritec.com.easestock.VO.ChatVO;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.network.exception.ResponseFailureException;
import torritec.com.easestock.network.impl.DefaultChatroomManageService;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.ChatroomActivity;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;
import torritec.com.easestock.ui.activity.ExpertDetailActivity;
import torritec.com.easestock.ui.activity.InfoDetailActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.ui.activity.URLDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.CommonAPIUtils;
import torritec.com.easestock.util.FileUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.RoundImageView;

/**
 * Rows exist only when chatType is "chatMember"; any other value makes getItemCount return zero,
 * so nothing is bound. getItemViewType chooses between two layouts: the right one for the
 * logged-in member's own messages and the left one for everyone else.
 */
public class ChatroomAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final Logger logger = LoggerFactory.f();

    MyAppContext appContext;
    public ChatroomActivity chatroomActivity;
    List<ChatVO> chatList;
    /**
     * Holds the popup created most recently. Each new popup overwrites it, so dismissPopup and the
     * menu handlers close whichever popup was opened last.
     */
    PopupWindow popupWindow;
    /**
     * Four loader references, each obtained from BitmapHelp. The bind code sets a load-failure
     * placeholder on the one it is about to use just before calling display: avatars get
     * default_avatar, photos get no_pic, themes get default_image.
     */
    private BitmapUtils avatarBitmapUtils;
    private BitmapUtils themeBitmapUtils;
    private BitmapUtils photoBitmapUtils;
    private BitmapUtils extraBitmapUtils;

    private String chatType;
    /**
     * lastCreateTime and timeGap are scratch values for a single bind. onBindViewHolder writes
     * both before it reads them, so nothing carries over from one row to the next.
     */
    private String lastCreateTime;
    private long  timeGap;
    /**
     * Seconds that must pass between neighbouring messages before a row shows its time header: 5 *
     * 60 = 300. A gap of exactly 300 keeps the header hidden because the test is strictly greater
     * than.
     */
    private long timeGapThreshold = 5 * 60;
    /**
     * Expert id of the room owner, set by setChats. An owner row's avatar opens this id only when
     * the row has no positive expertId of its own.
     */
    long ownerExpertId;
    /**
     * Viewer role as passed to setChats. Only the value 1 enables the avatar moderation popup,
     * popup layout 3 on text and reply rows, and popup layout 4 on cards and images. Any other
     * role gets popup layout 2 on text and reply rows, and no long press on the other kinds.
     */
    private int userRole = 0;

    /**
     * Keeps the activity, which is used for dialogs, detail screens and touch blocking. The
     * Handler is created without a Looper argument, so it posts to the looper of the thread
     * running this constructor. The delayed notifyDataSetChanged calls need that thread to be the
     * main thread.
     */
    public ChatroomAdapter(MyAppContext myAppContext, String chatType, ChatroomActivity chatroomActivityValue) {
        this.appContext = myAppContext;
        this.chatroomActivity = chatroomActivityValue;
        this.chatType = chatType;
        avatarBitmapUtils = BitmapHelp.getBitmapUtils(appContext);
        themeBitmapUtils = BitmapHelp.getBitmapUtils(appContext);
        photoBitmapUtils = BitmapHelp.getBitmapUtils(appContext);
        extraBitmapUtils = BitmapHelp.getBitmapUtils(appContext);

        handler = new Handler();
    }

    /**
     * True while a delayed flush is queued. setChats and addChat share this flag, so a burst of
     * calls from either method within the one-second window ends in a single notifyDataSetChanged.
     */
    private boolean refreshScheduled;
    private Handler handler;
    /**
     * Stores the caller's list object itself, not a copy, along with the role and owner id. The
     * redraw is not immediate: the first call posts a flush for one second later, and any later
     * calls before it runs only swap the fields. Example: setChats at 0 s and again at 0.4 s gives
     * one redraw at 1 s, showing the second list.
     */
    public synchronized void setChats(List<ChatVO> list, int role, long ownerId) {
        this.chatList = list;
        this.userRole = role;
        this.ownerExpertId = ownerId;

        if (!refreshScheduled) {
            refreshScheduled = true;
            // The lambda runs on the handler's thread after 1000 ms. flushPendingUpdate clears the
            // flag under the same lock, so the next change schedules a new flush.
            handler.postDelayed(() -> flushPendingUpdate(), 1000);
        }
    }

    /**
     * Runs from the handler. The notify and the clearing of the flag happen together under the
     * adapter lock. A concurrent setChats or addChat therefore either sees the flag still set and
     * is covered by this notify, or waits and then schedules a fresh flush.
     */
    final synchronized void flushPendingUpdate() {
        notifyDataSetChanged();
        refreshScheduled = false;
    }

    /**
     * Appends one message unless the list already holds one with the same chatId; in that case it
     * returns without scheduling a redraw. Duplicates are found by a linear scan, so the cost
     * grows with the list length. A null list is replaced by a new list holding only this message.
     */
    public synchronized void addChat(ChatVO chatVO) {
        if (chatList == null) {
            chatList = new ArrayList<>();
            chatList.add(chatVO);
        } else {
            long chatId = chatVO.getChatId();
            for (ChatVO vo : chatList) {
                if (chatId == vo.getChatId()) {
                    return;
                }
            }
            chatList.add(chatVO);
        }


        // Uses the same coalescing as setChats: if a flush is already queued, that flush will draw
        // the appended item.
        if (!refreshScheduled) {
            refreshScheduled = true;
            handler.postDelayed(() -> flushPendingAdd(), 1000);
        }
    }

    /**
     * Does the same as flushPendingUpdate; either method clears the shared flag.
     */
    final synchronized void flushPendingAdd() {
        notifyDataSetChanged();
        refreshScheduled = false;
    }

    @Override
    public int getItemViewType(int position) {
        if (this.chatType.equals("chatMember")) {
            ChatVO chatVO = chatList.get(position);
            UserSessionDao userSessionDao = MyAppContext.instance.getAppComponent().getUserSessionDao();
            if (userSessionDao.isLoggedIn() && userSessionDao.getBasicInfo().memberId == chatVO.getMemberId()) {
                return 1;
            }
        }

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;
        if (viewType == 0) {
            itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_chat_left, viewGroup, false);
        } else {
            itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_chat_right, viewGroup, false);
        }
        return new ChatViewHolder(itemView);
    }

    /**
     * Looks up every sub-view once when the holder is created, so binding does no repeated
     * findViewById calls. The fields cover all seven content boxes, and bindChatItem toggles their
     * visibility.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder{

        public TextView timeText;
        public CircleImageView avatarImage;
        public TextView tagImage;
        public TextView nickname;
        public ImageView expertTag;
        public LinearLayout chatTextBox;
        public TextView chatText;
        public LinearLayout chatImageBox;
        public RoundImageView chatImage;
        public LinearLayout chatCombinationBox;
        public TextView combinationTitle;
        public TextView combinationImage;
        public TextView combinationRecommend;
        public TextView combinationIncomeIndex;
        public LinearLayout chatThemeBox;
        public TextView themeTitle;
        public TextView themeImage;
        public TextView themeRecommend;
        public TextView themeIndex;
        public LinearLayout chatStockBox;
        public TextView stockName;
        public TextView stockImage;
        public TextView stockSymbol;
        public TextView stockCurrent;
        public TextView stockUpDownAmount;
        public TextView stockUpDown;
        public LinearLayout chatInfoURLBox;
        public TextView infoTitle;
        public ImageView infoImage;
        public TextView infoBody;
        public LinearLayout chatReferenceBox;
        public TextView referenceName;
        public TextView referenceTag;
        public TextView referenceContent;
        public TextView myChat;

        public ChatViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView)itemView.findViewById(R.id.time);
            avatarImage = (CircleImageView)itemView.findViewById(R.id.avatar_image);
            tagImage = (TextView)itemView.findViewById(R.id.tag);
            nickname = (TextView)itemView.findViewById(R.id.nickname);
            expertTag = (ImageView)itemView.findViewById(R.id.expert_tag);
            chatTextBox = (LinearLayout)itemView.findViewById(R.id.chat_text_box);
            chatText = (TextView)itemView.findViewById(R.id.chat_text);
            chatImageBox = (LinearLayout)itemView.findViewById(R.id.chat_image_box);
            chatImage = (RoundImageView)itemView.findViewById(R.id.chat_image);

            chatCombinationBox = (LinearLayout)itemView.findViewById(R.id.chat_combination_box);
            combinationTitle = (TextView)itemView.findViewById(R.id.combination_title);
            combinationImage = (TextView)itemView.findViewById(R.id.combination_image);
            combinationRecommend = (TextView)itemView.findViewById(R.id.combination_daily_index);
            combinationIncomeIndex = (TextView)itemView.findViewById(R.id.combination_total_index);

            chatThemeBox = (LinearLayout)itemView.findViewById(R.id.chat_theme_box);
            themeTitle = (TextView)itemView.findViewById(R.id.theme_title);
            themeImage = (TextView)itemView.findViewById(R.id.theme_image);
            themeRecommend = (TextView)itemView.findViewById(R.id.theme_daily_index);
            themeIndex = (TextView)itemView.findViewById(R.id.theme_index);

            chatStockBox = (LinearLayout)itemView.findViewById(R.id.chat_stock_box);
            stockName = (TextView)itemView.findViewById(R.id.stock_name);
            stockImage = (TextView)itemView.findViewById(R.id.stock_image);
            stockSymbol = (TextView)itemView.findViewById(R.id.stock_symbol);
            stockCurrent = (TextView)itemView.findViewById(R.id.stock_current);
            stockUpDownAmount = (TextView)itemView.findViewById(R.id.stock_range_amount);
            stockUpDown = (TextView)itemView.findViewById(R.id.stock_range);

            chatInfoURLBox = (LinearLayout)itemView.findViewById(R.id.chat_info_url_box);
            infoTitle = (TextView)itemView.findViewById(R.id.info_title);
            infoImage = (ImageView)itemView.findViewById(R.id.info_image);
            infoBody = (TextView)itemView.findViewById(R.id.info_brief);

            chatReferenceBox = (LinearLayout)itemView.findViewById(R.id.chat_reference_box);
            referenceName = (TextView)itemView.findViewById(R.id.reference_name);
            referenceTag = (TextView)itemView.findViewById(R.id.reference_tag);
            referenceContent = (TextView)itemView.findViewById(R.id.reference_content);
            // my_chat holds the user's own text inside a reply card. showMessagePopup looks for it
            // when chat_text is not found under the pressed view.
            myChat = (TextView)itemView.findViewById(R.id.my_chat);

        }
    }

    /**
     * Does nothing when no popup has been created. Otherwise it dismisses the latest popup, whose
     * dismiss listener calls enableTouch on the activity.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Opens the blacklist and ban menu next to a long-pressed avatar. It returns early when the
     * avatar is partly off screen: getGlobalVisibleRect reports only the visible part, so a rect
     * narrower or shorter than the view means the view is clipped. Example: for a 120 px avatar
     * with 40 px scrolled out of view, the rect is 80 px tall and nothing opens.
     */
    public void showAvatarPopup(View view, long chatroomId, long memberId, String nickname) {
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        if (r.width()<view.getWidth()||r.height()<view.getHeight()) {
            return;
        }

        //在控件上方显示
        int xpos = r.left;
        // Places the popup at the avatar's left edge, raised by half the avatar's height. Example:
        // a visible rect with top 800 and height 100 gives ypos 750.
        int ypos = r.top-r.height()/2;

        View layout = LayoutInflater.from(appContext).inflate(R.layout.pop_window_avatar, null);
        // The blacklist entry calls muteWithReason on a pool thread because it is a server call.
        // It then posts its toast and the dismissal to the main handler, since views and toasts
        // must be touched on that thread.
        View blackMember = layout.findViewById(R.id.tv_blacklist_member);
        blackMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAppContext.threadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DefaultChatroomManageService defaultChatroomManageService = new DefaultChatroomManageService(ApiHelper.getHttpUtils());
                            // A server rejection arrives as ResponseFailureException. The catch
                            // then shows that exception's message in place of the success toast.
                            defaultChatroomManageService.muteWithReason(chatroomId, memberId, nickname);

                            MyAppContext.mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ActivityUtil.showToastText(appContext, "拉黑用户成功");
                                }
                            });
                        } catch (ResponseFailureException e) {
                            logger.d(e);
                            MyAppContext.mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ActivityUtil.showToastText(appContext, e.getMessage());
                                }
                            });
                        }

                        // Posted after either outcome and after the toast, so the main thread
                        // shows the result first and then closes the popup.
                        MyAppContext.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dismissPopup();
                            }
                        });

                    }
                });
            }
        });

        // The ban entry follows the same thread pattern, but calls unmuteWithReason with the same
        // three arguments.
        View banMember = layout.findViewById(R.id.tv_ban_member);
        banMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAppContext.threadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DefaultChatroomManageService defaultChatroomManageService = new DefaultChatroomManageService(ApiHelper.getHttpUtils());
                            defaultChatroomManageService.unmuteWithReason(chatroomId, memberId, nickname);

                            MyAppContext.mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ActivityUtil.showToastText(appContext, "禁言用户成功");
                                }
                            });
                        } catch (ResponseFailureException e) {
                            logger.d(e);
                            MyAppContext.mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ActivityUtil.showToastText(appContext, e.getMessage());
                                }
                            });
                        }
                        MyAppContext.mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dismissPopup();
                            }
                        });
                    }
                });
            }
        });

        // The popup is focusable so it takes touches. A background drawable is set because
        // PopupWindow relies on one for outside-touch dismissal on older platform versions.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, xpos, ypos);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chatroomActivity.enableTouch();
            }
        });
        // blockTouch is called once the popup is shown, and enableTouch once it is dismissed. Any
        // change to this pairing must keep both calls together.
        chatroomActivity.blockTouch();
    }

    /**
     * Builds the long-press menu for one message. viewType picks the layout: 2 for other users on
     * text and reply rows, 3 for role-1 users on those rows, 4 for role-1 users on cards and
     * images. The value 1 is also accepted; any other value throws IllegalArgumentException before
     * anything is shown. The copy, reply and delete entries are wired only if the chosen layout
     * contains them, because each is checked for null.
     */
    private void showMessagePopup(View view, int viewType, final long chatroomId, final long chatId, final int position) {
        View layout;// 一个自定义的布局，作为显示的内容
        LayoutInflater inflater = (LayoutInflater)appContext.getSystemService(appContext.LAYOUT_INFLATER_SERVICE);
        if (viewType == 1) {
            layout = inflater.inflate(R.layout.pop_window1_chat, null);
        } else if (viewType == 2) {
            layout = inflater.inflate(R.layout.pop_window2_chat, null);
        } else if (viewType == 3) {
            layout = inflater.inflate(R.layout.pop_window3_chat, null);
        } else if (viewType == 4) {
            layout = inflater.inflate(R.layout.pop_window4_chat, null);
        } else {
            throw new IllegalArgumentException("viewType should be 1-4");
        }

        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //获取pop的宽度和高度
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The layout is not attached yet, so it is measured with no constraints to learn its size.
        // Its width and height would read 0 before layout, and the measured size is needed to
        // centre the popup.
        int popupWidth = layout.getMeasuredWidth();
        int popupHeight = layout.getMeasuredHeight();

        //获取点击控件的坐标
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int xpos = 0;
        int ypos = 0;
        if (viewType < 4) {
            boolean chatRight = false;
            // A reply card has no chat_text under it. A null result therefore marks the pressed
            // view as a reply box, and the popup anchors to the user's own text (my_chat) inside
            // it.
            View chatView = view.findViewById(R.id.chat_text);
            if (chatView == null) {
                chatRight = true;
                chatView = view.findViewById(R.id.my_chat);
            }
            Rect r = new Rect();
            chatView.getGlobalVisibleRect(r);

            //在控件上方显示
            xpos = r.centerX() - popupWidth / 2;
            // Centres the popup horizontally over the text and sets its bottom 20 px above the
            // text's centre. Example: a text centre of (500, 900) and a 300×120 popup give xpos
            // 350 and ypos 900 − 120 − 20 = 760.
            ypos = r.centerY() - popupHeight - 20;
            // For a reply card whose text is not clipped at the top (local visible top 0), the
            // popup moves to sit right above my_chat when the space between the box top and the
            // text top is at least the popup's height. Example: box top 600, text top 760, popup
            // 120 tall: 160 ≥ 120, so ypos becomes 640.
            if (chatRight) {
                Rect wr = new Rect();
                chatView.getLocalVisibleRect(wr);
                if (wr.top == 0) {
                    view.getGlobalVisibleRect(wr);
                    if (r.top - wr.top >= popupHeight) {
                        ypos = r.top - popupHeight;
                    }
                }
            }
            // With Gravity.NO_GRAVITY, the x and y passed to showAtLocation are taken as window
            // coordinates from the top-left corner.
            popupWindow.showAtLocation(chatView, Gravity.NO_GRAVITY, xpos, ypos);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    chatroomActivity.enableTouch();
                }
            });
            chatroomActivity.blockTouch();
        } else {
            // Cards and images centre the popup on the whole pressed box, raised by the same 20
            // px.
            Rect r = new Rect();
            view.getGlobalVisibleRect(r);

            //在控件上方显示
            xpos = r.centerX() - popupWidth / 2;
            ypos = r.centerY() - popupHeight - 20;

            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, xpos, ypos);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    chatroomActivity.enableTouch();
                }
            });
            chatroomActivity.blockTouch();
        }


        View copyTxt = layout.findViewById(R.id.tv_copy_txt);
        View referenceTxt = layout.findViewById(R.id.tv_reference_txt);
        View deleteTxt = layout.findViewById(R.id.tv_delete_txt);
        // Copy and reply need the message itself. bindChatItem stores it as the tag only on text
        // boxes and reply boxes, so on cards and images those two entries get no listener.
        if (view.getTag() != null) {
            final ChatVO vo = (ChatVO)view.getTag();
            final String content = vo.getContent();
            final String nickname = vo.getNickname();
            // These values are captured once, so the click handlers use the message as it was when
            // the popup opened.
            final boolean isOwner = vo.getIsChatroomOwner() == 1;
            if (copyTxt != null) {
                copyTxt.setOnClickListener(new View.OnClickListener() { // 复制
                    @Override
                    public void onClick(View v) {
                        // Copies the raw content as plain text with a null label, shows the copy
                        // toast and closes the menu.
                        ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(appContext.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(null, content);
                        clipboard.setPrimaryClip(clip);

                        ActivityUtil.showToast(appContext, R.string.copy_done);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
            }

            if (referenceTxt != null) {
                referenceTxt.setOnClickListener(new View.OnClickListener() { // 回复
                    @Override
                    public void onClick(View v) {
                        // Builds the reply dialog from dialog_chat. It hides the stock,
                        // combination and theme attachment rows so that only the quoted message
                        // shows above the input.
                        LayoutInflater inflater = (LayoutInflater)appContext.getSystemService(appContext.LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.dialog_chat, null);
                        RelativeLayout stockRelativeLayout = (RelativeLayout) view.findViewById(R.id.chat_stock);
                        RelativeLayout combinationRelativeLayout = (RelativeLayout) view.findViewById(R.id.chat_combination);
                        RelativeLayout themeRelativeLayout = (RelativeLayout) view.findViewById(R.id.chat_theme);
                        RelativeLayout referenceRelativeLayout = (RelativeLayout) view.findViewById(R.id.chat_reference);
                        stockRelativeLayout.setVisibility(View.GONE);
                        combinationRelativeLayout.setVisibility(View.GONE);
                        themeRelativeLayout.setVisibility(View.GONE);
                        referenceRelativeLayout.setVisibility(View.VISIBLE);

                        TextView referenceName = (TextView) view.findViewById(R.id.reference_name);
                        TextView referenceTag = (TextView) view.findViewById(R.id.reference_tag);
                        TextView referenceContent = (TextView)view.findViewById(R.id.reference_content);
                        final EditText input = (EditText) view.findViewById(R.id.myword);

                        // The name is padded with spaces. The owner tag shows only when the quoted
                        // message came from the room owner.
                        referenceName.setText(" " + nickname + " ");
                        if (isOwner) {
                            referenceTag.setVisibility(View.VISIBLE);
                        } else {
                            referenceTag.setVisibility(View.GONE);
                        }
                        String shownContent = content;
                        // Blank content is quoted as it is. Longer content is cut to its first 50
                        // characters, followed by " ..". Example: a 60-character message shows
                        // characters 0 to 49 and " ..", while a 50-character message is shown
                        // whole.
                        if (StringUtil.isBlank(shownContent)) {
                            referenceContent.setText("“ " + shownContent + " ”");
                        } else {
                            if (shownContent.length() > 50) {
                            shownContent = shownContent.substring(0, 50) + " ..";
                            }
                            referenceContent.setText("“ " + shownContent + " ”");
                        }

                        AlertDialog.Builder alert = new AlertDialog.Builder(chatroomActivity);
                        alert.setView(view);
                        alert.setPositiveButton(appContext.getString(R.string.confirm),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        String text = input.getText().toString();
                                        // The activity's referenceChatId field is set to the
                                        // quoted chat id before validation and ahead of sendChat.
                                        // Type 7 is the reply type that bindChatItem draws as a
                                        // quoted card.
                                        chatroomActivity.referenceChatId = String.valueOf(chatId);
                                        if (StringUtil.isBlank(text)) {
                                            // A blank reply must leave the dialog open. The
                                            // private mShowing flag on the Dialog superclass is
                                            // set to false through reflection; Dialog.dismiss
                                            // returns early while that flag is false, so the
                                            // automatic dismissal that follows a button click does
                                            // nothing. The user then sees the blank-message toast
                                            // with the dialog still up.
                                            try {
                                                Field field = dialog.getClass()
                                                        .getSuperclass().getDeclaredField(
                                                                "mShowing"); // 利用反射获取去Dialog父类的属性
                                                field.setAccessible(true);
                                                // 将mShowing变量设置为false，表示对话框已关闭
                                                field.set(dialog, false);
                                            } catch (Exception e) {
                                                // If the reflection fails, the exception is only
                                                // printed, and the dialog falls back to its default
                                                // dismissal after the button click.
                                                e.printStackTrace();
                                            }
                                            ActivityUtil.showToast(chatroomActivity, R.string.blank_msg);

                                        } else {
                                            chatroomActivity.sendChat(7, text);

                                            // The flag is set back to true before dismiss. An
                                            // earlier blank attempt may have left it false, and
                                            // dismiss would then do nothing.
                                            try {
                                                Field field = dialog.getClass()
                                                        .getSuperclass().getDeclaredField(
                                                                "mShowing"); // 利用反射获取去Dialog父类的属性
                                                field.setAccessible(true);
                                                field.set(dialog, true);
                                                dialog.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                })
                                .setNegativeButton(appContext.getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // Cancel restores the flag for the same reason, so the
                                        // dialog still closes after a blank confirm left mShowing
                                        // false.
                                        try {
                                            Field field = dialog.getClass()
                                                    .getSuperclass().getDeclaredField(
                                                            "mShowing"); // 利用反射获取去Dialog父类的属性
                                            field.setAccessible(true);
                                            field.set(dialog, true);
                                            dialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).create().show();

                        // The menu popup closes as soon as the dialog is shown, and its dismiss
                        // listener calls enableTouch on the activity.
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
            }
        }

        if (deleteTxt != null) {
            // Deletion calls mute(chatroomId, chatId) on a pool thread. On success, the main
            // thread removes the row at the position captured when the row was bound. It then
            // redraws the list at once instead of through the delayed flush.
            deleteTxt.setOnClickListener(new View.OnClickListener() { //删除
                @Override
                public void onClick(View v) {
                    MyAppContext.threadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                DefaultChatroomManageService defaultChatroomManageService = new DefaultChatroomManageService(ApiHelper.getHttpUtils());
                                defaultChatroomManageService.mute(chatroomId, chatId);

                                MyAppContext.mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ActivityUtil.showToastText(appContext, "删除聊天成功");
                                        chatList.remove(position);
                                        notifyDataSetChanged();
                                    }
                                });
                            } catch (ResponseFailureException e) {
                                logger.d(e);
                                MyAppContext.mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ActivityUtil.showToastText(appContext, e.getMessage());
                                    }
                                });
                            }

                            // Closes the menu after either outcome. This post is queued behind the
                            // result post, so the toast and the list change come first.
                            MyAppContext.mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    dismissPopup();
                                }
                            });

                        }
                    });
                }
            });
        }
    }

    /**
     * Opens the expert page, passing the id as the string extra "expertId". Like every detail
     * screen this adapter opens, it is started for result with request code 1.
     */
    private void openExpertDetail(long expertId) {
        if (!StringUtil.isBlank(String.valueOf(expertId))) {
            Intent intent = new Intent();
            intent.setClass(chatroomActivity, ExpertDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("expertId", String.valueOf(expertId));
            intent.putExtras(bundle);
            chatroomActivity.startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ChatViewHolder holder = (ChatViewHolder)viewHolder;
        if (this.chatType.equals("chatMember")) {

            final ChatVO vo = chatList.get(position);

            if (vo != null) {
                // The failure placeholder is set on each bind, just before display, so a failed
                // download shows the default avatar. A blank thumbnail URL skips the loader and
                // sets that drawable directly.
                avatarBitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
                if (StringUtil.isBlank(vo.getAvatarThumb())) {
                    holder.avatarImage.setImageResource(R.drawable.default_avatar);
                } else {
                    avatarBitmapUtils.display(holder.avatarImage, vo.getAvatarThumb());
                }

                // Owner rows clear the avatar long press, so the owner never gets the moderation
                // popup from the list.
                if (vo.getIsChatroomOwner() == 1) {
                    holder.tagImage.setVisibility(View.VISIBLE);
                    holder.avatarImage.setOnLongClickListener(null);
                } else {
                    holder.tagImage.setVisibility(View.GONE);

                    // 老师可以对其他任何人拉黑禁言。
                    if (this.userRole == 1) {
                        holder.avatarImage.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                showAvatarPopup(v, vo.getChatroomId(), vo.getMemberId(), vo.getNickname());
                                return true;
                            }
                        });
                    }
                }


                // A blank nickname is replaced by a fixed default display name.
                if (StringUtil.isBlank(vo.getNickname())) {
                    holder.nickname.setText("易选股用户");
                } else {
                    holder.nickname.setText(vo.getNickname());
                }
                // The badge shows for experts and for the owner. When both conditions hold, the
                // second listener replaces the first, so ownerExpertId is used only for owner rows
                // without a positive expertId. Example: an owner row with expertId 0 opens
                // ownerExpertId; an owner row with expertId 15 opens expert 15.
                if (vo.getExpertId() > 0 || vo.getIsChatroomOwner() == 1) {
                    holder.expertTag.setVisibility(View.VISIBLE);
                    if (vo.getIsChatroomOwner() == 1) {
                        holder.avatarImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openExpertDetail(ownerExpertId);
                            }
                        });
                    }
                    if (vo.getExpertId() > 0) {
                        holder.avatarImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openExpertDetail(vo.getExpertId());
                            }
                        });
                    }
                } else {
                    holder.expertTag.setVisibility(View.GONE);
                    // Non-expert rows get an empty click listener. It replaces any expert-page
                    // listener the recycled holder kept from an earlier bind.
                    holder.avatarImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }

                // The time header depends on the previous row's createTime. The first row has no
                // previous row, so it is compared with a fixed placeholder timestamp string.
                if (position == 0) {
                    lastCreateTime = "0000-00-00 00:00:00";
                } else {
                    lastCreateTime = chatList.get(position - 1).getCreateTime();
                }
                // Example: with 360 seconds between the two timestamps, the gap exceeds 300 and
                // the header shows the relative day and time. With 240 seconds the header stays
                // hidden.
                timeGap = StringUtil.secondsBetween(vo.getCreateTime(), lastCreateTime);
                if (timeGap > timeGapThreshold) {
                    holder.timeText.setVisibility(View.VISIBLE);
                    holder.timeText.setText(StringUtil.formatRelativeDayTime(vo.getCreateTime()));
                } else {
                    holder.timeText.setVisibility(View.GONE);
                }
                // The position is passed along so that a delete from the popup removes this row
                // from chatList.
                bindChatItem(holder, null, vo, this.chatType, position);
            }
        }
    }

    /**
     * Picks the message body from chatVO's reference type. It shows one of the seven content boxes
     * and hides the other six, since a holder may be reused for a different type. The reference
     * object carries the card data; when it is null, the card branches set no content and no
     * listeners and leave only the box visible. Long presses pass the row's room id, chat id and
     * position to showMessagePopup.
     */
    public void bindChatItem(final ChatViewHolder holder, final AnnouncementVO announcementVO, final ChatVO chatVO, String chatType, final int pos) {
        new ChatReferenceVO();
        int type = chatVO.getReferenceType();
        final ChatReferenceVO reference = chatVO.getReference();
        final long chatId = chatVO.getChatId();
        final long chatroomId = chatVO.getChatroomId();
        final String content = chatVO.getContent();
        // type "0" ： 普通文字聊天
        // type "1" ： 主题
        // type "2" ： 组合
        // type "3" ： 股票
        // type "4" ： 资讯
        // type "5" ： 图片
        // type "7" ： 回复
        // type "12" ： 邀投产品
        if (type == 0) {
            holder.chatTextBox.setVisibility(View.VISIBLE);
            holder.chatCombinationBox.setVisibility(View.GONE);
            holder.chatThemeBox.setVisibility(View.GONE);
            holder.chatStockBox.setVisibility(View.GONE);
            holder.chatImageBox.setVisibility(View.GONE);
            holder.chatInfoURLBox.setVisibility(View.GONE);
            holder.chatReferenceBox.setVisibility(View.GONE);

            holder.chatText.setText(content);

            // The message is stored as the box tag because showMessagePopup reads the content,
            // nickname and owner flag from it for copy and reply. Role 1 gets popup layout 3 and
            // other users get layout 2.
            holder.chatTextBox.setTag(chatVO);
            if (this.userRole == 1) {
                holder.chatTextBox.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showMessagePopup(v, 3, chatroomId, chatId, pos);
                        return true;
                    }
                });
            } else {
                holder.chatTextBox.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showMessagePopup(v, 2, chatroomId, chatId, pos);
                        return true;
                    }
                });
            }
        } else if (type == 5) {
            holder.chatTextBox.setVisibility(View.GONE);
            holder.chatCombinationBox.setVisibility(View.GONE);
            holder.chatThemeBox.setVisibility(View.GONE);
            holder.chatStockBox.setVisibility(View.GONE);
            holder.chatImageBox.setVisibility(View.VISIBLE);
            holder.chatInfoURLBox.setVisibility(View.GONE);
            holder.chatReferenceBox.setVisibility(View.GONE);

            // Photos are scaled to fit a 110×150 dp box with their aspect ratio kept; photos that
            // already fit keep their original pixel size. Example at 1 px per dp: 300×600 is
            // portrait, so width = 300·150/600 = 75 and height = 150. 440×220 gives width 110 and
            // height 110·220/440 = 55. 100×100 stays 100×100. Integer division truncates, so
            // 301·150/600 is also 75.
            int MAX_WIDTH = ActivityUtil.dpToPx(appContext, 110);
            int MAX_HEIGHT = ActivityUtil.dpToPx(appContext, 150);
            ViewGroup.LayoutParams layoutParams = holder.chatImage.getLayoutParams();
            if (reference != null && (reference.getOriginalPhotoHeight() > MAX_HEIGHT || reference.getOriginalPhotoWidth() > MAX_WIDTH)) {
                if (reference.getOriginalPhotoHeight() >= reference.getOriginalPhotoWidth()) {
                    layoutParams.width = reference.getOriginalPhotoWidth() * MAX_HEIGHT / reference.getOriginalPhotoHeight();
                    layoutParams.height = MAX_HEIGHT;
                } else {
                    layoutParams.width = MAX_WIDTH;
                    layoutParams.height = MAX_WIDTH * reference.getOriginalPhotoHeight() / reference.getOriginalPhotoWidth();
                }
            } else if (reference != null) {
                layoutParams.width = reference.getOriginalPhotoWidth();
                layoutParams.height = reference.getOriginalPhotoHeight();
            }
            holder.chatImage.setLayoutParams(layoutParams);

            photoBitmapUtils.configDefaultLoadFailedImage(R.drawable.no_pic);
            if (reference != null) {
                // The list shows the thumbnail URL. A tap opens a preview with the normal and
                // original photo URLs.
                photoBitmapUtils.display(holder.chatImage, reference.getThumbPhotoURL());
                holder.chatImageBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonAPIUtils.openPhotoPreview(chatroomActivity, reference.getNormalPhotoURL(), reference.getOriginalPhotoURL());
                    }
                });

                if (this.userRole == 1) {
                    holder.chatImageBox.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showMessagePopup(v, 4, chatroomId, chatId, pos);
                            return true;
                        }
                    });
                }
            }
        } else if (type == 13) {
            holder.chatTextBox.setVisibility(View.GONE);
            holder.chatCombinationBox.setVisibility(View.GONE);
            holder.chatThemeBox.setVisibility(View.GONE);
            holder.chatStockBox.setVisibility(View.GONE);
            holder.chatImageBox.setVisibility(View.VISIBLE);
            holder.chatInfoURLBox.setVisibility(View.GONE);
            holder.chatReferenceBox.setVisibility(View.GONE);

            photoBitmapUtils.configDefaultLoadFailedImage(R.drawable.no_pic);
            // Clears any tap listener the box may still carry from a photo row, since this image
            // kind opens no preview.
            holder.chatImageBox.setOnClickListener(null);
            if (reference != null) {

                // The new params copy the current ones with all margins set to zero and are of the
                // LinearLayout kind that chatImageBox, the image's parent, expects. The size is
                // then fixed at 52×60 dp whatever the source image is.
                ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(holder.chatImage.getLayoutParams());
                marginParams.setMargins(0 ,0 ,0, 0);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(marginParams);

                layoutParams.width = ActivityUtil.dpToPx(appContext, 52);
                layoutParams.height = ActivityUtil.dpToPx(appContext, 60);
                holder.chatImage.setLayoutParams(layoutParams);

                // 优先使用本地文件，没有时从服务器加载
                String localPath = FileUtil.getPngPath(appContext.getDataPath(), reference.getContent());
                // A blank result from getPngPath means there is no local copy. The remote address
                // is then built by adding the reference's file path to a fixed host prefix.
                if (StringUtil.isBlank(localPath)) {
                    photoBitmapUtils.display(holder.chatImage, "https://media.example" + reference.getFilePath());
                } else {
                    photoBitmapUtils.display(holder.chatImage, localPath);
                }

                if (this.userRole == 1) {
                    holder.chatImageBox.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showMessagePopup(v, 4, chatroomId, chatId, pos);
                            return true;
                        }
                    });
                }
            }
        } else if (type == 2) {
            holder.chatTextBox.setVisibility(View.GONE);
            holder.chatCombinationBox.setVisibility(View.VISIBLE);
            holder.chatThemeBox.setVisibility(View.GONE);
            holder.chatStockBox.setVisibility(View.GONE);
            holder.chatImageBox.setVisibility(View.GONE);
            holder.chatInfoURLBox.setVisibility(View.GONE);
            holder.chatReferenceBox.setVisibility(View.GONE);

            if (reference != null) {
                // Combination card: title, the daily income range as a signed percentage coloured
                // by getRangeTextColor, and the income since start as a signed percentage without
                // extra colouring. A tap opens CombinationDetailActivity with the combinationId as
                // a string.
                holder.combinationTitle.setText(reference.getTitle());

                holder.combinationImage.setBackgroundResource(R.drawable.chatroom_combination);

                holder.combinationRecommend.setText(StringUtil.formatSignedPercentString(reference.getDailyIncomeRange()));
                holder.combinationRecommend.setTextColor(ActivityUtil.getRangeTextColor(appContext, reference.getDailyIncomeRange()));

                holder.combinationIncomeIndex.setText(StringUtil.formatSignedPercentString(reference.getFromBeginIncomeRange()));

                holder.chatCombinationBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(chatroomActivity, CombinationDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("combinationId", String.valueOf(reference.getCombinationId()));
                        intent.putExtras(bundle);
                        chatroomActivity.startActivityForResult(intent, 1);
                    }
                });

                if (this.userRole == 1) {
                    holder.chatCombinationBox.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showMessagePopup(v, 4, chatroomId, chatId, pos);
                            return true;
                        }
                    });
                }
            }
        } else if (type == 1) {
            holder.chatTextBox.setVisibility(View.GONE);
            holder.chatCombinationBox.setVisibility(View.GONE);
            holder.chatThemeBox.setVisibility(View.VISIBLE);
            holder.chatStockBox.setVisibility(View.GONE);
            holder.chatImageBox.setVisibility(View.GONE);
            holder.chatInfoURLBox.setVisibility(View.GONE);
            holder.chatReferenceBox.setVisibility(View.GONE);

            if (reference != null) {
                themeBitmapUtils.configDefaultLoadFailedImage(R.drawable.default_image);

                // The theme card mirrors the combination card but shows the theme's today index
                // text as given. A tap opens ThemeDetailActivity with the themeId.
                holder.themeTitle.setText(reference.getThemeTitle());

                holder.themeImage.setBackgroundResource(R.drawable.chatroom_theme);

                holder.themeRecommend.setText(StringUtil.formatSignedPercentString(reference.getDailyIncomeRange()));
                holder.themeRecommend.setTextColor(ActivityUtil.getRangeTextColor(appContext, reference.getDailyIncomeRange()));

                holder.themeIndex.setText(reference.getTodayIndex());

                holder.chatThemeBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(chatroomActivity, ThemeDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("themeId", String.valueOf(reference.getThemeId()));
                        intent.putExtras(bundle);
                        chatroomActivity.startActivityForResult(intent, 1);
                    }
                });

                if (this.userRole == 1) {
                    holder.chatThemeBox.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showMessagePopup(v, 4, chatroomId, chatId, pos);
                            return true;
                        }
                    });
                }
            }
        } else if (type == 3) {
            holder.chatTextBox.setVisibility(View.GONE);
            holder.chatCombinationBox.setVisibility(View.GONE);
            holder.chatThemeBox.setVisibility(View.GONE);
            holder.chatStockBox.setVisibility(View.VISIBLE);
            holder.chatImageBox.setVisibility(View.GONE);
            holder.chatInfoURLBox.setVisibility(View.GONE);
            holder.chatReferenceBox.setVisibility(View.GONE);

            if (reference != null) {
                holder.stockName.setText(reference.getName());
                holder.stockSymbol.setText("(" + reference.getSymbol() + ")");

                holder.stockImage.setBackgroundResource(R.drawable.chatroom_stock);

                // Suspension is checked before delisting, so a stock flagged both ways shows the
                // suspended text. Only in the normal case is the price coloured, by comparing the
                // current price with yesterday's close.
                if (reference.getSuspensionInd() == 1) {
                    holder.stockCurrent.setText(appContext.getResources().getString(R.string.stop_text));
                    holder.stockCurrent.setTextColor(appContext.getResources().getColor(R.color.text_color));
                } else if (reference.getIsDelist() == 1) {
                    holder.stockCurrent.setText(appContext.getResources().getString(R.string.quit_text));
                    holder.stockCurrent.setTextColor(appContext.getResources().getColor(R.color.text_color));
                } else {
                    holder.stockCurrent.setText(reference.getCurrent());
                    holder.stockCurrent.setTextColor(ActivityUtil.getCompareTextColor(appContext, reference.getCloseYesterday(), reference.getCurrent()));
                }

                // The change amount and the change percentage are each coloured through
                // getCompareTextColor against "0". The percentage is also wrapped in brackets
                // after signed formatting.
                holder.stockUpDownAmount.setText(reference.getRangeAmount());
                holder.stockUpDownAmount.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", reference.getRangeAmount()));
                holder.stockUpDown.setText("(" + StringUtil.formatSignedPercentString(reference.getRange()) + ")");
                holder.stockUpDown.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", reference.getRange()));

                holder.chatStockBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(chatroomActivity, StockDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("stockId", String.valueOf(reference.getStockId()));
                        intent.putExtras(bundle);
                        chatroomActivity.startActivityForResult(intent, 1);
                    }
                });


                if (this.userRole == 1) {
                    holder.chatStockBox.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showMessagePopup(v, 4, chatroomId, chatId, pos);
                            return true;
                        }
                    });
                }
            }
        } else if (type == 4) {
            holder.chatTextBox.setVisibility(View.GONE);
            holder.chatCombinationBox.setVisibility(View.GONE);
            holder.chatThemeBox.setVisibility(View.GONE);
            holder.chatStockBox.setVisibility(View.GONE);
            holder.chatImageBox.setVisibility(View.GONE);
            holder.chatInfoURLBox.setVisibility(View.VISIBLE);
            holder.chatReferenceBox.setVisibility(View.GONE);

            if (reference != null) {
                // Info link card. A tap opens the URL screen with the reference URL, titled with
                // the reference title or, when that is blank, the info tab label.
                holder.infoTitle.setText(reference.getTitle());
                holder.infoImage.setImageResource(R.drawable.chatroom_info);
                holder.infoBody.setText(reference.getBrief());

                holder.chatInfoURLBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(chatroomActivity, URLDetailActivity.class);
                        Bundle bundle = new Bundle();
                        if (!StringUtil.isBlank(reference.getTitle())) {
                            bundle.putString("title", reference.getTitle());
                        } else {
                            bundle.putString("title", chatroomActivity.getString(R.string.info_tab));
                        }
                        bundle.putString("url", reference.getUrl());
                        intent.putExtras(bundle);
                        chatroomActivity.startActivityForResult(intent, 1);
                    }
                });


                if (this.userRole == 1) {
                    holder.chatInfoURLBox.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showMessagePopup(v, 4, chatroomId, chatId, pos);
                            return true;
                        }
                    });
                }
            }
        } else if (type == 6) {
            holder.chatTextBox.setVisibility(View.GONE);
            holder.chatCombinationBox.setVisibility(View.GONE);
            holder.chatThemeBox.setVisibility(View.GONE);
            holder.chatStockBox.setVisibility(View.GONE);
            holder.chatImageBox.setVisibility(View.GONE);
            holder.chatInfoURLBox.setVisibility(View.VISIBLE);
            holder.chatReferenceBox.setVisibility(View.GONE);

            if (reference != null) {
                // Type 6 uses the same info box as type 4 but opens InfoDetailActivity by infoId
                // instead of loading a URL.
                holder.infoTitle.setText(reference.getTitle());
                holder.infoImage.setImageResource(R.drawable.chatroom_info);
                holder.infoBody.setText(reference.getBrief());

                holder.chatInfoURLBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(chatroomActivity, InfoDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("infoId", reference.getInfoId());
                        intent.putExtras(bundle);
                        chatroomActivity.startActivityForResult(intent, 1);
                    }
                });


                if (this.userRole == 1) {
                    holder.chatInfoURLBox.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showMessagePopup(v, 4, chatroomId, chatId, pos);
                            return true;
                        }
                    });
                }
            }
        } else if (type == 9) {
            holder.chatTextBox.setVisibility(View.GONE);
            holder.chatCombinationBox.setVisibility(View.GONE);
            holder.chatThemeBox.setVisibility(View.GONE);
            holder.chatStockBox.setVisibility(View.GONE);
            holder.chatImageBox.setVisibility(View.GONE);
            holder.chatInfoURLBox.setVisibility(View.VISIBLE);
            holder.chatReferenceBox.setVisibility(View.GONE);

            if (reference != null) {
                // Title rule: references of type 3 use recommendTitle, or title when
                // recommendTitle is blank; other types use the nickname. A non-blank limitedTitle
                // overrides either choice. Example: type 3 with blank recommendTitle and blank
                // limitedTitle shows title.
                String title = reference.getType() == 3 ? (!StringUtil.isBlank(reference.getRecommendTitle()) ? reference.getRecommendTitle() : reference.getTitle()) : reference.getNickname();
                String limitedTitle = !StringUtil.isBlank(reference.getLimitedTitle()) ? reference.getLimitedTitle() : title;
                holder.infoTitle.setText(limitedTitle);
                holder.infoImage.setImageResource(R.drawable.chatroom_topic);
                holder.infoBody.setText(reference.getBrief());

                holder.chatInfoURLBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(chatroomActivity, TopicDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("topicId", reference.getTopicId());
                        intent.putExtras(bundle);
                        chatroomActivity.startActivityForResult(intent, 1);
                    }
                });


                if (this.userRole == 1) {
                    holder.chatInfoURLBox.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showMessagePopup(v, 4, chatroomId, chatId, pos);
                            return true;
                        }
                    });
                }
            }
        } else if (type == 12) {
            holder.chatTextBox.setVisibility(View.GONE);
            holder.chatCombinationBox.setVisibility(View.GONE);
            holder.chatThemeBox.setVisibility(View.GONE);
            holder.chatStockBox.setVisibility(View.GONE);
            holder.chatImageBox.setVisibility(View.GONE);
            holder.chatInfoURLBox.setVisibility(View.VISIBLE);
            holder.chatReferenceBox.setVisibility(View.GONE);

            if (reference != null) {
                // Same title rule as the topic card without the nickname case. It opens the same
                // TopicDetailActivity, keyed by topicId.
                String title = !StringUtil.isBlank(reference.getRecommendTitle()) ? reference.getRecommendTitle() : reference.getTitle();
                String limitedTitle = !StringUtil.isBlank(reference.getLimitedTitle()) ? reference.getLimitedTitle() : title;
                holder.infoTitle.setText(limitedTitle);
                holder.infoImage.setImageResource(R.drawable.chatroom_invest);
                holder.infoBody.setText(reference.getBrief());

                holder.chatInfoURLBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(chatroomActivity, TopicDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("topicId", reference.getTopicId());
                        intent.putExtras(bundle);
                        chatroomActivity.startActivityForResult(intent, 1);
                    }
                });


                if (this.userRole == 1) {
                    holder.chatInfoURLBox.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showMessagePopup(v, 4, chatroomId, chatId, pos);
                            return true;
                        }
                    });
                }
            }
        } else if (type == 7) {
            holder.chatTextBox.setVisibility(View.GONE);
            holder.chatCombinationBox.setVisibility(View.GONE);
            holder.chatThemeBox.setVisibility(View.GONE);
            holder.chatStockBox.setVisibility(View.GONE);
            holder.chatImageBox.setVisibility(View.GONE);
            holder.chatInfoURLBox.setVisibility(View.GONE);
            holder.chatReferenceBox.setVisibility(View.VISIBLE);

            if (reference != null) {
                // Nicknames longer than five characters are cut to five characters plus "..":
                // "abcdefgh" becomes "abcde..", while "abcde" stays whole.
                String name = reference.getNickname();
                if (name.length() > 5) {
                    name = name.substring(0, 5).concat("..");
                }
                holder.referenceName.setText(name);
                if (reference.getIsChatroomOwner() == 1) {
                    holder.referenceTag.setVisibility(View.VISIBLE);
                } else {
                    holder.referenceTag.setVisibility(View.GONE);
                }
                // The quoted content is shown in full, with no 50-character limit as in the reply
                // dialog, and the user's own reply text goes to my_chat.
                String replied = reference.getContent();
                holder.referenceContent.setText("“ " + replied + " ”");
                holder.myChat.setText(content);

                // The tag lets the popup copy or quote this reply. The popup anchors to my_chat,
                // because chat_text is not found under this box.
                holder.chatReferenceBox.setTag(chatVO);
                if (this.userRole == 1) {
                    holder.chatReferenceBox.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showMessagePopup(v, 3, chatroomId, chatId, pos);
                            return true;
                        }
                    });
                } else {
                    holder.chatReferenceBox.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            showMessagePopup(v, 2, chatroomId, chatId, pos);
                            return true;
                        }
                    });
                }
            }
        } else {
            // Unrecognised types fall back to the text box and show the reference's not-supported
            // text, so messages of such types must carry a reference.
            holder.chatTextBox.setVisibility(View.VISIBLE);
            holder.chatCombinationBox.setVisibility(View.GONE);
            holder.chatThemeBox.setVisibility(View.GONE);
            holder.chatStockBox.setVisibility(View.GONE);
            holder.chatImageBox.setVisibility(View.GONE);
            holder.chatInfoURLBox.setVisibility(View.GONE);
            holder.chatReferenceBox.setVisibility(View.GONE);

            holder.chatText.setText(reference.getNotSupport());
        }
    }

    @Override
    public int getItemCount() {
        if (!this.chatType.equals("chatMember")) {
            return 0;
        } else {
            return chatList != null ? chatList.size() : 0;
        }
    }
}
