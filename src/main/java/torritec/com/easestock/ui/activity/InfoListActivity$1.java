/*
 * Tab click listener that hands the clicked view to the activity's showImportantInfo, which swaps
 * in that tab's fragment.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

class InfoListActivity$1 implements View.OnClickListener {
    final InfoListActivity activity;

    InfoListActivity$1(InfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showImportantInfo(v);
    }
}
