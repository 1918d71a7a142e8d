/*
 * Click listener for the service agreement row; it opens ServiceAgreementActivity for a result,
 * with request code 1.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.view.View;

class AboutActivity$5 implements View.OnClickListener {
    final AboutActivity activity;

    AboutActivity$5(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity, ServiceAgreementActivity.class);
        this.activity.startActivityForResult(intent, 1);
    }
}
