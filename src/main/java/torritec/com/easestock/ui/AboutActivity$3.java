/*
 * Receives the update-check result and decides what the About page shows, since AboutActivity
 * turns automatic popups off.
 */
package torritec.com.easestock.ui;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import torritec.com.easestock.R;
import torritec.com.easestock.util.ActivityUtil;

class AboutActivity$3 implements UmengUpdateListener {
    final AboutActivity activity;

    AboutActivity$3(AboutActivity aboutActivity)
    {
        activity = aboutActivity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse)
    {
        // Only statuses 0, 1 and 3 produce feedback; any other status leaves the screen unchanged,
        // with no dialog or toast.
        switch (updateStatus) {
            case 0: // has update
                UmengUpdateAgent.showUpdateDialog(activity.appContext, updateResponse);
                break;
            case 1: // has no update
                ActivityUtil.showToast(activity.appContext, R.string.latest);
                break;
            case 3: // time out
                ActivityUtil.showToast(activity.appContext, R.string.check_version_timeout);
                break;
            default:
                break;
        }
    }
}
