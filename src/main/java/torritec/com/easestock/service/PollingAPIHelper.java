/*
 * Fetches a polling interval from the server and hands it to one listener in milliseconds. It
 * falls back to 5000 when the request fails, when the server returns a nonzero code, or when it
 * reports a non-positive value. A caller first sets a listener, either a PollingInterface directly
 * or a PollCallBackListener wrapped to receive seconds. It then calls requestPollingInterval, and
 * the result arrives through the listener rather than as a return value.
 */
package torritec.com.easestock.service;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import torritec.com.easestock.API.PollingIntervalAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.VO.ChatroomInfoReturn;
import torritec.com.easestock.VO.PollingIntervalVO;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

public class PollingAPIHelper {
    /**
     * A single shared slot: each setListener call replaces the previous listener. It must be
     * non-null before requestPollingInterval reports.
     */
    PollingInterface listener;

    public void setListener(PollingInterface l) {
        listener = l;
    }

    /**
     * Chat room form of the callback: the interval arrives in seconds inside a ChatroomInfoReturn.
     */
    public interface PollCallBackListener {
        void callBackChatroomInfo(ChatroomInfoReturn chatroomReturn);
    }

    public void setListener(final PollCallBackListener l) {
        listener = new PollingInterface() {
            @Override
            public void onPollingInterval(long pollingInterval) {
                ChatroomInfoReturn chatroomReturn = new ChatroomInfoReturn();
                // Converts milliseconds back to whole seconds by truncation, e.g. 5000 becomes 5
                // and 2500 becomes 2.
                chatroomReturn.pollingIntervalInt = (int) (pollingInterval / 1000);
                l.callBackChatroomInfo(chatroomReturn);
            }
        };
    }
    public void requestPollingInterval(MyAppContext appContext, int type) {
        String url = "";
        final long defaultInterval = 5000;
        if (type == 1) {
            url = "https://data.marketapp.example/themeFront/pollingInterval";
        }
        if (type == 2) {
            url = "https://data.marketapp.example/chatroom/pollingInterval";
        }
        // Type 3 skips the network and reports the default immediately on the calling thread.
        if (type == 3) {
            listener.onPollingInterval(defaultInterval);
        } else {
            final RequestParams params = ApiHelper.baseParams();
            ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {

                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    String data = responseInfo.result;
                    long polingInterval = defaultInterval;
                    if (!StringUtil.isBlank(data) && HttpUtil.getRetCode(data) == 0) {
                        PollingIntervalVO api = PollingIntervalAPI.getAPIResult(data);
                        long pollingInterval = api.getInterval();
                        // The server value is in seconds and is used only when positive; 10
                        // becomes 10000 milliseconds.
                        if (pollingInterval > 0) {
                            polingInterval = pollingInterval * 1000;
                        }
                    }
                    listener.onPollingInterval(polingInterval);
                }

                @Override
                public void onFailure(HttpException e, String msg) {
                    // A failed request still ends in a listener call, carrying the default.
                    listener.onPollingInterval(defaultInterval);
                }
            });
        }
    }
}
