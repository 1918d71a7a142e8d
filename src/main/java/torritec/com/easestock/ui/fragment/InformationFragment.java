/*
 * Hosts two child fragments for one stock, an information list and announcements, and shows one at
 * a time inside the content container, chosen by two tab labels. onCreateView reads the stock id,
 * creates both children once with a bundle carrying that id, wires the tab click handlers and
 * simulates a click on the information tab so that tab shows first. switchTab remembers the active
 * tag, so clicking the tab already showing commits no transaction. Each click still sets the
 * selected state on both labels. Switching to announcements also records an analytics event.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseFragment;
import torritec.com.easestock.service.Analytics;

public class InformationFragment extends BaseFragment {

    private String stockId;
    private Activity activity;
    private View rootView;

    private static final String informationTag = "TAG_INFORMATION";
    private static final String announcementTag = "TAG_ANNOUNCEMENT";

    @BindView(R.id.content)
    LinearLayout content;

    @BindView(R.id.tv_announcement)
    TextView tvAnnouncement;

    @BindView(R.id.tv_information)
    TextView tvInformation;
    /**
     * Starts empty, so the first switchTab call always differs from it and commits.
     */
    private String currentTag = new String();

    private InformationContentFragment contentFragment;
    private AnnouncementFragment announcementFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_information,null,false);

        ButterKnife.bind(this,rootView);

        activity = getActivity();
        Bundle bundle = getArguments();
        if(bundle!=null){
            stockId  = bundle.getString("stockId");
        }
        initFragments();
        initTabs();
        return rootView;
    }
    private void initFragments() {
        Bundle bundle = new Bundle();
        bundle.putString("stockId",stockId);
        contentFragment = InformationContentFragment.newInstance(bundle);
        announcementFragment = AnnouncementFragment.newInstance(bundle);

    }

    private void initTabs() {
        tvInformation.setOnClickListener(this::onInformationTabClick);
        tvAnnouncement.setOnClickListener(this::onAnnouncementTabClick);
        // The simulated click runs onInformationTabClick, which shows the information list and
        // marks its label selected.
        tvInformation.performClick();
    }

    final void onInformationTabClick(View v){
        switchTab(informationTag);
        tvAnnouncement.setSelected(false);
        tvInformation. setSelected(true);
    }

    private void onAnnouncementTabClick(View v) {
        switchTab(announcementTag);
        tvAnnouncement.setSelected(true);
        tvInformation. setSelected(false);
    }


    private void switchTab(String tag){
        if(!currentTag.equals(tag)){
            currentTag = tag;
            // Uses the activity's platform fragment manager; replace swaps whatever is in the
            // content container, and the same two child instances are reused on every switch.
            FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
            if(currentTag.equals(informationTag)){
                ft.replace(R.id.content,contentFragment);
                ft.commit();
            }else if(currentTag.equals(announcementTag)){
                ft.replace(R.id.content,announcementFragment);
                // Logged only when the announcement tab actually becomes active, not on repeat
                // clicks of the tab already showing.
                Analytics.trackEvent(activity, "stock_stat_3", "source","公告");
                ft.commit();
            }
        }

    }

    public static InformationFragment newInstance(Bundle bundle) {
        InformationFragment fragment = new InformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
