/*
 * Full-screen callback for the topic body's video client. Entering full screen adds the window's
 * full-screen and keep-screen-on flags and switches the system bars to low profile. Leaving full
 * screen removes both flags and restores normal system UI visibility.
 */
package torritec.com.easestock.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.WindowManager;

import torritec.com.easestock.widget.VideoEnabledWebChromeClient;

class TopicDetailActivity$5 implements VideoEnabledWebChromeClient.ToggledFullscreenCallback
        {
            TopicDetailActivity$5(TopicDetailActivity activity) {
                this.activity = activity;
            }

            @Override
            public void toggledFullscreen(boolean isFullscreen) {
                if (isFullscreen)
                {
                    // The changed attributes must be written back with setAttributes for the new
                    // flags to apply.
                    WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    activity.getWindow().setAttributes(attrs);
                    // System UI visibility flags exist from API level 14, so older devices only
                    // get the window flags.
                    if (android.os.Build.VERSION.SDK_INT >= 14)
                    {
                        @SuppressLint("InlinedApi") int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE;
                        activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
                    }
                }
                else
                {
                    WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
                    // Clearing with AND-NOT removes just these two flags and keeps any other flags
                    // set on the window.
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    activity.getWindow().setAttributes(attrs);
                    if (android.os.Build.VERSION.SDK_INT >= 14)
                    {
                        @SuppressLint("InlinedApi") int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
                        activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
                    }
                }     
            }
			final TopicDetailActivity activity;
        }
