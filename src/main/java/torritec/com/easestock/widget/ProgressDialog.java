/*
 * Keeps at most one visible ProgressHUD per context in a static WeakHashMap. show does nothing
 * while the stored HUD is still showing, and dismiss removes the entry and closes the HUD. Weak
 * keys and weak values let a finished screen and its dialog be garbage-collected.
 */
package torritec.com.easestock.widget;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One loading HUD per screen: show opens it for the given context unless it is already open,
 * dismiss closes it.
 */
public class ProgressDialog {

	private static final Map<Context, WeakReference<ProgressHUD>> HUDS = new WeakHashMap<Context, WeakReference<ProgressHUD>>();

	public static void show(Context context, CharSequence message, boolean cancelable) {
		WeakReference<ProgressHUD> ref = HUDS.get(context);
		ProgressHUD hud = ref != null ? ref.get() : null;
		if (hud != null && hud.isShowing()) {
			return;
		}
		// A stored HUD that is no longer showing, for example one the user cancelled, is replaced
		// with a new one.
		HUDS.put(context, new WeakReference<ProgressHUD>(ProgressHUD.show(context, message, cancelable, null)));
	}

	public static void dismiss(Context context) {
		// The entry is removed first, so the next show always builds a new HUD.
		WeakReference<ProgressHUD> ref = HUDS.remove(context);
		ProgressHUD hud = ref != null ? ref.get() : null;
		if (hud != null && hud.isShowing()) {
			hud.dismiss();
		}
	}
}
