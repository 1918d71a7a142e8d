/*
 * Makes the title bar's back button behave like the system back key by calling onBackPressed.
 */
package torritec.com.easestock.ui;

import android.view.View;

class AboutActivity$1 implements android.view.View.OnClickListener {
    final AboutActivity activity;

    AboutActivity$1(AboutActivity aboutActivity)
    {
        activity = aboutActivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onBackPressed();
    }
}
