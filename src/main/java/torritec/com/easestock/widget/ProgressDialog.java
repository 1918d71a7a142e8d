package torritec.com.easestock.widget;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * One loading HUD per screen: show opens it for the given context unless it is already open,
 * dismiss closes it.
 */
public class ProgressDialog {

	private static final Map<Context, ProgressHUD> HUDS = new WeakHashMap<Context, ProgressHUD>();

	public static void show(Context context, CharSequence message, boolean cancelable) {
		ProgressHUD hud = HUDS.get(context);
		if (hud != null && hud.isShowing()) {
			return;
		}
		HUDS.put(context, ProgressHUD.show(context, message, cancelable, null));
	}

	public static void dismiss(Context context) {
		ProgressHUD hud = HUDS.remove(context);
		if (hud != null && hud.isShowing()) {
			hud.dismiss();
		}
	}
}
