package torritec.com.easestock.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import org.json.JSONObject;

import torritec.com.easestock.Constants;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.LinkVO;
import torritec.com.easestock.VO.MyNotificationListVO;
import torritec.com.easestock.VO.MyNotificationVO;
import torritec.com.easestock.VO.ScoreVO;
import torritec.com.easestock.VO.VoteVO;
import torritec.com.easestock.widget.URLSpanNoUnderline;

public class ActivityUtil {

    private static final String TAG = "ActivityUtil";
    private static final Logger logger = LoggerFactory.f();

    // Clears WebView's static sConfigCallback field through reflection
    public static void clearConfigCallback() {
        // Before Jelly Bean, the field is reached through the types of WebView's mWebViewCore and
        // mBrowserFrame fields. From Jelly Bean on, it is looked up on BrowserFrame by class name.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            try {
                Field sConfigCallback = WebView.class
                        .getDeclaredField("mWebViewCore").getType()
                        .getDeclaredField("mBrowserFrame").getType()
                        .getDeclaredField("sConfigCallback");
                sConfigCallback.setAccessible(true);
                // The field is static, so the receiver is null. Setting it to null drops the
                // reference it held. If the lookup fails on a given platform, nothing is changed.
                sConfigCallback.set(null, null);
            } catch (NoSuchFieldException e) {
            } catch (IllegalAccessException e) {
            }

        } else {
            try {
                Class<?> sConfigCallbackClass = Class.forName("android.webkit.BrowserFrame");
                Field sConfigCallback = sConfigCallbackClass.getDeclaredField("sConfigCallback");
                if (sConfigCallback != null) {
                    sConfigCallback.setAccessible(true);
                    sConfigCallback.set(null, null);
                }
            } catch (NoSuchFieldException e) {
            } catch (ClassNotFoundException e) {
            } catch (IllegalAccessException e) {
            }
        }
    }

    public static int dpToPx(Context context,float dp) {
        Resources r = context.getResources();
        float px = dp * r.getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds non-negative values to the nearest pixel. For
        // example, 10dp at density 1.5 gives 15, and 3dp at density 2.75 gives 8.25 + 0.5,
        // truncated to 8. Negative input truncates toward zero instead.
        return (int) (px+0.5f);
    }

    public static int pxToDp(Context context,float px) {
        Resources r = context.getResources();
        float dp = px / r.getDisplayMetrics().density;
        // For example, 100px at density 3 gives 33.33 + 0.5, truncated to 33.
        return (int) (dp+0.5f);
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToastText(Context context, String resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToastTop(Context context, int resId) {
        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        // The y offset is in pixels, not dp.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 200);
        toast.show();
    }

    public static void showToastTopText(Context context, String resId) {
        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 200);
        toast.show();
    }

    /**
     * 奖励弹出提示
     */
    public static void showRewardPopup(ScoreVO scoreVO) {
        LayoutInflater inflater = (LayoutInflater)MyAppContext.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast_popup, null);
        ImageView imageView = (ImageView) layout.findViewById(R.id.image);
        imageView.setImageResource(R.drawable.reward_popup);

        TextView nameTextView = (TextView) layout.findViewById(R.id.name);
        TextView scoreTextView = (TextView) layout.findViewById(R.id.display);
        // The popup is shown only when canReward is 1. Otherwise the inflated layout is discarded.
        if (null != scoreVO && scoreVO.getCanReward() == 1) {
            nameTextView.setText(scoreVO.getName());
            scoreTextView.setText(scoreVO.getDisplay());

            Toast toast = new Toast(MyAppContext.instance);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        }
    }

    public static void showToastPopup(String text,int image) {
        LayoutInflater inflater = (LayoutInflater)MyAppContext.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast_popup, null);
        ImageView imageView = (ImageView) layout.findViewById(R.id.image);
        imageView.setImageResource(image);

        TextView nameTextView = (TextView) layout.findViewById(R.id.name);

        TextView scoreTextView = (TextView) layout.findViewById(R.id.display);
        scoreTextView.setVisibility(View.GONE);

        nameTextView.setText(text);

        Toast toast = new Toast(MyAppContext.instance);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * 根据Range的正负返回文字颜色
     */
    public static int getRangeTextColor(Context context,String range) {
        // c5 for negative, g9 for zero, c3 for everything else. That includes unparseable input
        // and "NaN", since NaN is neither below nor equal to zero.
        int resColor = context.getResources().getColor(R.color.c3);
        try {
            double d = Double.valueOf(range);
            if (d < 0)
                resColor = context.getResources().getColor(R.color.c5);
            if (d == 0)
                resColor = context.getResources().getColor(R.color.g9);
        } catch (Exception e) {
            logger.f("changeTextViewColorBaseRange error !");
        }
        return resColor;
    }

    /**
     * 根据与昨收价的比较返回文字颜色
     * @param preClosePrice 昨收价
     * @param nowPrice 现价
     */
    public static int getCompareTextColor(Context context, String preClosePrice, String nowPrice) {
        // c5 when nowPrice is below preClosePrice, g9 when equal, and c3 otherwise or when either
        // price fails to parse.
        int resColor = context.getResources().getColor(R.color.c3);
        try {
            double preClose = Double.valueOf(preClosePrice);
            double now = Double.valueOf(nowPrice);
            if (now < preClose)
                resColor = context.getResources().getColor(R.color.c5);
            if (now == preClose)
                resColor = context.getResources().getColor(R.color.g9);
        } catch (Exception e) {
            logger.f("changeTextViewColorBaseRange error !");
        }
        return resColor;
    }

    // Picks one of three combination colors by id
    public static int getCombinationBgColor(Context context, String combinationId) {
        int defaultColor = context.getResources().getColor(R.color.combination_blue);
        int groupType = 0;
        try {
            // A non-numeric id stays in group 0. A negative id gives a negative remainder, for
            // example "-4" gives -1, which matches no case and falls back to the default.
            groupType = Integer.parseInt(combinationId) % 3;
        } catch (Exception e) {
        }
        try {
            switch (groupType) {
                case 0:
                    return context.getResources().getColor(R.color.combination_blue);
                case 1:
                    return context.getResources().getColor(R.color.combination_yellow);
                case 2:
                    return context.getResources().getColor(R.color.combination_red);
            }
        } catch (Exception e) {
            logger.f("getCombinationBg error !");
        }
        return defaultColor;
    }

    public static Drawable getCombinationBorderBg(Context context, String combinationId) {
        Drawable defaultDrawable = context.getResources().getDrawable(R.drawable.border_radius_transfer_blue);
        int groupType = 0;
        try {
            groupType = Integer.parseInt(combinationId) % 3;
        } catch (Exception e) {
        }
        try {
            switch (groupType) {
                case 0:
                    return context.getResources().getDrawable(R.drawable.border_radius_transfer_blue);
                case 1:
                    return context.getResources().getDrawable(R.drawable.border_radius_transfer_yel);
                case 2:
                    return context.getResources().getDrawable(R.drawable.border_radius_transfer_red);
            }
        } catch (Exception e) {
            logger.f("getCombinationBorderBg error !");
        }
        return defaultDrawable;
    }

    public static Drawable getCombinationCycleBg(Context context, String combinationId) {
        Drawable defaultDrawable = context.getResources().getDrawable(R.drawable.border_cycle_transfer_blue);
        int groupType = 0;
        try {
            groupType = Integer.parseInt(combinationId) % 3;
        } catch (Exception e) {
        }
        try {
            switch (groupType) {
                case 0:
                    return context.getResources().getDrawable(R.drawable.border_cycle_transfer_blue);
                case 1:
                    return context.getResources().getDrawable(R.drawable.border_cycle_transfer_yel);
                case 2:
                    return context.getResources().getDrawable(R.drawable.border_cycle_transfer_red);
            }
        } catch (Exception e) {
            logger.f("getCombinationCycleBg error !");
        }
        return defaultDrawable;
    }

    //专家3种标签文本颜色
    public static int getExpertTagNameColor(Context context, String name) {
        int defaultColor = R.color.c6;
        int groupType = 0;
        try {
            // A given name always lands in the same bucket, so the three tag methods pair text,
            // border and background by that shared index. A null name throws here and stays in
            // group 0.
            groupType = Math.abs(name.hashCode()) % 3;
        } catch (Exception e) {
        }
        try {
            switch (groupType) {
                case 0:
                    return context.getResources().getColor(R.color.c2);
                case 1:
                    return context.getResources().getColor(R.color.c6);
                case 2:
                    return context.getResources().getColor(R.color.c7);
            }
        } catch (Exception e) {
            logger.f("getExpertTagName error !");
        }
        return defaultColor;
    }

    //专家3种标签边框颜色
    public static Drawable getExpertTagBorderBg(Context context, String name) {
        Drawable defaultDrawable = context.getResources().getDrawable(R.drawable.expert_tag_blue);
        int groupType = 0;
        try {
            groupType = Math.abs(name.hashCode()) % 3;
        } catch (Exception e) {
        }
        try {
            switch (groupType) {
                case 0:
                    return context.getResources().getDrawable(R.drawable.expert_tag_yellow);
                case 1:
                    return context.getResources().getDrawable(R.drawable.expert_tag_blue);
                case 2:
                    return context.getResources().getDrawable(R.drawable.expert_tag_red);
            }
        } catch (Exception e) {
            logger.f("getExpertTagBoarderColor error !");
        }
        return defaultDrawable;
    }

    //专家3种标签背景颜色
    public static Drawable getExpertTagBgDrawable(Context context, String name) {
        Drawable defaultDrawable = context.getResources().getDrawable(R.drawable.expert_tag_blue_bg);
        int groupType = 0;
        try {
            groupType = Math.abs(name.hashCode()) % 3;
        } catch (Exception e) {
        }
        try {
            switch (groupType) {
                case 0:
                    return context.getResources().getDrawable(R.drawable.expert_tag_yellow_bg);
                case 1:
                    return context.getResources().getDrawable(R.drawable.expert_tag_blue_bg);
                case 2:
                    return context.getResources().getDrawable(R.drawable.expert_tag_red_bg);
            }
        } catch (Exception e) {
            logger.f("getExpertTagBgColor error !");
        }
        return defaultDrawable;
    }

    /**
     * 返回包含 mac 与 device_id 的 JSON
     */
    public static String getDeviceInfoJson(Context context) {
        // Returns null if anything throws, for example when reading the device id or MAC address
        // is refused.
        String json = null;

        try {
            JSONObject payload = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = tm.getDeviceId();

            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            String macAddress = info.getMacAddress();
            payload.put("mac", macAddress);

            // device_id falls back from the telephony id to the MAC address, then to ANDROID_ID.
            // "mac" always holds the WifiInfo value.
            if (TextUtils.isEmpty(deviceId)) deviceId = macAddress;
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = android.provider.Settings.Secure.getString(context.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
            }
            payload.put("device_id", deviceId);

            json = payload.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }

    //创建下载路径
    public static String createDownloadFile(String dynamic_name) {
        File file = null;
        String path = Constants.downloadDir;
        try {
            String sdPath = Environment.getExternalStorageState();
            boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(sdPath);
            // A file is created only while external storage is mounted.
            if (sdCardExist) {
                File dir = new File(path);
                if (!dir.exists())
                    dir.mkdirs();
                file = new File(dir + File.separator + dynamic_name);
                // An existing file with the same name is replaced by an empty one.
                if (file.exists())
                    file.delete();
                file.createNewFile();
            }
        } catch (Exception e) {

        }
        return file == null ? null : file.getPath();
    }


    //安装apk
    public static void installApk(String path, Context context , NotificationManager notificationManager, int notifyid) {
        Intent i = new Intent();
        // NEW_TASK is needed to start an activity from a non-Activity context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction(android.content.Intent.ACTION_VIEW);
        File file = new File(path);
        // Nothing happens unless the file exists and is non-empty.
        if (file.exists() && file.length() > 0) {
            i.setDataAndType(
                    Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            context.startActivity(i);
            // The installer is started, then this app's own process is killed.
            android.os.Process.killProcess(android.os.Process.myPid());
            notificationManager.cancel(notifyid);
        }
    }

    //将uri转为path
    public static String getFilePathFromUri(Context ctx, Uri uri) {
        String filePath = null;
        if (uri != null) {
            String uriScheme = uri.getScheme();
            // A URI without a scheme is treated as a plain path. Content URIs are resolved through
            // the DATA column. Any other scheme, or a missing row or column, gives null.
            if (uriScheme == null)
                filePath = uri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(uriScheme)) {
                filePath = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(uriScheme)) {
                Cursor cursor = ctx.getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (columnIndex > -1) {
                            filePath = cursor.getString(columnIndex);
                        }
                    }
                    cursor.close();
                }
            }
        }
        return filePath;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(activity.getWindow()
                    .getDecorView().getWindowToken(), 0);
        }
    }

    public static boolean isKeyboardActive(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        return inputManager.isActive();
    }

    public static View getContentView(Activity activity) {
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public static Point getRealScreenSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        Point screenSize = null;

        try {
            // Reflection is used to call getRealMetrics. Its size includes areas covered by system
            // bars.
            display.getClass().getMethod("getRealMetrics", DisplayMetrics.class).invoke(display, realMetrics);
        } catch (Exception e) {
            // On failure the caller gets null.
            return screenSize; //realMetrics will be invalid
        }

        screenSize = new Point(realMetrics.widthPixels, realMetrics.heightPixels);
        return screenSize;
    }

    public static int getVisibleTop(Activity activity) {
        Rect r = new Rect();
        //r will be populated with the coordinates of the area of the window that is still visible.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.top;
    }

    public static int getNavigationBarHeight(Activity activity) {
        if (!SystemUtils.hasNavigationBar(activity))
            return 0;

        int top = activity.getWindow().findViewById(android.R.id.content).getTop();
        int height = activity.getWindow().findViewById(android.R.id.content).getHeight();
        // The bar height is the real screen height minus the content view's top and height. For
        // example, 1920 - 72 - 1728 gives 120.
        Point realSize = getRealScreenSize(activity);
        if (realSize == null)
            return 0;
        return realSize.y - top - height;
    }

    /**
     * 判断消息是否已读
     */
    public static boolean hasReadInfo(MyAppContext myAppContext, String info_id) {
        List<String> read_info_ids = myAppContext.getReadInfoIds();
        if (read_info_ids.contains(info_id)) return true;
        else {
            return false;
        }
    }

    /**
     * 存储已读消息info_id
     */
    public static void saveReadInfoId(MyAppContext myAppContext, String info_id) {
        // The list from the app context is changed in place, then stored whole as a JSON array
        // under "readInfoId". The check keeps ids unique.
        if (!hasReadInfo(myAppContext, info_id)) {
            List<String> read_info_ids = myAppContext.getReadInfoIds();
            read_info_ids.add(info_id);
            SharedPreferences sharedPreferences = myAppContext.getSharedPreferences("readInfoId", Context.MODE_PRIVATE);
            myAppContext.saveString(sharedPreferences, "readInfoId", JSON.toJSONString(myAppContext.getReadInfoIds()));
        }
    }

    public static boolean isActivityAlive(Activity mActivity) {
        // False for null or finishing activities. Whether the activity is destroyed is not
        // checked.
        return mActivity != null && !mActivity.isFinishing();
    }

    public static List<String> extractDollarTokens(String str) {
        List<String> ret = new ArrayList<String>();
        // The lazy group pairs each "$" with the next one. For example, "$a$ x $b$" yields ["a",
        // "b"], and "$a$b$" yields only ["a"]. The dot does not match line breaks, so a token
        // cannot span lines.
        String regex = "\\$(.*?)\\$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        // The loop stops once a search has run into the end of the input.
        while (!m.hitEnd() && m.find()) {
            String matchstr = m.group(1);
            ret.add(matchstr);
        }
        return ret;
    }

    /**
     * Links with an empty link string are skipped. The rest are trimmed before matching, so
     * surrounding spaces in the link text are ignored.
     */
    public static SpannableStringBuilder buildLinkSpannable(final Activity activity, final String text, final List<LinkVO> links) {
        SpannableStringBuilder b = new SpannableStringBuilder(text);
        if (links != null && links.size() > 0) {
            for (int i = 0; i < links.size(); i++) {
                final LinkVO vo = links.get(i);
                String str = vo.getLinkStr();
                if(StringUtil.isBlank((CharSequence) str))
                    continue;
                str = str.trim();
                // Matching ignores case. Indices found in the upper-cased text are applied to the
                // original, which holds while upper-casing keeps the string length.
                int index = text.toUpperCase().indexOf(str.toUpperCase());
                while (index >= 0) {
                    final int beginIndex = index;
                    // Each occurrence gets two spans: the ClickableSpan handles the tap and
                    // URLSpanNoUnderline supplies the look. beginIndex is captured separately for
                    // each occurrence.
                    b.setSpan(new ClickableSpan() {
                                  @Override
                                  public void onClick(View widget) {
                                      CommonAPIUtils.openDetailPage(activity, text, beginIndex, vo.getType(), vo.getLinkId());
                                  }
                              }
                            , index, index + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    b.setSpan(new URLSpanNoUnderline(str)
                            , index, index + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // The search resumes after the end of the current match, so occurrences never
                    // overlap. For example, text "abc ABC" with link "abc" gets spans at 0-3 and
                    // 4-7.
                    int next = text.substring(index + str.length(), text.length()).toUpperCase().indexOf(str.toUpperCase());
                    if (next < 0) break;
                    index += str.length() + next;
                }
            }
        }

        return b;
    }

    public static CharSequence appendScoreIcon(String str) {
        Drawable drawable = MyAppContext.instance.getResources().getDrawable(R.drawable.score_color);
        // Bounds must be set before an ImageSpan can draw the drawable at its intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The appended space is the character the ImageSpan replaces, at [len, len + 1).
        SpannableString span = new SpannableString(str + " ");
        span.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), str.length(), str.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }


    /**
     * Colours every case-insensitive, non-overlapping occurrence of the trimmed str. An empty str
     * returns the text unstyled.
     */
    public static SpannableStringBuilder highlightText(final String text, final String str, String colorStr) {
        SpannableStringBuilder b = new SpannableStringBuilder(text);
        if (!StringUtil.isBlank((CharSequence) str)) {
            String filter = str.trim();
            int index = text.toUpperCase().indexOf(filter.toUpperCase());
            while (index >= 0) {
                // colorStr is parsed for every occurrence and must be a form Color.parseColor
                // accepts, such as "#FF0000". Anything else throws.
                b.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)),
                        index, filter.length() + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int next = text.substring(filter.length() + index, text.length()).toUpperCase().indexOf(filter.toUpperCase());
                if (next < 0)
                    break;
                index += filter.length() + next;
            }
        }

        return b;
    }

    public static SpannableStringBuilder highlightTextWithIcon(final String text, final String str, String colorStr) {
        // The extra space is the slot for the icon at text.length(). Only the first occurrence of
        // str is coloured here.
        SpannableStringBuilder b = new SpannableStringBuilder(text + " ");
        if (!StringUtil.isBlank((CharSequence) str)) {
            String filter = str.trim();
            int index = text.toUpperCase().indexOf(filter.toUpperCase());
            if (index >= 0) {
                b.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)),
                        index, filter.length() + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        Drawable drawable = MyAppContext.instance.getResources().getDrawable(R.drawable.score_color);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        b.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), text.length(), text.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return b;
    }

    /**
     * Returns per-category "has new" flags for the requested type. Keys are only present for
     * categories whose block ran. The map is empty when there is no notification list.
     */
    public static Map<String, Boolean> getNewMessageStatus(MyAppContext myAppContext, String type) {
        Map<String, Boolean> statusMap = new HashMap<String, Boolean>();
        Boolean hasSystemNewMessages = false;
        Boolean hasMyAttentionNews = false;
        Boolean hasMyStockNews = false;
        Boolean hasCombinationNews = false;
        Boolean hasStockPrice = false;
        Boolean hasMyPush = false;
        Boolean hasExpertDynamic = false;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SharedPreferences sp = myAppContext.getSharedPreferences("mineNewMessage", Context.MODE_PRIVATE);
        MyNotificationListVO myNotificationListVO = myAppContext.getMyNotificationList();
        if (myNotificationListVO != null) {
            MyNotificationVO myStockInfoPush = myNotificationListVO.getMyStockInfoPush();
            MyNotificationVO myCombinationPush = myNotificationListVO.getMyCombinationPush();
            MyNotificationVO myStockPush = myNotificationListVO.getMyStockPush();
            MyNotificationVO myReference = myNotificationListVO.getMyReference();
            MyNotificationVO myExpertDynamic = myNotificationListVO.getMyExpertDynamic();
            // curTimeMap carries over from block to block. When a later category has no stored
            // record, it reads its own key from the map parsed by an earlier block. If that key is
            // absent, parsing fails and the flag keeps its value.
            Map<String, Object> curTimeMap = new HashMap<String, Object>();

            // Only "mineNewMessage" and this block's own key reach the expert-dynamic check.
            // "mineNewMessage_MSG" does not, so that summary never includes expert dynamics.
            if ((type.equals("mineNewMessage") || type.equals("lastest_expert_dynamic_msg")) && myExpertDynamic != null && !StringUtil.isBlank((CharSequence) myExpertDynamic.getTime())) {
                // Each stored record is a JSON object that holds its timestamp under the same key
                // as the preference, in "yyyy-MM-dd HH:mm:ss" form.
                String msgTimeMapStr = myAppContext.getString(sp, "lastest_expert_dynamic_msg");
                if (!StringUtil.isBlank((CharSequence) msgTimeMapStr)) {
                    try {
                        curTimeMap = JSON.parseObject(msgTimeMapStr);
                    } catch (Exception e) {
                    }
                } else {
                    // With no stored record for this category, any notification that has a time
                    // counts as new.
                    hasSystemNewMessages = true;
                    hasExpertDynamic = true;
                }
                if (curTimeMap != null) {
                    try {
                        // after() is strict, so a notification time equal to the stored time is
                        // not new. Any parse failure is swallowed and leaves the flags as they
                        // were.
                        Date timeRecord = formatter.parse((String) curTimeMap.get("lastest_expert_dynamic_msg"));
                        Date timeExpert = formatter.parse(myExpertDynamic.getTime());
                        if (timeExpert.after(timeRecord)) {
                            hasSystemNewMessages = true;
                            hasExpertDynamic = true;
                        }
                    } catch (Exception e) {
                    }
                }
                statusMap.put("lastest_expert_dynamic_msg", hasExpertDynamic);

            }

            if ((type.equals("mineNewMessage") || type.equals("mineNewMessage_MSG") || type.equals("lastest_my_push_msg")) && myReference != null && !StringUtil.isBlank((CharSequence) myReference.getTime())) {
                String msgTimeMapStr = myAppContext.getString(sp, "lastest_my_push_msg");
                if (!StringUtil.isBlank((CharSequence) msgTimeMapStr)) {
                    try {
                        curTimeMap = JSON.parseObject(msgTimeMapStr);
                    } catch (Exception e) {
                    }
                } else {
                    hasSystemNewMessages = true;
                    hasMyPush = true;
                }
                if (curTimeMap != null) {
                    try {
                        Date timeRecord = formatter.parse((String) curTimeMap.get("lastest_my_push_msg"));
                        Date timeExpert = formatter.parse(myReference.getTime());
                        if (timeExpert.after(timeRecord)) {
                            hasSystemNewMessages = true;
                            hasMyPush = true;
                        }
                    } catch (Exception e) {
                    }
                }
                statusMap.put("lastest_my_push_msg", hasMyPush);

            }

            if ((type.equals("mineNewMessage") || type.equals("mineNewMessage_MSG") || type.equals("lastest_stock_price_msg")) && myStockPush != null && !StringUtil.isBlank((CharSequence) myStockPush.getTime())) {
                String msgTimeMapStr = myAppContext.getString(sp, "lastest_stock_price_msg");
                if (!StringUtil.isBlank((CharSequence) msgTimeMapStr)) {
                    try {
                        curTimeMap = JSON.parseObject(msgTimeMapStr);
                    } catch (Exception e) {
                    }
                } else {
                    hasSystemNewMessages = true;
                    hasStockPrice = true;
                }
                if (curTimeMap != null) {
                    try {
                        Date timeRecord = formatter.parse((String) curTimeMap.get("lastest_stock_price_msg"));
                        Date timeStock = formatter.parse(myStockPush.getTime());
                        if (timeStock.after(timeRecord)) {
                            hasSystemNewMessages = true;
                            hasStockPrice = true;
                        }
                    } catch (Exception e) {
                    }
                }
                statusMap.put("lastest_stock_price_msg", hasStockPrice);

            }

            if ((type.equals("mineNewMessage") || type.equals("mineNewMessage_MSG") || type.equals("lastest_combination_msg")) && myCombinationPush != null && !StringUtil.isBlank((CharSequence) myCombinationPush.getTime())) {
                String msgTimeMapStr = myAppContext.getString(sp, "lastest_combination_msg");
                if (!StringUtil.isBlank((CharSequence) msgTimeMapStr)) {
                    try {
                        curTimeMap = JSON.parseObject(msgTimeMapStr);
                    } catch (Exception e) {
                    }
                } else {
                    hasSystemNewMessages = true;
                    hasCombinationNews = true;
                }
                if (curTimeMap != null) {
                    try {
                        Date timeRecord = formatter.parse((String) curTimeMap.get("lastest_combination_msg"));
                        Date timeCombination = formatter.parse(myCombinationPush.getTime());
                        if (timeCombination.after(timeRecord)) {
                            hasSystemNewMessages = true;
                            hasCombinationNews = true;
                        }
                    } catch (Exception e) {
                    }
                }
                statusMap.put("lastest_combination_msg", hasCombinationNews);

            }

            if ((type.equals("mineNewMessage") || type.equals("mineNewMessage_MSG") || type.equals("lastest_stock_info_msg")) && myStockInfoPush != null && !StringUtil.isBlank((CharSequence) myStockInfoPush.getTime())) {
                String msgTimeMapStr = myAppContext.getString(sp, "lastest_stock_info_msg");
                if (!StringUtil.isBlank((CharSequence) msgTimeMapStr)) {
                    try {
                        curTimeMap = JSON.parseObject(msgTimeMapStr);
                    } catch (Exception e) {
                    }
                } else {
                    hasSystemNewMessages = true;
                    hasMyStockNews = true;
                }
                if (curTimeMap != null) {
                    try {
                        Date timeRecord = formatter.parse((String) curTimeMap.get("lastest_stock_info_msg"));
                        Date timeStockInfo = formatter.parse(myStockInfoPush.getTime());
                        if (timeStockInfo.after(timeRecord)) {
                            hasSystemNewMessages = true;
                            hasMyStockNews = true;
                        }
                    } catch (Exception e) {
                    }
                }
                statusMap.put("lastest_stock_info_msg", hasMyStockNews);

            }

            // This covers the four push categories and leaves out expert dynamic. "mineNewMessage"
            // below ORs everything computed above, expert dynamic included.
            statusMap.put("mineNewMessage_MSG", hasMyPush || hasStockPrice || hasCombinationNews || hasMyStockNews);
            statusMap.put("mineNewMessage", hasSystemNewMessages);
        }
        return statusMap;
    }

    /**
     * Chatroom counterpart of getNewMessageStatus. It reads the same "mineNewMessage" preference
     * file.
     */
    public static Map<String, Boolean> getChatroomNewMessageStatus(MyAppContext myAppContext, String type) {
        Map<String, Boolean> statusMap = new HashMap<String, Boolean>();
        Boolean hasSystemNewMessages = false;
        Boolean hasMyChatroomNews = false;
        Boolean hasChatroomNews = false;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SharedPreferences sp = myAppContext.getSharedPreferences("mineNewMessage", Context.MODE_PRIVATE);
        MyNotificationListVO myNotificationListVO = myAppContext.getMyNotificationList();
        if (myNotificationListVO != null) {
            List<MyNotificationVO> myNotificationVOs = myNotificationListVO.getMyChatroomList();
            Map<String, String> dataTimeMap = new HashMap<String, String>();
            if (myNotificationVOs != null && myNotificationVOs.size() > 0) {
                for (int i = 0; i < myNotificationVOs.size(); i++) {
                    // Only entries named "chatId" count, keyed by chatroom id. A later entry for
                    // the same room overwrites the earlier one's time.
                    if(myNotificationVOs.get(i).getItemName().equals("chatId")) {
                        dataTimeMap.put(String.valueOf(myNotificationVOs.get(i).getChatroomId()), myNotificationVOs.get(i).getTime());
                    }
                }
            }
            String msgTimeMapStr = "";
            Map<String, Object> msgTimeMap = new HashMap<String, Object>();
            // Stored chat records form one JSON object under "lastest_chat_msg", mapping chatroom
            // id to last-seen time.
            if ((type.equals("mineNewMessage") || type.equals("mineNewMessageChatroom") || type.equals("lastest_chat_msg")) && dataTimeMap != null && dataTimeMap.size() > 0) {
                msgTimeMapStr = myAppContext.getString(sp, "lastest_chat_msg");
                if (!StringUtil.isBlank((CharSequence) msgTimeMapStr)) {
                    try {
                        msgTimeMap = JSON.parseObject(msgTimeMapStr);
                    } catch (Exception e) {
                    }
                } else {
                    hasSystemNewMessages = true;
                    hasChatroomNews = true;
                }
                if (msgTimeMap != null) {
                    for (Map.Entry<String, String> e : dataTimeMap.entrySet()) {
                        try {
                            Date timeData = formatter.parse(e.getValue());
                            // A room with no stored time is new. So is a room whose notification
                            // time is strictly after the stored one. A room whose time fails to
                            // parse is skipped.
                            if (StringUtil.isBlank((CharSequence) (String) msgTimeMap.get(e.getKey()))) {
                                hasSystemNewMessages = true;
                                hasChatroomNews = true;
                            } else {
                                Date timeRecord = formatter.parse((String) msgTimeMap.get(e.getKey()));
                                if (timeData.after(timeRecord)) {
                                    hasSystemNewMessages = true;
                                    hasChatroomNews = true;
                                }
                            }
                        } catch (Exception ex) {
                        }
                    }

                }
                statusMap.put("lastest_chat_msg", hasChatroomNews);
            }

            // These two keys are written whenever a notification list exists, even when the type
            // matched nothing. In that case they are false.
            statusMap.put("mineNewMessageChatroom", hasChatroomNews);
            statusMap.put("mineNewMessage", hasSystemNewMessages);
        }
        return statusMap;
    }

    public static String getVoteSummary(List<VoteVO> voteVOList) {
        String voteSummary = "";
        int total = 0;
        for(VoteVO voteVO : voteVOList) {
            total += voteVO.getCount();
        }
        for(VoteVO voteVO : voteVOList) {
            voteSummary += voteVO.getText() + " " + StringUtil.formatPercent(voteVO.getCount(), total) + "; ";
        }
        // This drops the trailing "; ". For two entries the result is "A <pct>; B <pct>".
        voteSummary = voteSummary.substring(0,voteSummary.length()-2);
        return voteSummary;
    }
}
