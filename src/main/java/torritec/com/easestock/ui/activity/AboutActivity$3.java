/*
 * Click listener for the upgrade row: it forces an Umeng update check with the application
 * context, and the result goes to whichever update listener is set at that time.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import com.umeng.update.UmengUpdateAgent;

class AboutActivity$3 implements View.OnClickListener {
    final AboutActivity activity;

    AboutActivity$3(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 强制检查更新
        UmengUpdateAgent.forceUpdate(this.activity.app);
    }
}
