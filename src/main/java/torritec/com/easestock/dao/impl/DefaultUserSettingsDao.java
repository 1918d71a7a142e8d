/*
 * Reads and changes the user's push-notification switches held on the server. getPushSwitches and
 * setPushSwitch each take the instance lock and delegate to a private helper. The helper posts
 * base params, plus the switch id and value for an update, through a blocking sendSync, and code 0
 * means success. The constructor also opens the user_settings preferences, which hasAnyKey checks
 * for stored keys.
 */
package torritec.com.easestock.dao.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.client.HttpRequest;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.API.MyPushSwitchListAPI;
import torritec.com.easestock.VO.MyPushSwitchListVO;
import torritec.com.easestock.dao.UserSettingsDao;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.HttpUtil;

/**
 * 用户服务器端设置
 */
public class DefaultUserSettingsDao implements UserSettingsDao {

    private static final Logger LOG = LoggerFactory.f();

    private static final String PREFS_NAME = "user_settings";
    private static final String KEY_PUSH_SWITCH = "push_switch";
    private static final String KEY_PUSH_AT_MIDNIGHT_SWITCH = "push_at_midnight_switch";

    private Context context;
    private SharedPreferences prefs;

    private HttpUtils httpUtils;

    public DefaultUserSettingsDao(Context context) {
        this.context = context;

        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void ensureHttpUtils() {
        if (null == httpUtils) {
            httpUtils = ApiHelper.getHttpUtils();
        }
    }

    /**
     * Stops at the first key that is present and returns true. An empty argument list, or no
     * matching key, gives false.
     */
    private boolean hasAnyKey(String... keys) {
        boolean exist = false;
        for (String key : keys) {
            if (prefs.contains(key)) {
                exist = true;
                break;
            }
        }

        return exist;
    }

    /**
     * Returns null on an exception, an empty body or a non-zero code, and parses the body only on
     * code 0, so callers must check for null.
     */
    private MyPushSwitchListVO fetchPushSwitches() {
        MyPushSwitchListVO pushSwitches = null;

        ensureHttpUtils();
        String url = "https://data.quotes.example/memberPusher/generalPushSwitchList";
        RequestParams params = ApiHelper.baseParams();
        try {
            ResponseStream responseStream = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, params);
            String responseBody =
                    responseStream.readString();

            if (!TextUtils.isEmpty(responseBody)) {
                int errCode = HttpUtil.getRetCode(responseBody);
                if (0 == errCode) {
                    pushSwitches = MyPushSwitchListAPI.getAPIResult(responseBody);
                }
            }
        } catch (Exception e) {
            LOG.d(e);
        }

        return pushSwitches;
    }

    /**
     * Both ints are sent as decimal strings. The result is true only when the server answers with
     * code 0, otherwise false, with any exception logged.
     */
    private boolean sendPushSwitchUpdate(int pushSwitchId, int value) {
        ensureHttpUtils();
        String url = "https://data.quotes.example/memberPusher/updatePushSwitch";
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("pushSwitchId", String.valueOf(pushSwitchId));
        params.addBodyParameter("value", String.valueOf(value));
        try {
            ResponseStream responseStream = httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, params);
            String responseBody =
                    responseStream.readString();

            if (!TextUtils.isEmpty(responseBody)) {
                int errCode = HttpUtil.getRetCode(responseBody);
                if (0 == errCode) {
                    return true;
                }
            }
        } catch (Exception e) {
            LOG.d(e);
        }

        return false;
    }

    @Override
    public MyPushSwitchListVO getPushSwitches() {
        // Locking serialises fetches and updates made through this instance, so a read never runs
        // concurrently with a switch change from another thread.
        synchronized (this) {
            MyPushSwitchListVO pushSwitches = null;

            pushSwitches = fetchPushSwitches();

            return pushSwitches;
        }
    }

    @Override
    public boolean setPushSwitch(int pushSwitchId, int value) {
        synchronized (this) {
            // The lock is held for the whole blocking request, so a slow server also delays any
            // concurrent getPushSwitches on this instance.
            return sendPushSwitchUpdate(pushSwitchId, value);
        }
    }


}
