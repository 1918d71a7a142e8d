/*
 * Receives Xiaomi push callbacks. Pass-through messages become status-bar notifications through
 * CommonAPIUtils, and a notification click opens the push activity through the same helper.
 * Command results update the receiver's registration, alias, topic and accept-time fields, and a
 * successful registration is also saved as the device ID. Each message callback records either a
 * topic or an alias, preferring the topic when both are non-empty. The m-prefixed fields keep the
 * last value this receiver instance saw.
 */
package torritec.com.easestock.broadcast;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import torritec.com.easestock.util.CommonAPIUtils;
import torritec.com.easestock.util.StringUtil;

/**
 * 小米push功能简化版   直接把透传消息内容解析成通知显示到状态栏上
 *
 */
public class XiaoMiMessageReceiver extends PushMessageReceiver {
    private long mResultCode = -1;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mStartTime;
    private String mEndTime;
    private String mReason;
    private String mCommand;
    private String mRegId;
    /**
     * A fixed task ID is passed with every notification and click from this receiver, while the
     * Getui receiver passes the service's own task ID.
     */
    String taskid = "xiaomi";
    String messageid = "";

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        mMessage = message.d();
        messageid = message.a();
//        此时无论是否在app内 直接以系统通知的形式展示在通知栏上 然后点击跳转到相应界面
        if (!StringUtil.isBlank((CharSequence) mMessage)) CommonAPIUtils.showPushNotification(context,mMessage,taskid,messageid);
        // This runs even when the text was blank and no notification was shown.
        MiPushClient.a(context,messageid);
        // Only one of the two is stored: e() is read only when g() yields an empty string.
        if (!TextUtils.isEmpty(message.g())) {
            mTopic = message.g();
        } else if (!TextUtils.isEmpty(message.e())) {
            mAlias = message.e();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        mMessage = message.d();
        messageid = message.a();
        // Unlike the pass-through path, a click passes the text on without a blank check.
        CommonAPIUtils.startPushActivity(context,mMessage,taskid,messageid);
        if (!TextUtils.isEmpty(message.g())) {
            mTopic = message.g();
        } else if (!TextUtils.isEmpty(message.e())) {
            mAlias = message.e();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        mMessage = message.d();
        if (!TextUtils.isEmpty(message.g())) {
            mTopic = message.g();
        } else if (!TextUtils.isEmpty(message.e())) {
            mAlias = message.e();
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.a();
        List<String> arguments = message.b();
        // Missing or short argument lists give null for the absent values; for example, a
        // one-argument register result sets cmdArg1 to that value and cmdArg2 to null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Fields change only when c() equals 0; any other value keeps the previous state.
            if (message.c() == 0L) {
                mRegId = cmdArg1;
                // The second argument to saveDeviceId is 4 here and 3 in the Getui receiver.
                CommonAPIUtils.saveDeviceId(mRegId,4);
            }
        } else if ("set-alias".equals(command)) {
            if (message.c() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.c() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.c() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.c() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.c() == 0L) {
                // Both ends of the accept-time window come from the first two arguments in order.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

}
