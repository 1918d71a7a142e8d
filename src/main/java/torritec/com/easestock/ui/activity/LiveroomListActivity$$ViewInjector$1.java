package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards back-button clicks to onBackClicked on the target. The ButterKnife base class debounces
 * them.
 */
class LiveroomListActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    final LiveroomListActivity$$ViewInjector injector;
    final LiveroomListActivity target;

    LiveroomListActivity$$ViewInjector$1(LiveroomListActivity$$ViewInjector injector, LiveroomListActivity target) {
        super();
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onBackClicked();
    }
}
