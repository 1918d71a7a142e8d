/*
 * Shows a list of topics, with expert details keyed by a Long id, in a RecyclerView laid out by
 * AutoHeightLayoutManager, or a no-content message when there are no topics. Data comes either
 * from the infoList argument at view creation or from setData. updateView pushes it to the
 * adapter, and onResume calls updateView while the fragment is attached.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.TopicVO;
import torritec.com.easestock.ui.adapter.TopicListAdapter;
import torritec.com.easestock.widget.AutoHeightLayoutManager;

public class NestTopicListFragment extends Fragment{
    View rootView;

    @InjectView(R.id.no_content)
    TextView noContent;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    private Activity activity;
    private final String tag = getClass().getSimpleName();
    private MyAppContext appContext = MyAppContext.instance;

    private TopicListAdapter adapter;

    private List<TopicVO> topics;
    private Map<Long, ExpertInfo> expertInfos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.nest_recycler_list, null);
        ButterKnife.inject(this, rootView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Index 0 of infoList must hold the topic list and index 1 the expert map keyed by
            // Long. Both are cast without checks.
            ArrayList infoList = bundle.getParcelableArrayList("infoList");
            topics = (List<TopicVO>)infoList.get(0);
            expertInfos = (Map<Long, ExpertInfo>)infoList.get(1);
        }

        initRecyclerView();
        return rootView;
    }

    /**
     * Only stores the data. The views change on the next updateView call, which onResume makes
     * while the fragment is attached.
     */
    public void setData(List<TopicVO> topics, Map<Long, ExpertInfo> expertInfos) {
        this.topics = topics;
        this.expertInfos = expertInfos;
    }

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new AutoHeightLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new TopicListAdapter(appContext, this, 0);
        recyclerView.setAdapter(adapter);
    }

    private void refreshIfAttached() {
        if ((activity != null) && (!activity.isFinishing()) && (isAdded())) {
            updateView();
        }
    }

    /**
     * Needs the injected views, so it must run after onCreateView has injected them. For a null or
     * empty list the adapter's setData is skipped, but the adapter is notified in both branches.
     */
    public void updateView(){
        if (topics != null && topics.size() > 0) {
            noContent.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            adapter.setData(topics, expertInfos);
        }else {
            noContent.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            noContent.setText(getString(R.string.no_content));
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfAttached();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }
}
