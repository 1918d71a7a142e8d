/*
 * Pull-to-refresh listener that reloads the fragment's list in mode 2 through loadData, but only
 * while its activity is present and not finishing and the fragment is still added.
 */
package torritec.com.easestock.ui.fragment;

import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

class RecommendInfoFragment$1
    implements MySwipeRefreshLoadLayout.OnRefreshListener
{

    final RecommendInfoFragment fragment;

    RecommendInfoFragment$1(RecommendInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh()
    {
        if (fragment.activity != null && !fragment.activity.isFinishing() && fragment.isAdded())
            fragment.loadData(2);
    }
}
