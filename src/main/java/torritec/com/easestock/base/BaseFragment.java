package torritec.com.easestock.base;

import android.content.Context;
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

    /** Version B's fragments reach the domain service through this helper (see BaseActivity). */
    protected DomainConnectHelper dataSource;
    private boolean lazyLoaded;
    private boolean pageInitialized;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (dataSource == null) {
            dataSource = new DomainConnectHelper(context);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataSource != null) {
            dataSource.disconnect();
        }
    }

    /** Binds the domain service if needed; the listener runs once the binding is there. */
    public void connectDomain(DomainConnectHelper.OnDomainConnectedListener listener) {
        dataSource.connect();
        dataSource.addListener(listener);
    }

    /** A new request id for a domain call; onDestroy cancels the calls still running under it. */
    public int getRequestId() {
        return dataSource.newTaskId();
    }

    /** Runs the action on the main thread, as Activity.runOnUiThread does; nothing once detached. */
    public void runOnUiThread(Runnable action) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(action);
        }
    }

    /** Called once, the first time the fragment is shown to the user (resumed, visible, not hidden). */
    protected void lazyLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            checkLazyLoad();
        }
    }

    private void checkLazyLoad() {
        if (!lazyLoaded && getUserVisibleHint() && !isHidden()) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    /** A pager host tells its page that it was selected: the first time onPageInit, then onPageEnter each time. */
    public void onPageSelected() {
        if (!pageInitialized) {
            pageInitialized = true;
            onPageInit();
        }
        onPageEnter();
    }

    protected void onPageInit() {
    }

    protected void onPageEnter() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findRecyclerView();
    }

    private void findRecyclerView(){
        // Searches this fragment's own view tree, which is already set when onViewCreated runs.
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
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
        checkLazyLoad();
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
            checkLazyLoad();
        } else {
            onFragmentHide();
        }
    }

    protected void onFragmentShow() {

    }

    protected void onFragmentHide() {

    }
}
