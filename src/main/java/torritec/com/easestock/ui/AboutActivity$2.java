/*
 * Starts a manual update check when the upgrade row is tapped; the outcome goes to the listener
 * that AboutActivity registers on UmengUpdateAgent.
 */
package torritec.com.easestock.ui;

import android.view.View;

import com.umeng.update.UmengUpdateAgent;

class AboutActivity$2 implements android.view.View.OnClickListener {
    final AboutActivity activity;

    AboutActivity$2(AboutActivity aboutActivity)
    {
        activity = aboutActivity;
    }

    @Override
    public void onClick(View view)
    {
        UmengUpdateAgent.forceUpdate(activity.appContext);
    }
}
