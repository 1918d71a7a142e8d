/*
 * Handles Umeng update check results for the About screen, which turns auto popup off, so this
 * listener decides what the user sees.
 */
package torritec.com.easestock.ui.activity;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

import torritec.com.easestock.R;
import torritec.com.easestock.util.ActivityUtil;

class AboutActivity$4 implements UmengUpdateListener {
    final AboutActivity activity;

    AboutActivity$4(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        // Status 0 opens the update dialog, UpdateStatus.No shows the already-latest toast, status
        // 3 shows the timeout toast, and any other status is ignored; default sits before case 3,
        // but switch matching does not depend on order.
        switch (updateStatus) {
            case 0:
                UmengUpdateAgent.showUpdateDialog(this.activity.app, updateInfo);
                break;

            case UpdateStatus.No:
                ActivityUtil.showToast(this.activity.app, R.string.latest);
                break;

            default:
                break;

            case 3:
                ActivityUtil.showToast(this.activity.app, R.string.check_version_timeout);
                break;
        }
    }
}
