/*
 * Sharing follows two paths. Every share-out method leads into openShareSheet, which builds one
 * ACTION_SEND text intent and wraps it in the system chooser. When the flag is set, the chooser
 * also lists ShareToChatroomActivity and is started for a result. sendChatroomShare posts the item
 * to the chat endpoint and reports the outcome in a toast.
 */
package torritec.com.easestock.util;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.VO.StockDetailVO;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.activity.ShareToChatroomActivity;

/**
 * Shares a page out of the app, and shares an item into one of the user's chat rooms.
 * <p>
 * No WeChat SDK is part of this build: sharing out opens the system share sheet with the title,
 * the text and the link, so there are no WeChat handlers to set up. A logged-in member's sheet also
 * offers ShareToChatroomActivity, whose result (14) the calling screen turns into a chat share.
 * The stock argument is accepted as the callers pass it.
 */
public class ShareUtil {

    /**
     * Endpoint for posting a chat; its reply uses the envelope read by HttpUtil.
     */
    private static final String ADD_CHAT_URL = "https://data.app.example/chatroom/addChat";

    public static void init(Activity activity, MyAppContext appContext) {
    }

    public static void registerWeChatHandlers(Activity activity, MyAppContext appContext) {
    }

    /**
     * loggedIn decides whether the chat room entry is added to the sheet.
     */
    public static void share(Activity activity, String title, String content, String url, boolean loggedIn, StockDetailVO stock) {
        openShareSheet(activity, title, content, url, loggedIn);
    }

    public static void shareToFriendsAndCircle(Activity activity, String title, String content, String url, boolean loggedIn, StockDetailVO stock) {
        openShareSheet(activity, title, content, url, loggedIn);
    }

    public static void shareStock(Activity activity, String title, String content, String url, boolean loggedIn, StockDetailVO stock) {
        openShareSheet(activity, title, content, url, loggedIn);
    }

    /**
     * Friends and circle texts are given one after the other; the system sheet carries one
     * message, so the sheet opens with the text whose showSheet is true.
     */
    public static void shareToFriends(Activity activity, String title, String content, String url, boolean loggedIn, StockDetailVO stock, boolean showSheet) {
        // With showSheet false nothing opens, so of a friends and circle pair only the flagged
        // call shows the sheet.
        if (showSheet) {
            openShareSheet(activity, title, content, url, loggedIn);
        }
    }

    public static void shareToCircle(Activity activity, String title, String content, String url, boolean loggedIn, StockDetailVO stock, boolean showSheet) {
        if (showSheet) {
            openShareSheet(activity, title, content, url, loggedIn);
        }
    }

    /**
     * The post methods always pass false, so the sheet never lists the chat room and is started
     * without a result.
     */
    public static void postToFriends(Activity activity, String title, String content, String url) {
        openShareSheet(activity, title, content, url, false);
    }

    public static void postToCircle(Activity activity, String title, String content, String url) {
        openShareSheet(activity, title, content, url, false);
    }

    /**
     * Posts the item into the chat room as a chat of the given reference type; reference is the
     * item as JSON (e.g. {"stockId":1,"current":"10.50"}). A toast tells how it went.
     */
    public static void sendChatroomShare(String combinationId, final String chatroomName, String reference, String chatroomId,
                                         int chooseGroupOwner, int referenceType, final MyAppContext appContext, Activity activity) {
        // Besides the base params, the request sends only chatroomId, referenceType and reference.
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("chatroomId", chatroomId);
        params.addBodyParameter("referenceType", String.valueOf(referenceType));
        params.addBodyParameter("reference", reference);
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, ADD_CHAT_URL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Retcode 0 is success. An unparsable reply reads as -1 and, with an empty retmsg,
                // shows the fixed failure text.
                if (HttpUtil.getRetCode(responseInfo.result) == 0) {
                    // A null chatroomName falls back to the generic word for chat room.
                    ActivityUtil.showToastText(appContext, "已分享到" + (chatroomName == null ? "聊天室" : chatroomName));
                } else {
                    String msg = HttpUtil.getRetMsg(responseInfo.result);
                    // The server's retmsg is shown when it is not blank; otherwise the fixed
                    // failure text is shown.
                    ActivityUtil.showToastText(appContext, StringUtil.isBlank(msg) ? "分享失败" : msg);
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                // A transport failure shows its own text, which asks the user to check the
                // network.
                ActivityUtil.showToastText(appContext, "分享失败，请检查网络");
            }
        });
    }

    public static void shareToChatRoom(String combinationId, String chatroomName, String reference, String chatroomId,
                                       int chooseGroupOwner, int referenceType, MyAppContext appContext, Activity activity) {
        sendChatroomShare(combinationId, chatroomName, reference, chatroomId, chooseGroupOwner, referenceType, appContext, activity);
    }

    /**
     * toChatroom receives the callers' loggedIn flag, or false from the post methods.
     */
    private static void openShareSheet(Activity activity, String title, String content, String url, boolean toChatroom) {
        StringBuilder text = new StringBuilder();
        // Blank parts are skipped and the rest are joined by a newline; for example content "Up
        // 5%" and url "u" give "Up 5%\nu". When both parts are blank, the text is empty.
        for (String part : new String[]{content, url}) {
            if (!StringUtil.isBlank(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text.toString());
        // The title serves both as the subject extra and as the chooser's heading.
        Intent sheet = Intent.createChooser(send, title);
        if (toChatroom) {
            // EXTRA_INITIAL_INTENTS lists the chat room activity beside the share targets. Because
            // the chooser is started for a result, a result from that activity reaches the caller
            // under request code 14.
            sheet.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(activity, ShareToChatroomActivity.class)});
            activity.startActivityForResult(sheet, 14);
        } else {
            // Without the chat room entry no result is expected, so a plain start is enough.
            activity.startActivity(sheet);
        }
    }
}
