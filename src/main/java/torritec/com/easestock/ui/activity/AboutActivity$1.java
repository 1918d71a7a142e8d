/*
 * Click listener for the About screen's back button; it routes the click through the activity's
 * onBackPressed, so the update listener swap there runs too.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

class AboutActivity$1 implements View.OnClickListener {
    final AboutActivity activity;

    AboutActivity$1(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
