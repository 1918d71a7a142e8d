/*
 * Loads the whole list in one request with no paging. onVisible and pull-to-refresh both call
 * loadEvents, which fetches from domain, hands the result to setEvents and then stops the refresh
 * spinner. It uses the shared recycler_list layout with its empty-state view hidden.
 */
package torritec.com.easestock.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.CalendarEventChance;
import torritec.com.easestock.base.base2.BaseFragment3;
import torritec.com.easestock.ui.adapter.MyCalendarEventAdapter;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

/**
 * 我的爆料: the events the logged-in user submitted, with their review status.
 */
public class MyCalendarEventFragment extends BaseFragment3 {

    private MySwipeRefreshLoadLayout mRecyclerSwipe;
    private RecyclerView mRecyclerView;

    private MyCalendarEventAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.recycler_list, container, false);
        rootView.findViewById(R.id.no_content).setVisibility(View.GONE);
        mRecyclerSwipe = (MySwipeRefreshLoadLayout) rootView.findViewById(R.id.recycler_swipe);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyCalendarEventAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // Only refresh is wired; no load-more listener is set, because the fetch takes no page
        // number.
        mRecyclerSwipe.setOnRefreshListener(this::loadEvents);
        return rootView;
    }

    @Override
    protected void onVisible() {
        // Reloads every time the fragment becomes visible, so the review status shown is fetched
        // again on each visit.
        loadEvents();
    }

    private void loadEvents() {
        // The key "my_calendar_event_list" is separate from the one used by
        // LatestCalendarEventFragment.
        subscribe(domain.fetchCalendarEventChances(), "my_calendar_event_list",
                (List<CalendarEventChance> it) -> adapter.setEvents(it), createErrorAction(), null, null, this::stopRefreshing);
    }

    /**
     * Passed as the final action of subscribe; the null check covers a call made before the view
     * exists.
     */
    private void stopRefreshing() {
        if (mRecyclerSwipe != null) {
            mRecyclerSwipe.setRefreshing(false);
        }
    }
}
