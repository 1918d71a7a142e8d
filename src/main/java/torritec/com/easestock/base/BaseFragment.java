package torritec.com.easestock.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.trello.rxlifecycle.components.RxFragment;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;

/**
 * Merges resume/pause and hide/show into one pair of callbacks: onFragmentShow and onFragmentHide.
 */
public abstract class BaseFragment extends RxFragment {
    public static final Logger log = LoggerFactory.f();

    public MyAppContext appContext = MyAppContext.instance;
    public Resources resources = appContext.getResources();

    private RecyclerView recyclerView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findRecyclerView();
    }

    private void findRecyclerView(){
        // Searches the activity's whole view tree, not this fragment's view, and needs
        // getActivity() to be non-null here.
        recyclerView = (RecyclerView) getActivity().findViewById(R.id.recycler_view);
    }

    public void scrollToTop(){
        if(recyclerView!=null){
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hidden fragments get no callback here; onHiddenChanged reports them once they are shown
        // or hidden.
        if (!isHidden()) {
            onFragmentShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (!isHidden()) {
            onFragmentHide();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            onFragmentShow();
        } else {
            onFragmentHide();
        }
    }

    protected void onFragmentShow() {

    }

    protected void onFragmentHide() {

    }
}
