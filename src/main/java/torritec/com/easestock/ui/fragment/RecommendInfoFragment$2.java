/*
 * Load-more listener that asks the fragment to fetch and append the next page through loadMore,
 * but only while its activity is alive and the fragment is still added.
 */
package torritec.com.easestock.ui.fragment;

import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

class RecommendInfoFragment$2
    implements MySwipeRefreshLoadLayout.LoadMoreListener
{

    final RecommendInfoFragment fragment;

    RecommendInfoFragment$2(RecommendInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore()
    {
        if (fragment.activity != null && !fragment.activity.isFinishing() && fragment.isAdded())
            fragment.loadMore();
    }
}
