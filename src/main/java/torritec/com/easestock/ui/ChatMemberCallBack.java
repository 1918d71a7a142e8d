/*
 * Handles the HTTP response for a chat-member message request on behalf of ChatActivity, reading
 * and writing its fields directly. onStart shows the progress HUD when asked to. onSuccess appends
 * the returned messages to the activity's lists, trims the visible list, notifies the adapter, and
 * saves the newest chat id and time. Code 10011 triggers a login with the stored session, and
 * other codes show the server's message.
 */
package torritec.com.easestock.ui;

import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import torritec.com.easestock.API.ChatListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ChatListVO;
import torritec.com.easestock.VO.ChatVO;
import torritec.com.easestock.VO.UserBasicInfo;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class ChatMemberCallBack extends RequestCallBack<String>
	{
	
		final ChatActivity			chatActivity;
		/**
		 * Nonzero means onStart shows the progress HUD and both outcomes dismiss it; zero leaves
		 * the HUD untouched.
		 */
		final int					showProgress;

		ChatMemberCallBack(ChatActivity chatActivity, int showProgress)
			{
				this.chatActivity = chatActivity;
				this.showProgress = showProgress;
			}
		
		
		@Override
		public void onStart()
			{
				if (ActivityUtil.isActivityAlive(chatActivity.activity) && showProgress != 0)
					{
						chatActivity.progressHud.show();
					}
			}
		
		
		@Override
		public void onLoading(long total, long current, boolean isUploading)
			{
				
			}
		
		
		@Override
		public void onSuccess(ResponseInfo<String> responseInfo)
			{
				// pageNumber is reset before the alive check, so the reset happens even after the
				// activity has gone.
				chatActivity.pageNumber = 1;
				if (ActivityUtil.isActivityAlive(chatActivity.activity))
					{
						if (showProgress != 0)
							{
								chatActivity.progressHud.dismiss();
							}
						if (!StringUtil.isEmpty(responseInfo.result))
							{
								int errorCode = HttpUtil.getResultCode(responseInfo.result);
								
								// The input box and saved draft are cleared for any nonempty
								// response, whatever its result code.
								chatActivity.inputText.setText("");
								chatActivity.appContext.saveChatDraft("");
								
								if (errorCode == 0)
									{
										// These stay empty when no basic info is stored, so the
										// messages then get a blank avatar and nickname.
										String avatarThumb = "";
										String nickname = "";
										
										UserBasicInfo vo = MyAppContext.instance.getDataManager().getUserManager().getUserBasicInfo();
										if (vo != null)
											{
												avatarThumb = vo.getAvatarThumbUrl();
												nickname = vo.getNickname();
											}
										
										// For any other chat type, a successful response changes
										// nothing beyond clearing the input.
										if (chatActivity.chatType.equals("chatMember"))
											{
												ChatListVO chatVo = ChatListAPI.getAPIResult(responseInfo.result);
												if (chatVo != null)
													{
														List<ChatVO> msgVosList = chatVo.getChatList();
												
														if (chatActivity.chats != null && msgVosList != null && msgVosList.size() > 0)
															{
																for (int i = 0; i < msgVosList.size(); i++)
																	{
																		// Every returned message is stamped with the local
																		// user's avatar and nickname, replacing whatever the
																		// response carried.
																		msgVosList.get(i).setAvatarThumb(avatarThumb);
																		msgVosList.get(i).setNickname(nickname);
																	}
										
																// Captured before appending so the insert position
																// can be computed; it is -1 when chats is empty.
																int lastItem = chatActivity.chats.size() - 1;

																// olderChats receives the full batch and is not
																// trimmed below.
																chatActivity.olderChats.addAll(msgVosList);
																chatActivity.chats.addAll(msgVosList);
																
																int count = chatActivity.chats.size();
																int limit = 1000;
																int overNum = 0;
																// Example: 998 chats plus 5 new gives 1003, so
																// overNum is 3, the three oldest entries are removed
																// and positions 0..2 are reported removed.
																if (count > limit)
																	{
																		overNum = count - limit;
																		for (int i = 0; i < overNum; i++ )
																			{
																				chatActivity.chats.remove(0);
																			}
																		chatActivity.chatAdapter.notifyItemRangeRemoved(0, overNum);
																	}
																
																// Continuing the example, 997 - 3 + 1 puts the 5
																// inserted rows at 995..999, which matches the final
																// list of 1000 entries.
																chatActivity.chatAdapter.notifyItemRangeInserted(lastItem - overNum + 1, msgVosList.size());
																
																if (chatActivity.chats.size() > 3) {
																	chatActivity.layoutManager.a(true);
																} else {
																	chatActivity.layoutManager.a(false);
																}
																chatActivity.mRecyclerView.a(chatActivity.chats.size() - 1);
																// After trimming, the first remaining message
																// supplies beforeChatId and the last one's id is
																// saved under chatRoomId.
																chatActivity.beforeChatId = chatActivity.chats.get(0).getChatId();
																chatActivity.appContext.savePreference(chatActivity.lastChatIdPrefs, chatActivity.chatRoomId, chatActivity.chats.get(chatActivity.chats.size() - 1).getChatId());
						       				           
						       				           // update the latest chat messages time
						       				           if (!StringUtil.isEmpty(chatActivity.chats.get(chatActivity.chats.size() - 1).getCreateTime()))
						       				        	   {
						       				        	   	   // latestChatMsgs is static and keyed by the room id
						       				        	   	   // as a string; the whole map is rewritten to
						       				        	   	   // preferences as JSON each time.
						       				        	   	   ChatActivity.latestChatMsgs.put("" + chatActivity.chatRoomId, chatActivity.chats.get(chatActivity.chats.size() - 1).getCreateTime());
						       				        	   	   String lastChatMsgJsonStr = JSON.toJSONString(ChatActivity.latestChatMsgs);
						       				        	   	   chatActivity.appContext.savePreference(ChatActivity.newMessagePrefs, "lastest_chat_msg", lastChatMsgJsonStr);
						       				        	   }
															}
													}
											}
									} else if (errorCode == 10011) {
										String username = "";
										String passwordToken = "";
										
										UserSession sessionVo = MyAppContext.instance.getDataManager().getUserManager().getUserSession();
										if (sessionVo != null)
											{
												username = sessionVo.getUsername();
												passwordToken = sessionVo.getPasswordToken();
											}
										// Stored session credentials are passed, or empty strings
										// when no session exists.
										chatActivity.loginMobileAndLoad(username, passwordToken, chatActivity.chatType, 2);
									} else {
										Toast toast;
										toast = Toast.makeText(chatActivity.appContext,
												HttpUtil.getResultMessage(responseInfo.result), Toast.LENGTH_SHORT);
										toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
						    			toast.show();
									}
							}
					}
			}
		
		
		@Override
		public void onFailure(HttpException error, String msg)
			{
				chatActivity.pageNumber = 1;
				// The failure toast uses the application context and shows even if the activity is
				// gone; only the HUD dismissal checks for that.
				Toast toast = Toast.makeText(chatActivity.appContext, chatActivity.getString(R.string.server_internal_error),
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
				toast.show();
				if (ActivityUtil.isActivityAlive(chatActivity.activity) && showProgress != 0)
					{
						chatActivity.progressHud.dismiss();
					}
			}
		
	}
