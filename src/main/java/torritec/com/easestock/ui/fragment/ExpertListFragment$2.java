/*
 * Load-more listener that fetches the next page of experts, but only while the host activity
 * exists, is not finishing and the fragment is still added.
 */
package torritec.com.easestock.ui.fragment;

import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

class ExpertListFragment$2 implements MySwipeRefreshLoadLayout.LoadMoreListener
{
		final ExpertListFragment fragment;

		ExpertListFragment$2(ExpertListFragment listFragment) {
				fragment = listFragment;
		}

		@Override
		public void onLoadMore() {
				if (fragment.activity != null
						&& !fragment.activity.isFinishing()
						&& fragment.isAdded()) {
						fragment.loadNextPage();
				}
		}
}
