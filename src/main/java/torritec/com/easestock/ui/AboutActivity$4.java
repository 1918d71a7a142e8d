/*
 * Opens the service agreement screen when its row is tapped, launching it for a result with
 * request code 1.
 */
package torritec.com.easestock.ui;

import android.content.Intent;
import android.view.View;

class AboutActivity$4 implements android.view.View.OnClickListener {
    final AboutActivity activity;

    AboutActivity$4(AboutActivity aboutActivity)
    {
        activity = aboutActivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(activity, torritec.com.easestock.ui.ServiceAgreementActivity.class);
        activity.startActivityForResult(intent, 1);
    }
}
