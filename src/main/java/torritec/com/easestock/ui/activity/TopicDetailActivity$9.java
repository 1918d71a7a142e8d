/*
 * Fullscreen toggle callback for the video chrome client. Entering fullscreen sets the window's
 * fullscreen and keep-screen-on flags and dims the system bars to low profile. Leaving fullscreen
 * clears both flags and makes the system UI visible again.
 */
package torritec.com.easestock.ui.activity;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import torritec.com.easestock.widget.VideoEnabledWebChromeClient;

class TopicDetailActivity$9 implements VideoEnabledWebChromeClient.ToggledFullscreenCallback
{
	TopicDetailActivity$9(TopicDetailActivity activity)
	{
		this.activity = activity;
	}

	final TopicDetailActivity activity;

	@Override
	public void onToggledFullscreen(boolean fullscreen)
	{
		if (fullscreen)
		{
			// Reads, edits and writes back the attribute set, since changing the returned flags
			// alone is not applied until setAttributes.
			WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			activity.getWindow().setAttributes(attrs);
			// The system UI flags used here need ICE_CREAM_SANDWICH or later, so older devices get
			// only the window flag change.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            	activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
		}
		else
		{
			WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
			// Using &= ~ clears just these two bits and leaves any other window flags untouched.
			attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
			attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			activity.getWindow().setAttributes(attrs);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            	activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
		}

	}
}
