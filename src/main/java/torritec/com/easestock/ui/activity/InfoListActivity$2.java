/*
 * Tab click listener that hands the clicked view to the activity's showHotInfo, which swaps in
 * that tab's fragment.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

class InfoListActivity$2 implements View.OnClickListener {
    final InfoListActivity activity;

    InfoListActivity$2(InfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showHotInfo(v);
    }
}
