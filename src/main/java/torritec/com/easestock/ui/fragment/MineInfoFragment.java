/*
 * Builds its view in code: a bare RecyclerView with a vertical LinearLayoutManager and no adapter.
 * scrollToTop lets the host jump back to the first row.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The info tab of MyStockListActivity and InfoListActivity: a list of news on the user's stocks.
 * The tree holds no request for this list, so it starts empty.
 */
public class MineInfoFragment extends Fragment {

    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return recyclerView;
    }

    public void scrollToTop() {
        // scrollToTop may be called before onCreateView or after the view is gone; the null check
        // turns that call into nothing.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
