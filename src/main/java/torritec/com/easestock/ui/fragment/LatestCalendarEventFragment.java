/*
 * Shows a paged list in a RecyclerView. onVisible and pull-to-refresh reload page 1 and hand it to
 * setEvents, while load-more asks the domain for page + 1 and appends it. page holds the last page
 * loaded and moves forward only after a successful append, so a failed load-more asks for the same
 * number next time. Both paths pass the same subscription key and end with stopLoading.
 */
package torritec.com.easestock.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.CalendarEventListResult;
import torritec.com.easestock.base.base2.BaseFragment3;
import torritec.com.easestock.ui.adapter.LatestCalendarEventAdapter;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

/**
 * 最新爆料: the latest calendar events of all users, 20 a page; pull to refresh, pull up for more.
 */
public class LatestCalendarEventFragment extends BaseFragment3 {

    private MySwipeRefreshLoadLayout mRecyclerSwipe;
    private RecyclerView mRecyclerView;

    private LatestCalendarEventAdapter adapter;
    /**
     * Last page loaded, counted from 1; reset to 1 by every first-page load.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.recycler_list, container, false);
        // The empty-state view is hidden here, and nothing in this class shows it again.
        rootView.findViewById(R.id.no_content).setVisibility(View.GONE);
        mRecyclerSwipe = (MySwipeRefreshLoadLayout) rootView.findViewById(R.id.recycler_swipe);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LatestCalendarEventAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerSwipe.setOnRefreshListener(this::loadFirstPage);
        mRecyclerSwipe.setLoadMoreListener(this::loadNextPage);
        return rootView;
    }

    @Override
    protected void onVisible() {
        // Each time the fragment becomes visible, page 1 is fetched again and given to setEvents.
        loadFirstPage();
    }

    private void loadFirstPage() {
        page = 1;
        subscribe(domain.fetchCalendarEventList(page), "latest_calendar_event_list",
                (CalendarEventListResult it) -> adapter.setEvents(it), createErrorAction(), null, null, this::stopLoading);
    }

    private void loadNextPage() {
        // Computed before the request but stored only on success. For example, with page at 3, a
        // failed request leaves page at 3, and the next pull asks for 4 again.
        final int nextPage = page + 1;
        // The domain first passes on its cached page; only the fetched page is appended.
        subscribe(domain.fetchCalendarEventList(nextPage).last(), "latest_calendar_event_list",
                (CalendarEventListResult it) -> {
                    page = nextPage;
                    adapter.appendEvents(it);
                }, createErrorAction(), null, null, this::stopLoading);
    }

    /**
     * Passed as the final action of each subscribe. The null check covers a call made before
     * onCreateView has built the layout.
     */
    private void stopLoading() {
        if (mRecyclerSwipe != null) {
            mRecyclerSwipe.setRefreshing(false);
            mRecyclerSwipe.setLoadMore(false);
        }
    }
}
