/*
 * Click listener that hands taps on the back view to the held activity's onBackPressed, so the tap
 * acts like the system back key.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

class PortfolioHistoryActivity$1
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }

    final PortfolioHistoryActivity activity;

    PortfolioHistoryActivity$1(PortfolioHistoryActivity activity)
    {
        this.activity = activity;
    }
}
