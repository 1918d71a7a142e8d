/*
 * Group-expand listener that makes the history list act as an accordion. When a group opens, every
 * other group index below the adapter's group count is collapsed, so only one record's banner and
 * footer show at a time.
 */
package torritec.com.easestock.ui.activity;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

class PortfolioHistoryActivity$2$2
    implements ExpandableListView.OnGroupExpandListener
{

    // Keeps only one group expanded at a time
    @Override
    public void onGroupExpand(int groupPosition)
    {
        for(int i = 0; i < adapter.getGroupCount(); i++)
            if(groupPosition != i)
                callback.activity.expandableListView.collapseGroup(i);

    }

    final PortfolioHistoryActivity$2 callback;
    final ExpandableListAdapter adapter;

    PortfolioHistoryActivity$2$2(PortfolioHistoryActivity$2 callback, ExpandableListAdapter adapter)
    {
        this.callback = callback;
        this.adapter = adapter;
    }
}
