/*
 * Handles the response to the first chat-list request for a room and writes the parsed data into
 * the owning ChatActivity before refreshing its views. onStart shows the progress HUD and
 * onSuccess dismisses it, both only while the activity is alive; onFailure shows a server-error
 * toast. When the result code is 0 and chatType is "chatMember", the room info sets the title-bar
 * buttons, the title, the vote bar and a one-off notice snackbar. Each chat gets its sender's
 * nickname and avatar, and the first and last chat ids go into beforeChatId and afterChatId, which
 * the older-page and polling callbacks update later.
 */
package torritec.com.easestock.ui;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.androidadvance.topsnackbar.TSnackbar;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.API.ChatListAPI;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ChatListVO;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.ChatRoomTipsPopupWindow;

class ChatActivity$29 extends RequestCallBack<String> {
	final ChatActivity activity;

	ChatActivity$29(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		if (ActivityUtil.isActivityAlive(activity.activity))
			activity.progressHud.show();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// If the activity is no longer alive, the callback returns before touching any view, so
		// the HUD is not dismissed in that case either.
		if (!ActivityUtil.isActivityAlive(activity.activity))
			return;
		activity.progressHud.dismiss();
		// An empty body ends the callback after the HUD is gone and leaves the list and all fields
		// unchanged.
		if (StringUtil.isEmpty((CharSequence) responseInfo.result))
			return;

		// Only a result code of 0 changes anything; any other code returns with nothing shown.
		if (HttpUtil.getResultCode(responseInfo.result) == 0) {
            if (activity.chatType.equals("chatMember")) {
				// A null parse result skips every field update, but the adapter refresh at the end
				// still runs with whatever chats already holds.
				ChatListVO chatListVO = ChatListAPI.getAPIResult(responseInfo.result);
				if (chatListVO != null) {
					activity.chats = chatListVO.getChatList();
					activity.memberInfoMap = chatListVO.getMemberInfoMap();
					activity.expertMap = chatListVO.getExpertInfoMap();
					activity.chatRoom = chatListVO.getChatroomInfo();
                    activity.memberFlag = chatListVO.getIsFollowed();
					// followState keeps its previous value when the response has no room info, and
					// both the tips popup check and the button switch below read it.
					if (activity.chatRoom != null)
						activity.followState = activity.chatRoom.getType();
                    // The tips popup appears only when followState is 0 and the chatRoomhintFirst
                    // preference is true, which is its value when the key is absent.
                    if (activity.roomHintPrefs.getBoolean("chatRoomhintFirst",
                            true) && activity.followState == 0) {
						activity.tipsPopup = new ChatRoomTipsPopupWindow(activity.appContext, activity.addMoreClickListener);
						activity.tipsPopup.showAtLocation(activity.mainLayout, 49, 0, 0);
					}

					if (activity.chatRoom != null) {
                        // The visibility codes are the platform View constants: 0 is VISIBLE, 4
                        // INVISIBLE and 8 GONE. State 0 shows both right-hand buttons and state 1
                        // only the first. State 2 hides the second button and the owner-mode bar
                        // and keeps the first button's space; any other value leaves them as they
                        // were.
                        if (activity.followState == 0) {
							activity.mButtonTitleBarRightImage1.setVisibility(0);
							activity.mButtonTitleBarRightImage2.setVisibility(0);
                            activity.mViewOwnerText.setText("你开启了“只看群主”模式，点击右上方切换群聊模式");
                        } else if (activity.followState == 1) {
							activity.mButtonTitleBarRightImage1.setVisibility(0);
							activity.mButtonTitleBarRightImage2.setVisibility(8);
                            activity.mViewOwnerText.setText("你开启了“只看专家”模式，点击右上方切换群聊模式");
                        } else if (activity.followState == 2) {
							activity.mButtonTitleBarRightImage1.setVisibility(4);
							activity.mButtonTitleBarRightImage2.setVisibility(8);
							activity.mViewOwnerLl.setVisibility(8);
						}
						activity.expertId = activity.chatRoom.getExpertId();

						activity.chatroomName = activity.chatRoom.getName();
                        // pageIndex takes the room's getIsOwner value and is passed to the adapter
                        // together with expertId at the end of onSuccess.
                        activity.pageIndex = activity.chatRoom.getIsOwner();
                        // The live user count is added on a second line only when it is positive:
                        // a room named Room with 12 users gets the title Room, newline, (12人), and
                        // with 0 users just Room.
                        String title = activity.chatRoom.getLiveUserNum() > 0 ? activity.chatroomName
                                + "\n(" + activity.chatRoom.getLiveUserNum() + "人)"
                                : activity.chatroomName;
						activity.mTextTitle.setText(title);
                        // The vote bar is filled only when followState is 1 and sendingFlag is
                        // false.
                        if (activity.followState == 1
                                && !activity.sendingFlag) {
							// 判断是否已经投票
                            if (activity.chatRoom.getVoteInfo().getHaveVote() == 0) {
                                // When the user has not voted, the popup opens only if the
                                // per-room flag in voteHintPrefs, keyed by chatRoomId and true by
                                // default, is still set; the result text is hidden either way.
                                if (activity.voteHintPrefs.getBoolean(
                                        activity.chatRoomId, true)) {
									activity.showVotePopup();
								}
								activity.mVoteResult.setVisibility(View.GONE);
							} else {
                                // After a vote, any open popup is closed and the formatted options
                                // are shown in its place.
                                if (activity.votePopup != null) {
									activity.votePopup.dismiss();
								}
								activity.mVoteResult.setVisibility(View.VISIBLE);
                                activity.mVoteResult.setText(ActivityUtil
                                        .formatVoteOptions(activity.chatRoom.getVoteInfo()
                                                .getVoteOptions()));
							}
							activity.mVoteLl.setVisibility(View.VISIBLE);
                            activity.mVoteText.setText(activity.chatRoom
                                    .getVoteInfo().getTitle());
						}

						String notifyMsg = chatListVO.getNoticeMsg();
						// The notice is shown at most once while notifyPending stays true, because
						// this block sets it after showing the snackbar.
						if (!StringUtil.isEmpty((CharSequence) notifyMsg)
                                && !activity.notifyPending) {
                            final TSnackbar snackbar = TSnackbar
                                    .make(activity.mainLayout, notifyMsg, 0);
							View snackbarView = snackbar.getView();
							snackbarView.setBackgroundColor(Color.WHITE);
                            // The text view is restyled on a white background: at most two lines
                            // with an ellipsis at the end, 16dp text and slightly wider line
                            // spacing.
                            TextView textView = (TextView) snackbarView
                                    .findViewById(R.id.snackbar_text);
							textView.setMaxLines(2);
                            textView.setEllipsize(TextUtils.TruncateAt.END);
							textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
							textView.setTextColor(Color.parseColor("#2e2e2e"));
							textView.setLineSpacing(1, 1.1f);
							snackbar.show();
							if (snackbar != null) {
								// hide the notice again after four seconds
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										snackbar.dismiss();
									}
								}, 4000);
							}
                            activity.notifyPending = true;
						}
					}

                    // Each chat takes its nickname and avatar from expertMap when it has a
                    // positive expert id found there, and otherwise from memberInfoMap by member
                    // id. Both maps are keyed by the id as a string, so expert id 7 is looked up
                    // as "7"; a chat with no match keeps its own values.
                    if (activity.chats != null && activity.chats.size() > 0) {
                        for (int i = 0; i < activity.chats.size(); i++) {
                            if (activity.chats.get(i).getExpertId() > 0
                                    && activity.expertMap.get(String
                                            .valueOf(activity.chats.get(i)
                                                    .getExpertId())) != null) {
                                activity.chats.get(i).setNickname(
                                        activity.expertMap.get(String
                                                .valueOf(activity.chats.get(i)
                                                        .getExpertId()))
                                                .getNickname());
                                activity.chats.get(i).setAvatarThumb(
                                        activity.expertMap.get(String
                                                .valueOf(activity.chats.get(i)
                                                        .getExpertId()))
                                                .getAvatarThumb());
                            } else if (activity.chats.get(i).getMemberId() > 0
                                    && activity.memberInfoMap.get(String
                                            .valueOf(activity.chats.get(i)
                                                    .getMemberId())) != null) {
                                activity.chats.get(i).setNickname(
                                        activity.memberInfoMap.get(String
                                                .valueOf(activity.chats.get(i)
                                                        .getMemberId()))
                                                .getNickname());
                                activity.chats.get(i).setAvatarThumb(
                                        activity.memberInfoMap.get(String
                                                .valueOf(activity.chats.get(i)
                                                        .getMemberId()))
                                                .getAvatarThumb());
                            }
                        }

                        // More than three chats stack from the end so the list starts at the
                        // bottom; three or fewer fill from the top.
                        if (activity.chats.size() > 3) {
                            activity.layoutManager.setStackFromEnd(true);
						} else {
                            activity.layoutManager.setStackFromEnd(false);
						}

                        // These hold the ids of the first and last list entries; the older-page
                        // callback later replaces the first and the polling callback the second.
                        activity.beforeChatId = activity.chats.get(0).getChatId();
                        activity.afterChatId = activity.chats.get(
                                activity.chats.size() - 1).getChatId();

						long currentChatId = chatListVO.getLatestChatId();
                        // The latest chat id is saved under chatRoomId in lastChatIdPrefs only
                        // when it is positive and viewOwnerOnly is off.
                        if (currentChatId > 0 && !activity.viewOwnerOnly) {
                            activity.appContext.saveLong(activity.lastChatIdPrefs, activity.chatRoomId,
									currentChatId);
                            if (!StringUtil.isEmpty((CharSequence) activity.chats
                                    .get(activity.chats.size() - 1)
                                    .getCreateTime())) {
                                // The shared latestChatMsgs map records the last entry's create
                                // time under the room id, and the whole map is rewritten as JSON
                                // under lastest_chat_msg each time.
                                ChatActivity.latestChatMsgs.put("" + activity.chatRoomId, activity.chats
                                        .get(activity.chats.size() - 1)
                                        .getCreateTime());
								String latestChatMsgJson = JSON
										.toJSONString(ChatActivity.latestChatMsgs);
                                activity.appContext.saveString(ChatActivity.newMessagePrefs,
										"lastest_chat_msg", latestChatMsgJson);
							}
						}

					}
				}
			}
            // This refresh runs for every result code of 0, including a different chatType or an
            // unparsable body, and passes the current chats, pageIndex and expertId.
            activity.chatAdapter.setData(activity.chats, activity.pageIndex,
                    activity.expertId);
            activity.chatAdapter.notifyDataSetChanged();
        }
	}

	@Override
	public void onFailure(HttpException error, String msg) {
        // The toast is shown even when the activity is gone; only the HUD dismissal is guarded.
        ActivityUtil.showToast(activity.appContext, R.string.server_internal_error);
        if (ActivityUtil.isActivityAlive(activity.activity)) {
            activity.progressHud.dismiss();
		}
	}
}
