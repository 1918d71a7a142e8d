/*
 * Handles the announcement-list response for the chat room. The last announcement in the list
 * becomes the notice text, and the notice bar is shown only when that announcement is newer than
 * the last one read. Start, progress and failure do nothing, so a failed request leaves the bar as
 * it was.
 */
package torritec.com.easestock.ui;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import torritec.com.easestock.API.AnnouncementListAPI;
import torritec.com.easestock.VO.AnnouncementListVO;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class ChatActivity$30 extends RequestCallBack<String> {
	final ChatActivity activity;

	ChatActivity$30(ChatActivity activity) {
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
		if (StringUtil.isEmpty((CharSequence) responseInfo.result))
			return;
		if (HttpUtil.getResultCode(responseInfo.result) == 0) {
			AnnouncementListVO announcementListVO = AnnouncementListAPI.getAPIResult(responseInfo.result);
			if (announcementListVO != null) {
                activity.announcements = announcementListVO.getAnnouncementList();
                if (activity.announcements != null && activity.announcements.size() > 0) {
                    // The last read id is stored per room under chatRoomId in noticePrefs; with a
                    // stored id of 5 and a newest id of 8, the bar shows if the owner-mode bar is
                    // GONE.
                    long lastReadId = activity.appContext.readLong(activity.noticePrefs, activity.chatRoomId);
                    activity.lastNoticeId = activity.announcements.get(activity.announcements.size() - 1).getAnnouncementId();
                    if (activity.lastNoticeId > lastReadId && activity.mViewOwnerLl.getVisibility() == View.GONE) {
						activity.mNoticeLl.setVisibility(View.VISIBLE);
					} else {
						activity.mNoticeLl.setVisibility(View.GONE);
					}

                    // The text is set even when the bar stays hidden.
                    activity.mNotice.setText("[公告] "
                            + activity.announcements.get(activity.announcements
                                    .size() - 1).getContent());
                } else {
                    activity.mNoticeLl.setVisibility(View.GONE);
                }
            }
        }
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

}
