/*
 * Adapts a list of chat-room messages into RecyclerView rows and attaches the popup menus used to
 * act on them. Only the "chatMember" chat type produces rows. Each row is inflated as a left-hand
 * or right-hand layout. onBindViewHolder fills the avatar, nickname, expert badge and time header,
 * then hands off to bindReference, which shows exactly one content box per reference type and
 * wires its tap and long-press actions. Long presses open a shared PopupWindow for copying,
 * quoting, deleting, blacklisting or banning. Server calls run on MyAppContext.threadPool, and
 * their toasts and list changes are posted back through MyAppContext.mainHandler.
 */
package torritec.com.easestock.ui.adapter;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import java.util.List;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.AnnouncementVO;
import torritec.com.easestock.VO.ChatReferenceVO;
import torritec.com.easestock.VO.ChatVO;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.network.exception.ResponseFailureException;
import torritec.com.easestock.network.impl.DefaultChatroomManageService;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.BigPictureActivity;
import torritec.com.easestock.ui.ChatActivity;
import torritec.com.easestock.ui.CombinationDetailActivity;
import torritec.com.easestock.ui.ExpertDetailActivity;
import torritec.com.easestock.ui.InfoDetailActivity;
import torritec.com.easestock.ui.InvestDetailActivity;
import torritec.com.easestock.ui.StockDetailActivity;
import torritec.com.easestock.ui.ThemeDetailActivity;
import torritec.com.easestock.ui.TopicDetailActivity;
import torritec.com.easestock.ui.URLDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.FileUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.RoundImageView;

/**
 * Holds the message list plus the moderation mode, and keeps a single popupWindow field that both
 * the message menu and the member menu overwrite, so at most one of them is tracked at a time.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final Logger logger = LoggerFactory.f();

    /**
     * Supplied by setData and read by position throughout binding; the delete action removes
     * entries from this same list on the main thread.
     */
    List<ChatVO> chats;
    /**
     * Public so the menus and bind code can start detail screens for result, build dialogs, toggle
     * touch handling and pass quoted replies into the activity's send flow.
     */
    public ChatActivity activity;
    MyAppContext appContext;
    /**
     * Holds whichever popup was shown last, either the member menu or the message menu;
     * dismissPopup and the button handlers close it through this field.
     */
    PopupWindow popupWindow;

    /**
     * Per-bind scratch values. They are overwritten on every onBindViewHolder call, so they carry
     * no state from one row to the next.
     */
    private String previousCreateTime;
    private long timeGap;
    /**
     * Measured in the same unit as StringUtil.secondsBetween; 5*60 = 300, so a gap of 360 shows
     * the time header and a gap of 240 hides it.
     */
    private long timeThreshold = 5*60;		// 两次发消息间隔大于此值时显示时间
    
    /**
     * When 1, rows get moderation actions: the member menu on avatar long-press, menu layout 3 for
     * text, and long-press menus on image, combination, theme, stock and info boxes. Any other
     * value gives text rows menu layout 2 and adds no long-press on the other boxes.
     */
    private int mode = 0;
    /**
     * Opened when the chat-room owner's avatar is tapped; set together with the list and mode in
     * setData.
     */
    long expertId;
    /**
     * Compared with "chatMember" in getItemViewType, getItemCount and onBindViewHolder; any other
     * value makes the adapter report zero rows.
     */
    private String chatType;
    /**
     * Each loader is set up with its own failure image during binding: avatars use default_avatar,
     * photos use no_pic and themes use default_image.
     */
    private BitmapUtils avatarBitmaps;
    private BitmapUtils themeBitmaps;
    private BitmapUtils photoBitmaps;
    private BitmapUtils spareBitmaps;

    /**
     * Stores the context, chat type and host activity and obtains the four image loaders. The
     * list, mode and expert id stay unset until setData is called, and getItemCount returns 0
     * while the list is null.
     */
    public ChatAdapter(MyAppContext context, String chatType, ChatActivity activity) {
        super();
        this.appContext = context;
        this.activity = activity;
        this.chatType = chatType;
        avatarBitmaps = BitmapHelp.getBitmapUtils(context);
        themeBitmaps = BitmapHelp.getBitmapUtils(context);
        photoBitmaps = BitmapHelp.getBitmapUtils(context);
        spareBitmaps = BitmapHelp.getBitmapUtils(context);
    }

    /**
     * Replaces the list and mode in place without notifying the RecyclerView, so callers must
     * trigger a refresh themselves before the new data appears.
     */
    public void setData(List<ChatVO> chats, int mode, long expertId) {
        this.chats = chats;
        this.mode = mode;
        this.expertId = expertId;
    }

    @Override
    public int getItemViewType(int position) {
    	// Returns 1 (right-hand layout) only for chatMember rows whose getIsOwner() is 1; every
    	// other row returns 0 (left-hand layout).
    	if(this.chatType.equals("chatMember")){
    		if(chats.get(position).getIsOwner() == 1){
    			return 1;
    		}
    	}
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Type 0 inflates item_chat_left and any other type inflates item_chat_right; both are
        // wrapped in the same ChatViewHolder, which looks up one shared set of view ids.
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_left, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_right, parent, false);
        }
        ChatViewHolder holder = new ChatViewHolder(v);
        return holder;
    }
    
    /**
     * Closes the most recently shown popup, if any; the background tasks post this so the popup
     * closes after the server call finishes, whether it succeeded or failed.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /** 聊天成员菜单：拉黑、禁言 */
    public void showMemberMenu(View anchor, final long chatroomId, final long memberId, final String nickname) {
        // The popup is shown only when the anchor's on-screen visible rectangle is at least as
        // large as the anchor itself, which means the avatar is fully visible; a partly
        // scrolled-off avatar gets no menu.
        final Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        if(rect.width() >= anchor.getWidth() && rect.height() >= anchor.getHeight()){
            final int popupX = rect.left;
            // Places the popup's top-left at the avatar's left edge, half the avatar's height
            // above its top. For example, a rect with top 400 and height 80 gives y = 360.
            final int popupY = rect.top - rect.height()/2;
            LayoutInflater inflater = LayoutInflater.from(appContext);
            View popupView = inflater.inflate(R.layout.pop_window_avatar, null);
            // The blacklist button calls muteWithReason with the chatroom id, member id and
            // nickname captured when the menu was opened.
            View btnBlacklist = popupView.findViewById(R.id.tv_blacklist_member);
            btnBlacklist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The network call runs on the shared pool so the UI thread does not block;
                    // every UI effect below is posted back to mainHandler.
                    MyAppContext.threadPool.execute(new Runnable() {
                        public void run() {
                            try {
                                DefaultChatroomManageService chatroomManageService = new DefaultChatroomManageService(ApiHelper.getHttpUtils());
                                chatroomManageService.muteWithReason(chatroomId, memberId, nickname);
                                MyAppContext.mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ActivityUtil.showToastText(appContext, "拉黑用户成功");
                                    }
                                });
                            } catch (final ResponseFailureException e) {
                                // A ResponseFailureException is logged and its message is shown as
                                // a toast; the popup is still dismissed by the post that follows
                                // the catch.
                                logger.d(e);
                                MyAppContext.mainHandler.post(new Runnable() {	        			 	
			  			 			@Override
					  			 	public void run() {
					  			 		ActivityUtil.showToastText(appContext, e.getMessage());
					  			 	}
				  			 	});
                            }
                            // Runs after either outcome, so the menu closes once the request has
                            // finished rather than when the button is tapped.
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
            // The ban button follows the same background and toast pattern but calls
            // unmuteWithReason with the same three arguments.
            View btnBan = popupView.findViewById(R.id.tv_ban_member);
            btnBan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyAppContext.threadPool.execute(new Runnable() {
                        public void run() {
                            try {
                                DefaultChatroomManageService chatroomManageService = new DefaultChatroomManageService(ApiHelper.getHttpUtils());
                                chatroomManageService.unmuteWithReason(chatroomId, memberId, nickname);
                                MyAppContext.mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ActivityUtil.showToastText(appContext, "禁言用户成功");
                                    }
                                });
                            } catch (final ResponseFailureException e) {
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

            // The popup is focusable (last argument true), so it takes key and touch focus while
            // it is open.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A fully transparent background drawable is set so the platform dismisses the window
            // on outside touches without drawing any visible frame.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,popupX, popupY);
            // The dismiss listener calls activity.disableTouch(), and enableTouch() is called
            // right after showing, so the two calls bracket the popup's lifetime.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    activity.disableTouch();
                }
            });
            activity.enableTouch();
        }
    }

    /** 聊天菜单：复制、引用、删除 */
    private void showChatMenu(View anchor, int viewType, final long chatroomId, final long chatId, final int position) {

        // The inflater comes from the application context, and the popup layout is chosen by
        // viewType.
        LayoutInflater layoutInflater = (LayoutInflater) appContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView;
        // viewType 1 to 4 select pop_window1_chat to pop_window4_chat; bindReference passes 2 or 3
        // for text and quoted replies and 4 for the other boxes.
        if(viewType == 1) {
            popupView = layoutInflater.inflate(R.layout.pop_window1_chat, null);
        } else if(viewType == 2) {
            popupView = layoutInflater.inflate(R.layout.pop_window2_chat, null);
        } else if(viewType == 3) {
            popupView = layoutInflater.inflate(R.layout.pop_window3_chat, null);
        } else if(viewType == 4) {
            popupView = layoutInflater.inflate(R.layout.pop_window4_chat, null);
        } else {
            // Any other viewType throws before a popup is created, so popupWindow keeps its
            // previous value.
            throw new IllegalArgumentException("viewType should be 1-4");
        }

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Measuring with unspecified specs (0, 0) gives the popup's natural size before it is
        // shown, which the position maths below needs.
        popupView.measure(0, 0);
        int popupViewWidth = popupView.getMeasuredWidth();
        int popupViewHeight = popupView.getMeasuredHeight();

        int[] arr = new int[2];
        anchor.getLocationOnScreen(arr);
        // Types 1 to 3 anchor on the text bubble inside the row; type 4 anchors on the
        // long-pressed box itself.
        if(viewType < 4) {	// 文本消息
            int topLayout = 0;
            // Plain text rows contain chat_text. Quoted-reply boxes do not, so the lookup falls
            // back to my_chat and topLayout is set to mark the quoted layout.
            View textLayout = anchor.findViewById(R.id.chat_text);
            if(textLayout == null) {	// 引用回复消息
                topLayout = 1;
                textLayout = anchor.findViewById(R.id.my_chat);
            }
            Rect rect = new Rect();
            textLayout.getGlobalVisibleRect(rect);
            // Centres the popup horizontally over the bubble and places its bottom 20 px above the
            // bubble's centre. For example, with centre (540, 800) and a 200x120 popup: x = 440, y
            // = 800 - 120 - 20 = 660.
            int popupX = rect.centerX() - popupViewWidth / 2;
            int popupY = rect.centerY() - popupViewHeight - 20;

            // For quoted replies, the popup may instead be moved up against the top of the my_chat
            // text, which sits below the quoted block.
            if(topLayout != 0) {
                Rect topRect = new Rect();
                textLayout.getLocalVisibleRect(topRect);
                // A local visible top of 0 means the text's top edge is not clipped. topRect is
                // then reused to hold the whole box's global rect.
                if (topRect.top == 0) {
                    anchor.getGlobalVisibleRect(topRect);
                    // The popup is moved up only when the gap between the box top and the text top
                    // can hold the full popup height, so it sits over the quote without covering
                    // the reply text.
                    if (rect.top - topRect.top >= popupViewHeight) {
                        popupY = rect.top - popupViewHeight;
                    }
                }
            }

            // Shown relative to the text view using absolute screen coordinates (NO_GRAVITY), then
            // touch is enabled until dismissal, as in the member menu.
            popupWindow.showAtLocation(textLayout, Gravity.NO_GRAVITY,
                    popupX, popupY);
            popupWindow
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            activity.disableTouch();
                        }
                    });
            activity.enableTouch();
        } else {
            // Non-text boxes use the same centring formula on the whole anchor's visible rect.
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int popupX = rect.centerX() - popupViewWidth / 2;
            int popupY = rect.centerY() - popupViewHeight - 20;
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                    popupX, popupY);
            popupWindow
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            activity.disableTouch();
                        }
                    });
            activity.enableTouch();
        }

        // Each popup layout may lack some of these buttons, so every lookup is null-checked before
        // a listener is attached.
        View copyTxtBtn = popupView.findViewById(R.id.tv_copy_txt);
        View referenceTxtBtn = popupView.findViewById(R.id.tv_reference_txt);
        View deleteBtn = popupView.findViewById(R.id.tv_delete_txt);
        // Copy and quote need the ChatVO that bindReference stores as the tag on text and
        // quoted-reply boxes; when the anchor has no tag, only the delete button can get a
        // listener.
        if(anchor.getTag() != null) {
            ChatVO chatVO = (ChatVO)anchor.getTag();
            final String content = chatVO.getContent();
            final String nickname = chatVO.getNickname();
            // Captured here so the quote dialog can show the owner tag for chat-room owner
            // messages.
            final boolean isOwner = chatVO.getIsChatroomOwner() == 1;
            if(copyTxtBtn != null) {
                copyTxtBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // 将文本内容放到系统剪贴板里。
                        ClipboardManager cm = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Puts the message content on the system clipboard as plain text with no
                        // label, then confirms with a toast and closes the menu.
                        ClipData clipdata  = ClipData.newPlainText(null, content);
                        cm.setPrimaryClip(clipdata);
                        ActivityUtil.showToast(appContext, R.string.copy_done);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
            }

            if(referenceTxtBtn != null) {
                referenceTxtBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // Builds the quote dialog from dialog_chat, showing only its reference box
                        // and hiding the stock, combination and theme boxes.
                        LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(
                                Context.LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.dialog_chat, null);
                        RelativeLayout stockBox = (RelativeLayout) view.findViewById(R.id.chat_stock);
                        RelativeLayout combinationBox = (RelativeLayout) view.findViewById(R.id.chat_combination);
                        RelativeLayout themeBox = (RelativeLayout) view.findViewById(R.id.chat_theme);
                        RelativeLayout referenceBox = (RelativeLayout) view.findViewById(R.id.chat_reference);
                        stockBox.setVisibility(View.GONE);
                        combinationBox.setVisibility(View.GONE);
                        themeBox.setVisibility(View.GONE);
                        referenceBox.setVisibility(View.VISIBLE);

                        TextView referenceName = (TextView) view.findViewById(R.id.reference_name);
                        TextView referenceTag = (TextView) view.findViewById(R.id.reference_tag);
                        TextView referenceContent = (TextView) view.findViewById(R.id.reference_content);
                        final EditText myword = (EditText)view.findViewById(R.id.myword);
                        // The nickname is padded with a space on each side.
                        referenceName.setText(" " + nickname + " ");
                        if(isOwner) {
                            referenceTag.setVisibility(View.VISIBLE);
                        } else {
                            referenceTag.setVisibility(View.GONE);
                        }
                        String content2 = content;
                        // Non-blank content longer than 50 characters is cut to its first 50
                        // characters plus " .."; for example, 80 characters become 50 characters
                        // followed by " ..". Shorter or blank content is shown unchanged inside
                        // the quote marks.
                        if(!StringUtil.isBlank(content2) && content2.length() > 50) {
                            content2 = content2.substring(0, 50) + " ..";
                        }
                        referenceContent.setText("“ " + content2 + " ”");

                        // The builder uses the activity rather than the application context
                        // because an AlertDialog needs an activity window to attach to.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setView(view);
                        builder.setPositiveButton(appContext.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // The typed text and the quoted chat id are written into the
                                // activity before sending, because sendChat reads them from there.
                                activity.inputContent = myword.getText().toString();
                                activity.refChatId = String.valueOf(chatId);
                                // Blank input must leave the dialog open and show a toast instead
                                // of sending.
                                if(StringUtil.isBlank(activity.inputContent)) {
                                    // 让提示框不能随意关闭
                                    try {
                                        // Sets the dialog's inherited private mShowing flag to
                                        // false, so the automatic dismiss after the button click
                                        // does nothing and the dialog stays on screen.
                                        Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                                        field.setAccessible(true);
                                        field.set(dialog, false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    ActivityUtil.showToast(activity, R.string.blank_msg);
                                } else {
                                    // Sends with type 7, the same value bindReference renders as a
                                    // quoted reply.
                                    activity.sendChat(7);
                                    try {
                                        // Restores mShowing to true before dismissing; otherwise a
                                        // dialog kept open by the blank-input branch could not be
                                        // closed.
                                        Field field =dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                                        field.setAccessible(true);
                                        field.set(dialog,true);
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).setNegativeButton(appContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    // Cancel also restores mShowing first, because an earlier
                                    // blank confirm may have cleared it, which would turn the
                                    // dismiss into a no-op.
                                    Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                                    field.setAccessible(true);
                                    field.set(dialog, true);
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).create().show();
                        // The menu closes as soon as the dialog opens; the dialog is independent
                        // of the popup.
                        if(popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                });
            }
        }

        // The delete action calls the service's mute with the chatroom id and chat id, then
        // updates the list on the main thread.
        if(deleteBtn != null) {
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyAppContext.threadPool.execute(new Runnable() {
                        public void run() {
                            try {
                                DefaultChatroomManageService chatroomManageService = new DefaultChatroomManageService(ApiHelper.getHttpUtils());
                                chatroomManageService.mute(chatroomId, chatId);
                                MyAppContext.mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ActivityUtil.showToastText(appContext, "删除聊天成功");
                                        // Removes the list entry at the position captured when the
                                        // row was bound, then refreshes every row, which also
                                        // recomputes the time headers.
                                        chats.remove(position);
                                        notifyDataSetChanged();
                                    }
                                });
                            } catch (final ResponseFailureException e) {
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
        }
    }
    
	/**
	 * Opens the expert detail screen, passing the id as a string under "expertId" with request
	 * code 1, the same code used by the other detail launches in this adapter.
	 */
	private void openExpertDetail(long expertId) {
		Intent intent = new Intent();
        intent.setClass(activity, ExpertDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("expertId", String.valueOf(expertId));
        intent.putExtras(bundle);
        
        activity.startActivityForResult(intent, 1);
	}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    	// Rows are filled only for chatMember, which matches getItemCount returning 0 for other
    	// types.
    	ChatViewHolder viewHolder = (ChatViewHolder)holder;
    	if(this.chatType.equals("chatMember")){
    		final ChatVO chat = chats.get(position);
    		if(chat != null){
    			// The failure image is set on the shared avatar loader before each display call.
    			avatarBitmaps.configDefaultLoadFailedImage(R.drawable.default_avatar);
    			avatarBitmaps.display(viewHolder.avatarImage, chat.getAvatarThumb());
    			// Holders are recycled, so listeners from a previous row are cleared before the
    			// ones for this row are attached.
    			viewHolder.avatarImage.setOnClickListener(null);
    			viewHolder.avatarImage.setOnLongClickListener(null);
    			
    			// The chat-room owner gets the tag label and a tap that opens the adapter-level
    			// expertId; there is no member menu for the owner.
    			if(chat.getIsChatroomOwner() == 1){
    				viewHolder.tagText.setVisibility(View.VISIBLE);
    				viewHolder.avatarImage.setOnClickListener(new  View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openExpertDetail(expertId);
                        }
                    });
    			} else {
    				viewHolder.tagText.setVisibility(View.GONE);
    				// Only in mode 1 do other members' avatars get the long-press blacklist/ban
    				// menu.
    				if(mode == 1) {
    					viewHolder.avatarImage.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                showMemberMenu(view, chat.getChatroomId(), chat.getMemberId(), chat.getNickname());
                                return true;
                            }
                        });
    				}
    			}
    			
    			viewHolder.nicknameText.setText(chat.getNickname());
    			
    			// Any message with a positive expert id shows the expert badge. Its tap listener
    			// is set after the owner's one, so for an owner who also has an expert id, the
    			// chat's own expert id is the one opened.
    			if(chat.getExpertId() > 0) {
    			    viewHolder.expertTagImage.setVisibility(View.VISIBLE);
    			    viewHolder.avatarImage.setOnClickListener(new  View.OnClickListener() {
                      
                        @Override
                        public void onClick(View view) {
                            openExpertDetail(chat.getExpertId());
                        }
                    });
    			} else {
    			    viewHolder.expertTagImage.setVisibility(View.GONE);
    			}
    			
    			// The first row is compared against a fixed placeholder time, while every later
    			// row is compared against the createTime of the message directly above it.
    			if(position == 0){
    				previousCreateTime = "0000-00-00 00:00:00";
    			} else {
    				ChatVO previousChat = chats.get(position - 1);
    				previousCreateTime = previousChat.getCreateTime();
    			}
    			timeGap = StringUtil.secondsBetween(chat.getCreateTime(), previousCreateTime);
    			// The time header is shown only when the gap exceeds timeThreshold, and it uses
    			// the formatted time of the current message.
    			if(timeGap > timeThreshold){
    				viewHolder.timeText.setVisibility(View.VISIBLE);
    				viewHolder.timeText.setText(StringUtil.formatRelativeDayTime(chat.getCreateTime()));
    			} else {
    				viewHolder.timeText.setVisibility(View.GONE);
    			}
    			// Content rendering is handed to bindReference. The announcement argument is null
    			// here.
    			bindReference(viewHolder, null, chat, this.chatType, position);
    		}
    	}
    }
    
	/**
	 * Switches on the chat's reference type. Each branch makes one content box visible and hides
	 * the other six, so a recycled holder never shows stale boxes. Taps open the matching detail
	 * screen, and long presses open showChatMenu with the chat, chatroom and list position.
	 */
	public void bindReference(ChatViewHolder holder, AnnouncementVO announcement, ChatVO chat, String chatType, final int position) {
		ChatReferenceVO metaVO = new ChatReferenceVO();
		int referenceType = chat.getReferenceType();
		final ChatReferenceVO reference = chat.getReference();
		final long chatId = chat.getChatId();
		final long chatroomId = chat.getChatroomId();
		// Type 0 is plain text. The ChatVO is stored as the box's tag so the menu's copy and quote
		// buttons can read its content and nickname.
		if(referenceType == 0) {	// 纯文本
			holder.textBox.setVisibility(View.VISIBLE);
			holder.combinationBox.setVisibility(View.GONE);
			holder.themeBox.setVisibility(View.GONE);
			holder.stockBox.setVisibility(View.GONE);
			holder.imageBox.setVisibility(View.GONE);
			holder.infoUrlBox.setVisibility(View.GONE);
			holder.referenceBox.setVisibility(View.GONE);
			holder.chatText.setText(chat.getContent());
			holder.textBox.setTag(chat);
			// Text rows always get a long-press menu: layout 3 in mode 1 and layout 2 otherwise.
			if(mode == 1) {
				holder.textBox.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        showChatMenu(view, 3, chatroomId, chatId, position);
                        return true;
                    }
                });
			} else {
				holder.textBox.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        showChatMenu(view, 2, chatroomId, chatId, position);
                        return true;
                    }
                });
			}
		} else if(referenceType == 5){	// 图片
			holder.textBox.setVisibility(View.GONE);
			holder.combinationBox.setVisibility(View.GONE);
			holder.themeBox.setVisibility(View.GONE);
			holder.stockBox.setVisibility(View.GONE);
			holder.imageBox.setVisibility(View.VISIBLE);
			holder.infoUrlBox.setVisibility(View.GONE);
			holder.referenceBox.setVisibility(View.GONE);
			
			// Type 5 is a picture. The image's layout params are rebuilt with zero margins and a
			// fixed size of 110x150 dp, because type 13 below sets a different size on the same
			// recycled view.
			ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(holder.chatImage.getLayoutParams());
			margin.setMargins(0, 0, 0, 0);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(margin);
			layoutParams.width = ActivityUtil.dpToPx(appContext, 110.0F);
			layoutParams.height = ActivityUtil.dpToPx(appContext, 150.0F);
			holder.chatImage.setLayoutParams(layoutParams);
			
			photoBitmaps.configDefaultLoadFailedImage(R.drawable.no_pic);
			// Without a reference, the image box stays visible with no image loaded and no new
			// listeners.
			if(reference != null){
				photoBitmaps.display(holder.chatImage, reference.getThumbPhotoURL());
				holder.imageBox.setOnClickListener(new View.OnClickListener() {
					 			
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
				        intent.setClass(appContext, BigPictureActivity.class);
				        Bundle bundle = new Bundle();
				        // Tapping opens the full-size photo URL, while the thumbnail URL is used
				        // for the inline image.
				        bundle.putString("url", String.valueOf(reference.getNormalPhotoURL()));
				        intent.putExtras(bundle);
				        
				        activity.startActivityForResult(intent, 1);
					}
				});
				if(mode == 1) {
					holder.imageBox.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            showChatMenu(view, 4, chatroomId, chatId, position);
                            return true;
                        }
                    });
				}
			}
		} else if(referenceType == 13){	// 优先显示本地图片
			// Type 13 prefers a locally stored copy of the image. Its click listener is cleared
			// because a recycled holder may still carry a type-5 full-size viewer listener.
			holder.imageBox.setOnClickListener(null);
			holder.textBox.setVisibility(View.GONE);
			holder.combinationBox.setVisibility(View.GONE);
			holder.themeBox.setVisibility(View.GONE);
			holder.stockBox.setVisibility(View.GONE);
			holder.imageBox.setVisibility(View.VISIBLE);
			holder.infoUrlBox.setVisibility(View.GONE);
			holder.referenceBox.setVisibility(View.GONE);
			
			photoBitmaps.configDefaultLoadFailedImage(R.drawable.no_pic);
			if(reference != null){
				ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(holder.chatImage.getLayoutParams());
				margin.setMargins(0, 0, 0, 0);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(margin);
				// Local images are drawn smaller, at 52x60 dp.
				layoutParams.width = ActivityUtil.dpToPx(appContext, 52.0F);
				layoutParams.height = ActivityUtil.dpToPx(appContext, 60.0F);
				holder.chatImage.setLayoutParams(layoutParams);
				
				// The local path is resolved from the app's storage directory and the reference
				// content. When no local file path comes back, the reference's file path under a
				// fixed remote base is loaded instead.
				String path = FileUtil.getLocalPath(appContext.getStorageDir(), reference.getContent());
				if(StringUtil.isBlank(path)) {
					path = "https://cdn.example" + reference.getFilePath();	// 读取远程图片
				}
				photoBitmaps.display(holder.chatImage, path);
				
				if(mode == 1) {
					holder.imageBox.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            showChatMenu(view, 4, chatroomId, chatId, position);
                            return true;
                        }
                    });
				}
			}
		} else if(referenceType == 2){	// 组合
			holder.textBox.setVisibility(View.GONE);
			holder.combinationBox.setVisibility(View.VISIBLE);
			holder.themeBox.setVisibility(View.GONE);
			holder.stockBox.setVisibility(View.GONE);
			holder.imageBox.setVisibility(View.GONE);
			holder.infoUrlBox.setVisibility(View.GONE);
			holder.referenceBox.setVisibility(View.GONE);
			// Type 2 is a combination: title, daily change as a percentage coloured by its sign,
			// and total change since inception. Tapping opens the combination detail screen by id.
			if(reference != null){
				holder.combinationTitle.setText(reference.getTitle());
				holder.combinationImage.setBackgroundResource(R.drawable.chatroom_combination);
				holder.combinationDailyIndex.setText(StringUtil.formatPercentString(reference.getDailyIncomeRange()));
				holder.combinationDailyIndex.setTextColor(ActivityUtil.getRangeTextColor(appContext, reference.getDailyIncomeRange()));
				holder.combinationTotalIndex.setText(StringUtil.formatPercentString(reference.getFromBeginIncomeRange()));
				holder.combinationBox.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent();
				        intent.setClass(appContext, CombinationDetailActivity.class);
				        Bundle bundle = new Bundle();
				        bundle.putString("combinationId", String.valueOf(reference.getCombinationId()));
				        intent.putExtras(bundle);
				        
				        activity.startActivityForResult(intent, 1);
					}
				});
				if(mode == 1) {
					holder.combinationBox.setOnLongClickListener(new View.OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View v) {
                            showChatMenu(v, 4, chatroomId, chatId, position);
                            return true;
                        }
                    });
				}
			}
		} else if(referenceType == 1){	// 主题
			holder.textBox.setVisibility(View.GONE);
			holder.combinationBox.setVisibility(View.GONE);
			holder.themeBox.setVisibility(View.VISIBLE);
			holder.stockBox.setVisibility(View.GONE);
			holder.imageBox.setVisibility(View.GONE);
			holder.infoUrlBox.setVisibility(View.GONE);
			holder.referenceBox.setVisibility(View.GONE);
			if(reference != null){
				themeBitmaps.configDefaultLoadFailedImage(R.drawable.default_image);
				holder.themeTitle.setText(reference.getThemeTitle());
				// Type 1 is a theme, shown with its title, a fixed icon, a coloured daily change
				// and today's index value.
				holder.themeImage.setBackgroundResource(R.drawable.chatroom_theme);
				holder.themeDailyIndex.setText(StringUtil.formatPercentString(reference.getDailyIncomeRange()));
				holder.themeDailyIndex.setTextColor(ActivityUtil.getRangeTextColor(appContext, reference.getDailyIncomeRange()));
				holder.themeIndex.setText(reference.getTodayIndex());
				holder.themeBox.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
				        intent.setClass(appContext, ThemeDetailActivity.class);
				        Bundle bundle = new Bundle();
				        bundle.putString("themeId", String.valueOf(reference.getThemeId()));
				        intent.putExtras(bundle);
				        
				        activity.startActivityForResult(intent, 1);
					}
				});
				if(mode == 1) {
					holder.themeBox.setOnLongClickListener(new View.OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View v) {
                            showChatMenu(v, 4, chatroomId, chatId, position);
                            return true;
                        }
                    });
				}
			}
		} else if(referenceType == 3){	// 股票
			holder.textBox.setVisibility(View.GONE);
			holder.combinationBox.setVisibility(View.GONE);
			holder.themeBox.setVisibility(View.GONE);
			holder.stockBox.setVisibility(View.VISIBLE);
			holder.imageBox.setVisibility(View.GONE);
			holder.infoUrlBox.setVisibility(View.GONE);
			holder.referenceBox.setVisibility(View.GONE);
			if(reference != null){
				holder.stockName.setText(reference.getName());
				holder.stockSymbol.setText("(" + reference.getSymbol() + ")");
				holder.stockImage.setBackgroundResource(R.drawable.chatroom_stock);
				// Suspension is checked before delisting, so a stock flagged as both shows the
				// suspended text. Only a normally trading stock shows its current price, coloured
				// against yesterday's close.
				if(reference.getSuspensionInd() == 1) {
					holder.stockCurrent.setText(appContext.getResources().getString(R.string.stop_text));
					holder.stockCurrent.setTextColor(appContext.getResources().getColor(R.color.text_color));
				} else if(reference.getIsDelist() == 1) {
					holder.stockCurrent.setText(appContext.getResources().getString(R.string.quit_text));
					holder.stockCurrent.setTextColor(appContext.getResources().getColor(R.color.text_color));
				} else {
					holder.stockCurrent.setText(reference.getCurrent());
					holder.stockCurrent.setTextColor(ActivityUtil.getCompareTextColor(appContext, reference.getCloseYesterday(), reference.getCurrent()));
				}
				holder.stockRangeAmount.setText(reference.getRangeAmount());
				// The change amount and the percentage are each coloured by comparing them with
				// "0".
				holder.stockRangeAmount.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", reference.getRangeAmount()));
				holder.stockRange.setText("(" + StringUtil.formatPercentString(reference.getRange()) + ")");
				holder.stockRange.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", reference.getRange()));
				holder.stockBox.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent();
						intent.setClass(appContext, StockDetailActivity.class);
				        Bundle bundle = new Bundle();
				        bundle.putString("stockId", String.valueOf(reference.getStockId()));
				        intent.putExtras(bundle);
				        
				        activity.startActivityForResult(intent, 1);
					}
				});
				if(mode == 1) {
					holder.stockBox.setOnLongClickListener(new View.OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View v) {
                            showChatMenu(v, 4, chatroomId, chatId, position);
                            return true;
                        }
                    });
				}
			}
		} else if(referenceType == 4){	// 资讯链接
			holder.textBox.setVisibility(View.GONE);
			holder.combinationBox.setVisibility(View.GONE);
			holder.themeBox.setVisibility(View.GONE);
			holder.stockBox.setVisibility(View.GONE);
			holder.imageBox.setVisibility(View.GONE);
			holder.infoUrlBox.setVisibility(View.VISIBLE);
			holder.referenceBox.setVisibility(View.GONE);
			if(reference != null){
				// Type 4 is a news link that opens URLDetailActivity with the link and the info
				// tab title. Types 6, 9 and 12 reuse the same infoUrlBox but with different icons
				// and targets.
				holder.infoTitle.setText(reference.getTitle());
				holder.infoImage.setImageResource(R.drawable.chatroom_info);
				holder.infoBrief.setText(reference.getBrief());
				holder.infoUrlBox.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent();
						intent.setClass(appContext, URLDetailActivity.class);
				        Bundle bundle = new Bundle();
				        bundle.putString("title", activity.getString(R.string.info_tab)); 
				        bundle.putString("url", reference.getUrl()); 
				        intent.putExtras(bundle);
				        
				        activity.startActivityForResult(intent, 1);
					}
				});
				if(mode == 1) {
					holder.infoUrlBox.setOnLongClickListener(new View.OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View v) {
                            showChatMenu(v, 4, chatroomId, chatId, position);
                            return true;
                        }
                    });
				}
			}
			
		} else if(referenceType == 6){	// 资讯
			holder.textBox.setVisibility(View.GONE);
			holder.combinationBox.setVisibility(View.GONE);
			holder.themeBox.setVisibility(View.GONE);
			holder.stockBox.setVisibility(View.GONE);
			holder.imageBox.setVisibility(View.GONE);
			holder.infoUrlBox.setVisibility(View.VISIBLE);
			holder.referenceBox.setVisibility(View.GONE);
			if(reference != null){
				holder.infoTitle.setText(reference.getTitle());
				holder.infoImage.setImageResource(R.drawable.chatroom_info);
				holder.infoBrief.setText(reference.getBrief());
				holder.infoUrlBox.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent();
						intent.setClass(appContext, InfoDetailActivity.class);
				        Bundle bundle = new Bundle(); 
				        // Type 6 opens InfoDetailActivity by info id.
				        bundle.putString("infoId", reference.getInfoId()); 
				        intent.putExtras(bundle);
				        
				        activity.startActivityForResult(intent, 1);
					}
				});
				if(mode == 1) {
					holder.infoUrlBox.setOnLongClickListener(new View.OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View v) {
                            showChatMenu(v, 4, chatroomId, chatId, position);
                            return true;
                        }
                    });
				}
			}
			
		} else if(referenceType == 9){	// 话题
			holder.textBox.setVisibility(View.GONE);
			holder.combinationBox.setVisibility(View.GONE);
			holder.themeBox.setVisibility(View.GONE);
			holder.stockBox.setVisibility(View.GONE);
			holder.imageBox.setVisibility(View.GONE);
			holder.infoUrlBox.setVisibility(View.VISIBLE);
			holder.referenceBox.setVisibility(View.GONE);
			if(reference != null){
				String title = "";
				// Type 9 is a topic. A reference of type 3 shows its recommended title, or its
				// plain title when the recommended one is blank; any other topic type shows the
				// poster's nickname.
				if(reference.getType() == 3) {
					if(!StringUtil.isBlank(reference.getRecommendTitle())) {
						title = reference.getRecommendTitle();
					} else {
						title = reference.getTitle();
					}
				} else {
					title = reference.getNickname();
				}
				holder.infoTitle.setText(title);
				holder.infoImage.setImageResource(R.drawable.chatroom_topic);
				holder.infoBrief.setText(reference.getBrief());
				holder.infoUrlBox.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent();
						intent.setClass(appContext, TopicDetailActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("topicId", reference.getTopicId());
						intent.putExtras(bundle);

						activity.startActivityForResult(intent, 1);
					}
				});
				if(mode == 1) {
					holder.infoUrlBox.setOnLongClickListener(new View.OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View v) {
                            showChatMenu(v, 4, chatroomId, chatId, position);
                            return true;
                        }
                    });
				}
			}

		} else if(referenceType == 12){	// 投资
			holder.textBox.setVisibility(View.GONE);
			holder.combinationBox.setVisibility(View.GONE);
			holder.themeBox.setVisibility(View.GONE);
			holder.stockBox.setVisibility(View.GONE);
			holder.imageBox.setVisibility(View.GONE);
			holder.infoUrlBox.setVisibility(View.VISIBLE);
			holder.referenceBox.setVisibility(View.GONE);
			if(reference != null){
				String title = "";
				// Type 12 is an investment item. It prefers the recommended title and opens
				// InvestDetailActivity under the same "topicId" key as topics.
				if(!StringUtil.isBlank(reference.getRecommendTitle())) {
					title = reference.getRecommendTitle();
				} else {
					title = reference.getTitle();
				}
				holder.infoTitle.setText(title);
				holder.infoImage.setImageResource(R.drawable.chatroom_invest);
				holder.infoBrief.setText(reference.getBrief());
				holder.infoUrlBox.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent();
						intent.setClass(appContext, InvestDetailActivity.class);
				        Bundle bundle = new Bundle();
				        bundle.putString("topicId", reference.getTopicId());
				        intent.putExtras(bundle);
				        
				        activity.startActivityForResult(intent, 1);
					}
				});
				if(mode == 1) {
					holder.infoUrlBox.setOnLongClickListener(new View.OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View v) {
                            showChatMenu(v, 4, chatroomId, chatId, position);
                            return true;
                        }
                    });
				}
			}
		} else if(referenceType == 7){	// 引用回复
			holder.textBox.setVisibility(View.GONE);
			holder.combinationBox.setVisibility(View.GONE);
			holder.themeBox.setVisibility(View.GONE);
			holder.stockBox.setVisibility(View.GONE);
			holder.imageBox.setVisibility(View.GONE);
			holder.infoUrlBox.setVisibility(View.GONE);
			holder.referenceBox.setVisibility(View.VISIBLE);
			if(reference != null){
				String tempName = reference.getNickname();
				String name = tempName;
				// Type 7 is a quoted reply. A quoted nickname longer than five characters is cut
				// to five plus ".."; for example, "abcdefgh" becomes "abcde..".
				if(tempName.length() > 5) {
					name = tempName.substring(0, 5).concat("..");
				}
				holder.referenceName.setText(name);
				if(reference.getIsChatroomOwner() == 1) {
					holder.referenceTag.setVisibility(View.VISIBLE);
				} else {
					holder.referenceTag.setVisibility(View.GONE);
				}
				String content = reference.getContent();
				holder.referenceContent.setText("“ " + content + " ”");
				holder.myChatText.setText(chat.getContent());
				// The tag lets the long-press menu find the message content, and the popup anchors
				// on my_chat because this box has no chat_text.
				holder.referenceBox.setTag(chat);
				// Quoted replies get the same mode-dependent menu layouts (3 or 2) as plain text.
				if(mode == 1) {
					holder.referenceBox.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            showChatMenu(view, 3, chatroomId, chatId, position);
                            return true;
                        }
                    });
				} else {
					holder.referenceBox.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            showChatMenu(view, 2, chatroomId, chatId, position);
                            return true;
                        }
                    });
				}
			}
		} else {
			// Unknown types fall back to the text box, showing the reference's not-supported text,
			// or an empty string when there is no reference.
			holder.textBox.setVisibility(View.VISIBLE);
			holder.combinationBox.setVisibility(View.GONE);
			holder.themeBox.setVisibility(View.GONE);
			holder.stockBox.setVisibility(View.GONE);
			holder.imageBox.setVisibility(View.GONE);
			holder.infoUrlBox.setVisibility(View.GONE);
			holder.referenceBox.setVisibility(View.GONE);
			holder.chatText.setText(reference != null ? reference.getNotSupport() : "");
		}
	}
    
    @Override
    public int getItemCount() {
    	int itemCount = 0;
    	// Reports rows only for chatMember with a loaded list, so rendering stays empty until
    	// setData has been called.
    	if(this.chatType.equals("chatMember") && chats != null) {
    		itemCount = chats.size();
        } 
        return itemCount;
    }
    
	/**
	 * Holds every sub-view for all content kinds. bindReference uses these fields without null
	 * checks, so both the left and right row layouts are expected to contain all of these ids.
	 */
	public class ChatViewHolder extends RecyclerView.ViewHolder {

		/*-----as basic chat---- */
		// title/time area
        public TextView timeText;
    	
        // left/right avatar, nickname and expert box
        public CircleImageView avatarImage;
        public TextView tagText;
        public TextView nicknameText;
        public ImageView expertTagImage;
        
        // text
        public LinearLayout textBox;
        public TextView chatText;

        // picture
        public LinearLayout imageBox;
        public RoundImageView chatImage;
        
        // combination
        public LinearLayout combinationBox;
        public TextView combinationTitle;
        public TextView combinationImage;
        public TextView combinationDailyIndex;
        public TextView combinationTotalIndex;

        // theme
        public LinearLayout themeBox;
        public TextView themeTitle;
        public TextView themeImage;
        public TextView themeDailyIndex;
        public TextView themeIndex;
        
        // stock
        public LinearLayout stockBox;
        public TextView stockName;
        public TextView stockImage;
        public TextView stockSymbol;
        public TextView stockCurrent;
        public TextView stockRangeAmount;
        public TextView stockRange;
        
        // info_url
        public LinearLayout infoUrlBox;
        public TextView infoTitle;
        public ImageView infoImage;
        public TextView infoBrief;
        
        // reference
        public LinearLayout referenceBox;
        public TextView referenceName;
        public TextView referenceTag;
        public TextView referenceContent;
        public TextView myChatText;

        /**
         * Each view is looked up once when the holder is created, so binding a recycled row does
         * no further view lookups.
         */
        public ChatViewHolder(View v) {
            super(v);
			/*-----as basic chat---- */
			// title/time area
            timeText = (TextView)v.findViewById(R.id.time);
        	
            // left/right avatar, nickname and expert box
            avatarImage = (CircleImageView)v.findViewById(R.id.avatar_image);
            tagText = (TextView)v.findViewById(R.id.tag);
            nicknameText = (TextView)v.findViewById(R.id.nickname);
            expertTagImage = (ImageView)v.findViewById(R.id.expert_tag);
            
            // text
            textBox = (LinearLayout)v.findViewById(R.id.chat_text_box);
            chatText = (TextView)v.findViewById(R.id.chat_text);

            // picture
            imageBox = (LinearLayout)v.findViewById(R.id.chat_image_box);
            chatImage = (RoundImageView)v.findViewById(R.id.chat_image);
            
            // combination
            combinationBox = (LinearLayout)v.findViewById(R.id.chat_combination_box);
            combinationTitle = (TextView)v.findViewById(R.id.combination_title);
            combinationImage = (TextView)v.findViewById(R.id.combination_image);
            combinationDailyIndex = (TextView)v.findViewById(R.id.combination_daily_index);
            combinationTotalIndex = (TextView)v.findViewById(R.id.combination_total_index);

            // theme
            themeBox = (LinearLayout)v.findViewById(R.id.chat_theme_box);
            themeTitle = (TextView)v.findViewById(R.id.theme_title);
            themeImage = (TextView)v.findViewById(R.id.theme_image);
            themeDailyIndex = (TextView)v.findViewById(R.id.theme_daily_index);
            themeIndex = (TextView)v.findViewById(R.id.theme_index);
            
            // stock
            stockBox = (LinearLayout)v.findViewById(R.id.chat_stock_box);
            stockName = (TextView)v.findViewById(R.id.stock_name);
            stockImage = (TextView)v.findViewById(R.id.stock_image);
            stockSymbol = (TextView)v.findViewById(R.id.stock_symbol);
            stockCurrent = (TextView)v.findViewById(R.id.stock_current);
            stockRangeAmount = (TextView)v.findViewById(R.id.stock_range_amount);
            stockRange = (TextView)v.findViewById(R.id.stock_range);
            
            // info_url
            infoUrlBox = (LinearLayout)v.findViewById(R.id.chat_info_url_box);
            infoTitle = (TextView)v.findViewById(R.id.info_title);
            infoImage = (ImageView)v.findViewById(R.id.info_image);
            infoBrief = (TextView)v.findViewById(R.id.info_brief);
            
            // reference
            referenceBox = (LinearLayout)v.findViewById(R.id.chat_reference_box);
            referenceName = (TextView)v.findViewById(R.id.reference_name);
            referenceTag = (TextView)v.findViewById(R.id.reference_tag);
            referenceContent = (TextView)v.findViewById(R.id.reference_content);
            myChatText = (TextView)v.findViewById(R.id.my_chat);
        }
    }
}
