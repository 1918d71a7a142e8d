/*
 * Handles broadcasts from the Getui push service. When the intent carries extras, the integer
 * under "action" picks one of two paths. A pass-through message is shown as a status-bar
 * notification and then acknowledged with sendFeedbackMessage. A client ID is saved through
 * CommonAPIUtils. Intents without extras, or with any other action value, are ignored.
 */
package torritec.com.easestock.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.igexin.sdk.PushManager;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.util.CommonAPIUtils;
import torritec.com.easestock.util.StringUtil;

/**
 * 个推push功能简化版   直接把透传消息内容解析成通知显示到状态栏上
 */
public class GetuiPushReceiver extends BroadcastReceiver {

    private static final Logger logger = LoggerFactory.f();
    private MyAppContext appContext=MyAppContext.instance;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle data = intent.getExtras();
        if (data != null) {
            // A missing "action" key reads as 0 and falls to the default branch.
            switch (data.getInt("action")) {

                case 10001:
                    // 透传消息
                    byte[] payload = data.getByteArray("payload");
                    String taskId = data.getString("taskid");
                    String messageId = data.getString("messageid");
                    // Feedback is sent whenever a payload array is present, even when its text is
                    // blank and no notification is shown.
                    if (payload != null) {
                        // The bytes are decoded with the platform default charset.
                        String payloadText = new String(payload);
                        //只显示透传消息不为空的信息到通知栏
                        if (!StringUtil.isBlank(payloadText)) CommonAPIUtils.showPushNotification(context,payloadText,taskId,messageId);
                        // smartPush第三方回执调用接口
                        PushManager.getInstance().sendFeedbackMessage(
                                context, taskId, messageId, 90001);
                    }
                    break;

                case 10002:
                    // 获取ClientID(CID)并保存
                    String cid = data.getString("clientid");
                    CommonAPIUtils.saveDeviceId(cid,3);
                    break;

                default:
                    break;
            }
        }
    }
}
