/*
 * Tab click listener that hands the clicked view to the activity's showMineInfo, which swaps in
 * that tab's fragment.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

class InfoListActivity$3 implements View.OnClickListener {
    final InfoListActivity activity;

    InfoListActivity$3(InfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMineInfo(v);
    }
}
