/*
 * Handles the title-bar button. When the app context's shouldUseAppNotifications check returns
 * false it shows the login alert for the add-invest feature; otherwise it starts AddInvestActivity
 * for a result with request code 1.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.view.View;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.LoginAlertDialog;

class InvestListActivity$1 implements View.OnClickListener {
    final InvestListActivity activity;

    InvestListActivity$1(InvestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.appContext.shouldUseAppNotifications()) {
            LoginAlertDialog.showLoginAlertForFeature(this.activity.activity, this.activity.activity.getString(R.string.add_Invest));
        } else {
            Intent intent = new Intent();
            intent.setClass(this.activity.activity, AddInvestActivity.class);
            this.activity.startActivityForResult(intent, 1);
        }
    }
}
