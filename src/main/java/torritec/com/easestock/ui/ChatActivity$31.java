/*
 * Handles the response for an earlier page of chat messages. It stops the pull-to-refresh spinner,
 * fills each new chat's nickname and avatar from the expert or member map, prepends the page to
 * chats and reports the change to the adapter. The list is capped at 1000 entries by cutting from
 * the end, and beforeChatId then names the first entry. A page that is empty, lacks member info,
 * or arrives while chats is empty gives a no-more-content toast instead.
 */
package torritec.com.easestock.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;
import java.util.Map;

import torritec.com.easestock.API.ChatListAPI;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ChatListVO;
import torritec.com.easestock.VO.ChatVO;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.MemberBasicInfoVO;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class ChatActivity$31 extends RequestCallBack<String> {
	final ChatActivity activity;

	ChatActivity$31(ChatActivity activity) {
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
		if (!ActivityUtil.isActivityAlive(activity.activity))
			return;

        // The spinner is stopped before the empty-body check, so it also stops for an empty body
        // or a nonzero result code.
        if (activity.recyclerSwipe != null) {
            activity.recyclerSwipe.setRefreshing(false);
		}
        
		if (StringUtil.isEmpty((CharSequence) responseInfo.result))
			return;
		if (HttpUtil.getResultCode(responseInfo.result) == 0) {
            if (activity.chatType.equals("chatMember")) {
				ChatListVO chatListVO = ChatListAPI.getAPIResult(responseInfo.result);
				if (chatListVO != null) {
					List<ChatVO> chatsResult = chatListVO.getChatList();
					Map<String, MemberBasicInfoVO> memberInfoMapResult = chatListVO.getMemberInfoMap();
					Map<String, ExpertVO> expertMapResult = chatListVO.getExpertInfoMap();
                    // Unlike the polling callback, this one needs a non-empty member map and a
                    // non-empty existing list.
                    if (activity.chats != null && chatsResult != null
                            && memberInfoMapResult != null
                            && activity.chats.size() > 0
							&& chatsResult.size() > 0
							&& memberInfoMapResult.size() > 0) {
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

						activity.chats.addAll(0, chatsResult);

						// keep at most 1000 messages in the list
						int listSize = activity.chats.size();
						// For example, 990 existing plus 20 prepended gives 1010, and the 10 newest
						// entries at the end are removed, so the prepended page stays.
						if (listSize > 1000) {
							for (int i = 0; i < (listSize - 1000); i++) {
								activity.chats.remove(activity.chats.size() - 1);
							}
                            // The removal is reported in the adapter's old positions, before the
                            // insert: with 20 prepended to 990, the dropped items sat at old
                            // positions 980 to 989, which is start 1000 - 20 and count 10.
                            activity.chatAdapter.notifyItemRangeRemoved(1000 - chatsResult.size(), listSize - 1000);
						}
                        activity.chatAdapter.notifyItemRangeInserted(0, chatsResult.size());
                        if (activity.chats.size() > 3) {
                            activity.layoutManager.setStackFromEnd(true);
						} else {
                            activity.layoutManager.setStackFromEnd(false);
						}
						
                        // This is called with the index of the last prepended message, which is 19
                        // for a 20-message page.
                        activity.mRecyclerView.a(chatsResult.size() - 1);

                        // beforeChatId again holds the id of the first list entry, as it does
                        // after the first load.
                        activity.beforeChatId = chatsResult.get(0).getChatId();
                    } else {
                        ActivityUtil.showToast(activity.appContext,
								R.string.no_more_content);
					}
				}
			}
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
        // The error toast is shown regardless of state; the spinner is reset only while the
        // activity is alive.
        ActivityUtil.showToast(activity.appContext, R.string.server_internal_error);
        if (ActivityUtil.isActivityAlive(activity.activity)) {
            if (activity.recyclerSwipe != null) {
                activity.recyclerSwipe.setRefreshing(false);
			}
		}
	}
}
