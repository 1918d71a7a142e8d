/*
 * Swipe-to-refresh listener that reloads the expert list with request mode 2, but only while the
 * host activity exists, is not finishing and the fragment is still added.
 */
package torritec.com.easestock.ui.fragment;

import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

class ExpertListFragment$1 implements MySwipeRefreshLoadLayout.OnRefreshListener
{
		final ExpertListFragment fragment;

		ExpertListFragment$1(ExpertListFragment listFragment) {
				fragment = listFragment;
		}

		@Override
		public void onRefresh() {
				if (fragment.activity != null
						&& !fragment.activity.isFinishing()
						&& fragment.isAdded()) {
						fragment.loadExperts(2);
				}
		}
}
