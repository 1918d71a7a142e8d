/*
 * Update listener that ignores every result; AboutActivity installs it when leaving, so later
 * update checks no longer reach the closed screen.
 */
package torritec.com.easestock.ui.activity;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class AboutActivity$2 implements UmengUpdateListener {
    final AboutActivity activity;

    AboutActivity$2(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
    }
}
