/*
 * Performs chatroom moderation by posting query-string requests through the one HttpUtils client
 * given at construction. Each method starts from ApiHelper.baseParams(), adds the chatroom id and
 * a target id, and hands the request to ApiHelper.postVoid, which returns nothing. muteWithReason
 * and unmuteWithReason post to the same addToBlackList endpoint and differ only in the type value.
 * mute and unmute each post to their own delete endpoint.
 */
package torritec.com.easestock.network.impl;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;

import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.network.ChatroomManageService;
import torritec.com.easestock.network.exception.ResponseFailureException;

/**
 * @see ChatroomManageService
 */
public class DefaultChatroomManageService implements ChatroomManageService {
    /**
     * Client shared by every request; set once in the constructor and non-null from then on.
     */
    HttpUtils httpUtils;

    public DefaultChatroomManageService(HttpUtils client) {
        // Rejecting null here makes a missing client fail at construction instead of on the first
        // request.
        if (client == null) {
            throw new IllegalArgumentException("An instance of HttpUtils is necessary.");
        }
        httpUtils = client;
    }

    @Override
    public void muteWithReason(long chatroomId, long userId, String reason) throws ResponseFailureException {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("chatroomId", String.valueOf(chatroomId));
        params.addQueryStringParameter("expertId", String.valueOf(userId));
        // The reason text is sent under the query key nickname.
        params.addQueryStringParameter("nickname", reason);
        // Type is the only field that sets this request apart from unmuteWithReason: 1 here, 2
        // there, with the same URL and other parameters.
        params.addQueryStringParameter("type", "1");
        ApiHelper.postVoid(httpUtils, "https://api.example/chatroom/addToBlackList", params);
    }

    @Override
    public void unmuteWithReason(long chatroomId, long userId, String reason) throws ResponseFailureException {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("chatroomId", String.valueOf(chatroomId));
        params.addQueryStringParameter("expertId", String.valueOf(userId));
        params.addQueryStringParameter("nickname", reason);
        params.addQueryStringParameter("type", "2");
        ApiHelper.postVoid(httpUtils, "https://api.example/chatroom/addToBlackList", params);
    }

    @Override
    public void mute(long chatroomId, long announcementId) throws ResponseFailureException {
        RequestParams params = ApiHelper.baseParams();
        // The id passed as announcementId is sent under the key chatId to deleteChat, whereas
        // unmute sends it as announcementId to deleteAnnouncement.
        params.addQueryStringParameter("chatId", String.valueOf(announcementId));
        params.addQueryStringParameter("chatroomId", String.valueOf(chatroomId));
        ApiHelper.postVoid(httpUtils, "https://api.example/chatroom/deleteChat", params);
    }

    @Override
    public void unmute(long chatroomId, long announcementId) throws ResponseFailureException {
        RequestParams params = ApiHelper.baseParams();
        params.addQueryStringParameter("announcementId", String.valueOf(announcementId));
        params.addQueryStringParameter("chatroomId", String.valueOf(chatroomId));
        ApiHelper.postVoid(httpUtils, "https://api.example/chatroom/deleteAnnouncement", params);
    }
}
