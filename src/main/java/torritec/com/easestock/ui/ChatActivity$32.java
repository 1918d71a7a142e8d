/*
 * Handles each polling response for new chat messages, and sets pollIdle back to 1 when any
 * request ends, before any other check. Polled messages first lose any that already appear in
 * olderChats, then get their sender's nickname and avatar and are appended to chats. The list is
 * trimmed to 1000 entries from the front, the adapter is told of the removal and the insertion,
 * and afterChatId becomes the largest id near the end of the list. The latest chat id and time are
 * stored as in the first load.
 */
package torritec.com.easestock.ui;

import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;
import java.util.Map;

import torritec.com.easestock.API.ChatListAPI;
import torritec.com.easestock.VO.ChatListVO;
import torritec.com.easestock.VO.ChatVO;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.MemberBasicInfoVO;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class ChatActivity$32 extends RequestCallBack<String> {
	final ChatActivity activity;

	ChatActivity$32(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
        ChatActivity.logger.debug("~~~PollingonSuccess");
        activity.pollIdle = 1;
        if (!ActivityUtil.isActivityAlive(activity.activity))
			return;
		if (StringUtil.isEmpty((CharSequence) responseInfo.result))
			return;
		if (HttpUtil.getResultCode(responseInfo.result) == 0) {
            if (activity.chatType.equals("chatMember")) {
				ChatListVO chatListVO = ChatListAPI.getAPIResult(responseInfo.result);
				if (chatListVO != null) {
					List<ChatVO> chatsResult = chatListVO.getChatList();
					Map<String, MemberBasicInfoVO> memberInfoMapResult = chatListVO.getMemberInfoMap();
					Map<String, ExpertVO> expertMapResult = chatListVO.getExpertInfoMap();
                    if (activity.chats != null && chatsResult != null
                            && memberInfoMapResult != null
							&& chatsResult.size() > 0) {
						// drop polled messages that are already in olderChats
                        if (activity.olderChats != null
                                && activity.olderChats.size() > 0) {
                            // Both loops run backwards so that removing by index never shifts an
                            // entry still to be visited, and each match removes one entry from
                            // each list. With olderChats ids 10 and 11 and polled ids 11 and 12,
                            // only 12 is appended and olderChats keeps 10.
                            for (int i = activity.olderChats.size() - 1; i >= 0; i--) {
                                long olderid = activity.olderChats.get(i).getChatId();
								for (int j = chatsResult.size() - 1; j >= 0; j--) {
									if (chatsResult.get(j).getChatId() == olderid) {
										chatsResult.remove(j);
                                        activity.olderChats.remove(i);
										break;
									}
								}
							}
						}

						// listSize is the polled count after duplicates are dropped, and it bounds
						// the afterChatId scan below.
						int listSize = chatsResult.size();
                        // begin is the index of the last message before the append, or -1 for an
                        // empty list.
                        int begin = activity.chats.size() - 1;
                        LinearLayoutManager llm = ((LinearLayoutManager) activity.mRecyclerView
                                .getLayoutManager());
						// firstIndex is read from llm.r() before the append and is compared with
						// begin below.
						int firstIndex = llm.r();

						for (int i = 0; i < chatsResult.size(); i++) {
							if (chatsResult.get(i).getExpertId() > 0
									&& expertMapResult.get(String.valueOf(chatsResult.get(i).getExpertId())) != null) {
								chatsResult.get(i).setNickname(expertMapResult.get(String.valueOf(chatsResult.get(i).getExpertId())).getNickname());
								chatsResult.get(i).setAvatarThumb(expertMapResult.get(String.valueOf(chatsResult.get(i).getExpertId())).getAvatarThumb());
							} else if (chatsResult.get(i).getMemberId() > 0
									&& memberInfoMapResult.get(String.valueOf(chatsResult.get(i).getMemberId())) != null) {
								chatsResult.get(i).setNickname(memberInfoMapResult.get(String.valueOf(chatsResult.get(i).getMemberId())).getNickname());
								chatsResult.get(i).setAvatarThumb(memberInfoMapResult.get(String.valueOf(chatsResult.get(i).getMemberId())).getAvatarThumb());
							}
						}

                        activity.chats.addAll(chatsResult);
						// keep at most 1000 messages in the list
						int delNum = 0;
						int listSize2 = activity.chats.size();
						if (listSize2 > 1000) {
							// Trimming removes the oldest entries from the front: 995 existing
							// plus 10 polled gives 1005, so delNum is 5 and positions 0 to 4 are
							// reported removed.
							delNum = listSize2 - 1000;
							for (int i = 0; i < delNum; i++) {
                                activity.chats.remove(0);
							}
                            activity.chatAdapter.notifyItemRangeRemoved(0, delNum);

						}
						
                        // The new items sit right after the trimmed old list, so with begin 994
                        // and delNum 5 the 10 new items are reported at positions 990 to 999.
                        activity.chatAdapter.notifyItemRangeInserted(begin + 1 - delNum, chatsResult.size());
                        // Stacking and the call on mRecyclerView with the last index happen only
                        // when firstIndex equals begin.
                        if (begin == firstIndex) {
                            if (activity.chats.size() > 3) {
                                activity.layoutManager.setStackFromEnd(true);
							} else {
                                activity.layoutManager.setStackFromEnd(false);
							}
								
                            activity.mRecyclerView
                                    .a(activity.chats.size() - 1);
                        }

                        int size = activity.chats.size();
                        activity.afterChatId = activity.chats.get(size - 1).getChatId();
						// afterChatId starts as the last entry's id and takes the largest id among
						// the last listSize + 1 entries. With 1000 entries and 10 new ones,
						// indices 999 down to 989 are checked, so it is never below any appended
						// id.
						for (int i = size - 1; i >= 0 && i >= (size - 1 - listSize); i--) {
                            long id = activity.chats.get(i).getChatId();
                            if (activity.afterChatId < id) {
                                activity.afterChatId = id;
							}
						}

						long currentChatId = chatListVO.getLatestChatId();
                        if (currentChatId > 0 && !activity.viewOwnerOnly) {
                            activity.appContext.saveLong(activity.lastChatIdPrefs, activity.chatRoomId,
									currentChatId);
                            if (!StringUtil.isEmpty((CharSequence) activity.chats
                                    .get(activity.chats.size() - 1)
                                    .getCreateTime())) {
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
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
        // A failed poll only resets pollIdle, with no toast or retry here.
        activity.pollIdle = 1;
    }
}
