/*
 * Push-notification and navigation helpers built on the application singleton. Device registration
 * starts in saveDeviceId, which stores a new push id and, when it replaces an earlier one, calls
 * bindPushDevice, which always ends in reportDeviceToServer on the io scheduler. An incoming push
 * payload goes either to showPushNotification, which drops repeated action ids and posts a
 * notification, or to startPushActivity, which opens the target at once; both build their Intent
 * through createPushIntent, which picks buildDetailIntent or buildMainIntent. Shared state lives
 * on appContext: the recorded action id list and counters in its preference files.
 */
package torritec.com.easestock.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;

import torritec.com.easestock.Constants;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.FileEntity;
import torritec.com.easestock.VO.PushActionVO;
import torritec.com.easestock.VO.PushMessageVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.ioc.component.AppComponent;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;
import torritec.com.easestock.ui.activity.ExpertDetailActivity;
import torritec.com.easestock.ui.activity.InfoDetailActivity;
import torritec.com.easestock.ui.activity.MainActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.ui.activity.URLDetailActivity;
import torritec.com.easestock.ui.activity.WebViewLoadVidioUrlActivity;
import torritec.com.easestock.widget.photoPicker.PhotoPreviewIntent;

public class CommonAPIUtils {

	public static final int ACTION_NONE = 0;
	public static final int ACTION_DEFAULT = 1;

	/**
	 * Read once when the class is first loaded, so MyAppContext.instance must already be set;
	 * otherwise the pushPrefs initializer below throws and the class cannot be used.
	 */
	static MyAppContext appContext = MyAppContext.instance;

	/**
	 * Preference file where showPushNotification stores the recorded action id list as JSON under
	 * "pushIdKey".
	 */
	static SharedPreferences pushPrefs = appContext.getSharedPreferences("pushIdKey", Activity.MODE_PRIVATE);

	private CommonAPIUtils() {

	}

	/**
	 * Looks up the id's decimal string in appContext.pushIdKeys, the list showPushNotification
	 * adds to; a null id is looked up as the string "null".
	 */
	public static boolean isActionRecorded(Long actionId) {

		return appContext.pushIdKeys.contains(String.valueOf(actionId));
	}
	/**
	 * 打开图片预览
	 * @param activity
	 * @param imageUrl
	 * @param originUrl
	 */
	public static void openPhotoPreview(Activity activity, String imageUrl, String originUrl) {
		// 开启预览
		PhotoPreviewIntent intent = new PhotoPreviewIntent(activity);
		// A single-image preview: entry 0 is the only file, with imageUrl as its preview and
		// originUrl as its download source.
		intent.setCurrentItem(0);
		ArrayList<FileEntity> files = new ArrayList<>();
		FileEntity file = new FileEntity();
		file.setPreviewUrl(imageUrl);
		file.setDownloadUrl(originUrl);
		files.add(file);

		intent.setFiles(files);
		intent.setPreviewMode(3);

		activity.startActivity(intent);
	}

	/**
	 * A non-negative actionType routes by siteId 0 to 5 to one of six detail screens, passing
	 * siteCode under that screen's id key; any other siteId opens nothing. A negative actionType
	 * treats json as a URL instead. Every launch uses request code 1, so the caller's
	 * onActivityResult cannot tell them apart.
	 */
	public static void openDetailPage(Activity activity, String json, int actionType, int siteId, String siteCode){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        if (actionType >= 0) {
            //股票
            if (siteId == 0) {
                intent.setClass(activity, StockDetailActivity.class);
                bundle.putString("stockId", siteCode);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 1);
                //板块
            } else if (siteId == 1) {
                intent.setClass(activity, ThemeDetailActivity.class);
                bundle.putString("themeId", siteCode);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 1);
                //组合
            } else if (siteId == 2) {
                intent.setClass(activity, CombinationDetailActivity.class);
                bundle.putString("combinationId", siteCode);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 1);
                //专家
            } else if (siteId == 3) {
                intent.setClass(activity, ExpertDetailActivity.class);
                bundle.putString("expertId", siteCode);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 1);
                //话题
            } else if (siteId == 4) {
                intent.setClass(activity, TopicDetailActivity.class);
                bundle.putString("topicId", siteCode);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 1);
                //资讯
            } else if (siteId == 5) {
                intent.setClass(activity, InfoDetailActivity.class);
                bundle.putString("infoId", siteCode);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 1);
            }
        } else {
            // Text that NetworkUtils.isUrl rejects opens nothing.
            if (NetworkUtils.isUrl(json)) {
				Log.v("devlog", "url:" + json);
				// Links that begin with "http" and do not contain "estock" go to
				// WebViewLoadVidioUrlActivity; every other URL, including non-http schemes, opens
				// in URLDetailActivity.
				if (json.startsWith("http") && json.indexOf("estock") == -1) {
					intent.setClass(activity, WebViewLoadVidioUrlActivity.class);
				} else {
					intent.setClass(activity, URLDetailActivity.class);
				}
                bundle.putString("url", json);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 1);
            }
        }
    }

	/**
	 * Blank ids are ignored. Type 3 is stored under "push_device_id" and type 4 under
	 * "push_device_id_mi" in the same preference file; other types are ignored. A re-bind with
	 * state "deviceIdChanged" happens only when the new id replaces a non-blank stored one, so the
	 * very first id is saved without a server report. For example, stored "a" and new "b" saves
	 * "b" and re-binds; nothing stored and new "b" only saves.
	 */
	public static void saveDeviceId(String pushDeviceId, int deviceType) {
		if (!StringUtil.isBlank(pushDeviceId)) {
			SharedPreferences preferences = appContext
					.getSharedPreferences(
							"push_device_id",
							Activity.MODE_PRIVATE);
			if (deviceType == 3) {
				String deviceId = appContext.getString(preferences,
						"push_device_id");
				if (!pushDeviceId.equals(deviceId)) {
					appContext.saveString(preferences,
							"push_device_id", pushDeviceId);
					if (!StringUtil.isBlank(deviceId)) {
						CommonAPIUtils
								.bindPushDevice(
										appContext,
										"deviceIdChanged",
										deviceType);
					}
				}
			} else if (deviceType == 4) {
				String deviceId = appContext.getString(preferences,
						"push_device_id_mi");
				if (!pushDeviceId.equals(deviceId)) {
					appContext.saveString(preferences,
							"push_device_id_mi", pushDeviceId);
					if (!StringUtil.isBlank(deviceId)) {
						CommonAPIUtils
								.bindPushDevice(
										appContext,
										"deviceIdChanged",
										deviceType);
					}
				}
			}
		}
	}

	/**
	 * Resolves the current id for the type, records the bound state, and reaches
	 * reportDeviceToServer whether or not an id was found.
	 */
	public static void bindPushDevice(MyAppContext appContext,
			String deviceState, int deviceType) {
		String deviceId = "";
		SharedPreferences preferences = appContext
				.getSharedPreferences(
						"push_device_id",
						Activity.MODE_PRIVATE);
		// 区分推送类型
		if (deviceType == 3) {
			// Type 3 prefers the live client id from PushManager and falls back to the stored one
			// only when that is blank; type 4 has only the stored value.
			deviceId = PushManager.getInstance().getClientid(appContext);
			if (StringUtil.isBlank(deviceId)) {
				deviceId = appContext.getString(preferences,
						"push_device_id");
			}
		} else if (deviceType == 4) {
			deviceId = appContext.getString(preferences,
					"push_device_id_mi");
		}
		// A blank id clears the matching bound flag on appContext but is still reported with the
		// given deviceState.
		if (StringUtil.isBlank(deviceId)) {
			// 推送连接失败
			if (deviceType == 3) {
				appContext.setGetuiDeviceBound(false);
			} else if (deviceType == 4) {
				appContext.setMiPushDeviceBound(false);
			}
			CommonAPIUtils.reportDeviceToServer(appContext, deviceState,
					deviceType);
		} else {
			// 推送成功
			if (deviceType == 3) {
				// A found id is written back, so a live client id replaces whatever was stored
				// before.
				appContext.saveString(preferences,
						"push_device_id", deviceId);
			} else if (deviceType == 4) {
				appContext.saveString(preferences,
						"push_device_id_mi", deviceId);
			}
			CommonAPIUtils.reportDeviceToServer(appContext, deviceState,
					deviceType);
		}
	}

	/**
	 * 注册设备
	 * 
	 * @param appContext
	 * @param deviceState
	 * @param deviceType
	 */
	public static void reportDeviceToServer(MyAppContext appContext, String deviceState, int deviceType) {
		AppComponent component = appContext.getAppComponent();
		UserSession session = component.getUserSessionDao().getSession();
		AppSchedulers schedulers = component.getSchedulers();

		// With a session two reports go out, syncLoginState with 1 and then with 2; without one
		// only the call with 2 is made. Each runs on the io scheduler.
		if(session != null){
			component.getAuthDomain().syncLoginState(1, deviceState, deviceType)
				.subscribeOn(schedulers.ioScheduler())
				.subscribe(rsp -> onAuthReported(rsp));

			component.getAuthDomain().syncLoginState(2, deviceState, deviceType)
				.subscribeOn(schedulers.ioScheduler())
				.subscribe(rsp -> onDeviceReported(rsp));
		}else{
			component.getAuthDomain().syncLoginState(2, deviceState, deviceType)
					.subscribeOn(schedulers.ioScheduler())
					.subscribe(rsp -> onGuestReported(rsp));
		}
	}

	/**
	 * This handler and the two below do nothing, so each report's result is discarded.
	 */
	static void onAuthReported(Void rsp){

	}

	static void onDeviceReported(Void rsp){

	}

	static void onGuestReported(Void rsp){

	}

	/**
	 * Posts a system notification for a push payload. An action id already recorded is dropped, so
	 * a message delivered twice shows once; a new id is recorded and persisted first, and only
	 * then is a type-33 action suppressed while the app is in the foreground. Each call bumps two
	 * persisted counters, one for the PendingIntent request code and one for the notification id,
	 * so notifications neither share intents nor replace each other.
	 */
	public static void showPushNotification(Context context, String json,
			String taskid, String messageid) {

		PushMessageVO messageVO = new PushMessageVO();
		try {
			// A parse failure keeps the freshly constructed PushMessageVO instead of aborting.
			messageVO = JSON.parseObject(json, PushMessageVO.class);
		} catch (Exception e) {
		}
		// 动作
		PushActionVO actionVO = messageVO.getAction();
		int style = 0;
		if(actionVO != null) {
			style = actionVO.getStyle();
			if(isActionRecorded(actionVO.getId())){
				return;
			}else{
				// New ids go to the front of the list, and the whole list is written to pushPrefs
				// as JSON so it is also kept on disk.
				appContext.pushIdKeys.add(0, String.valueOf(actionVO.getId()));
				appContext.saveString(pushPrefs, "pushIdKey", JSON.toJSONString(appContext.pushIdKeys));

				// The id is recorded before this check, so a foreground push that is suppressed
				// still counts as seen.
				if(actionVO.getType() == 33 && SystemUtils.isAppOnForeground(appContext)){
					return ;
				}
			}
		}
		// 1.创建一个通知
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context);
		builder.setSmallIcon(getNotificationIcon());
		builder.setLargeIcon(BitmapFactory.decodeResource(
				context.getResources(), R.drawable.mipush_notification));
		builder.setTicker(messageVO.getAlert());
		// 调为默认，可以设定自己的震动、铃声、指示灯
		builder.setDefaults(Notification.DEFAULT_ALL);
		// 点击自动取消,如果不需要取消,可以不设置或者注释掉
		builder.setAutoCancel(true);
		builder.setContentText(messageVO.getAlert());
		builder.setContentTitle(context.getResources().getString(
				R.string.app_name));

		// Style 1 sets priority 2, the maximum, and adds the default notification sound on Jelly
		// Bean and later; older versions get only the defaults set above.
		if (style == 1) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {

			} else {
				if (builder != null && builder != null) {
					builder.setPriority(2);
					builder.setSound(RingtoneManager
							.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
				}
			}
		}

		// 关联PendingIntent
		Intent intent = createPushIntent(context, actionVO, taskid, messageid);

		// A stored code of 5 gives request code 6, which is saved back; a distinct code keeps this
		// PendingIntent from matching an earlier one, and FLAG_ONE_SHOT lets it fire once.
		int pendingIntentCode = appContext.getInt(appContext.pendingIntentPrefs,
				"pendingIntentCode") + 1;

		PendingIntent pendingIntent = PendingIntent.getActivity(context,
				pendingIntentCode,
				intent, PendingIntent.FLAG_ONE_SHOT);
		// 每次发增加code

		appContext.saveInt(appContext.pendingIntentPrefs, "pendingIntentCode", pendingIntentCode);

		builder.setContentIntent(pendingIntent);

		if (builder != null) {
			// 2.创建一个通知管理器
			NotificationManager manager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);

			// The same counter pattern gives each notification a fresh id, so a new push adds an
			// entry instead of replacing the last one.
			int temp = appContext
					.getInt(appContext.notifyCodePrefs, "notifyCode") + 1;
			// 震动需要加此权限: android.permission.VIBRATE
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				// Before Jelly Bean the notification is built with the deprecated getNotification.
				manager.notify(temp,
						builder.getNotification());
			} else {
				manager.notify(temp, builder.build());
			}
			appContext.saveInt(appContext.notifyCodePrefs, "notifyCode", temp);
		}
	}

	public static void startPushActivity(Context context, String json,
			String taskid, String messageid) {

		PushMessageVO messageVO = new PushMessageVO();
		try {
			messageVO = JSON.parseObject(json, PushMessageVO.class);
		} catch (Exception e) {
		}
		// 动作
		PushActionVO actionVO = messageVO.getAction();
		// Without an action there is nothing to open, whereas showPushNotification still shows a
		// generic notification in that case.
		if (actionVO == null) {
			return;
		}

		// Opens the target directly, with no notification and no duplicate check; a receiver's
		// context starts activities in a new task.
		Intent intent = createPushIntent(context, actionVO, taskid, messageid);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	// 构建推送跳转的Intent
	private static Intent createPushIntent(Context context,
			PushActionVO actionVO, String taskid, String messageid) {
		Intent intent = new Intent();
		// A running app, or a push with no action, goes to the detail intent. Otherwise
		// MainActivity receives the action as extras.
		if (SystemUtils.isAppRunning(context) || actionVO == null) {
			// With a null action, buildDetailIntent's lookup throws inside its own try, so this
			// branch yields an empty Intent.
			intent = buildDetailIntent(context.getApplicationContext(),
					actionVO, taskid, messageid, "", false);
		} else {
			intent = buildMainIntent(context.getApplicationContext(), actionVO,
					taskid, messageid);
		}
		return intent;

	}

	/**
	 * Resolves the target class by appending the name from Constants.PushType.findTypeNameByCode
	 * to the ui.activity package. Any failure, such as an unknown name or a null action, is
	 * swallowed and an empty Intent with no component is returned.
	 */
	public static Intent buildDetailIntent(Context context,
			PushActionVO actionVO, String taskid, String messageid,
			String source, boolean isVideo) {
		Intent i = new Intent();
		Bundle b = new Bundle();
		try {
			Class<?> c = Class.forName("torritec.com.easestock.ui.activity."
					+ Constants.PushType.findTypeNameByCode(actionVO.getType()));
			if (c != null) {
				i.setClass(context, c);
				// The action value goes under the extra key tied to the type, next to title,
				// fromAdv, taskid and messageid.
				b.putString(
						Constants.PushExtraMessage.findExtraKeyByCode(actionVO.getType()),
						actionVO.getValue());
				b.putString("title", source);
				// 标记是否广告跳转到webview
				b.putBoolean("fromAdv", isVideo);
				b.putString("taskid", taskid);
				b.putString("messageid", messageid);
				i.putExtras(b);
			}
		} catch (Exception e) {
		}
		return i;
	}

	/**
	 * Reached from createPushIntent when the app is not running: MainActivity starts in a new task
	 * and receives the action's type, extra key name and value, plus taskid and messageid, as
	 * extras. actionVO must be non-null here.
	 */
	public static Intent buildMainIntent(Context context,
			PushActionVO actionVO, String taskid, String messageid) {
		Intent i = new Intent();
		Bundle b = new Bundle();
		i.setClass(context.getApplicationContext(), MainActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		b.putInt("ActionType", actionVO.getType());
		b.putString("ActionName",
				Constants.PushExtraMessage.findExtraKeyByCode(actionVO.getType()));
		b.putString("ActionValue", actionVO.getValue());
		b.putString("taskid", taskid);
		b.putString("messageid", messageid);
		i.putExtras(b);
		return i;
	}

	/**
	 * Lollipop and later get the separate small-notification drawable; earlier versions reuse the
	 * large icon drawable.
	 */
	private static int getNotificationIcon() {
		boolean whiteIcon = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
		return whiteIcon ? R.drawable.mipush_small_notification
				: R.drawable.mipush_notification;
	}
}
