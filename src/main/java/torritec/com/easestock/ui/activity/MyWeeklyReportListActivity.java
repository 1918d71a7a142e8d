/*
 * Shows a paged list of weekly reports in a pull-to-refresh RecyclerView. loadReports sets the
 * page number and passes requestReports to connectDomain, which sends a remote request for 20
 * items with two binder callbacks. The success callback replaces or extends the stored list
 * depending on loadingMore, and the error callback undoes the page step of a failed load-more.
 * page and loadingMore are shared between the scroll listener and these callbacks, which change
 * them inside runOnUiThread.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.base.DomainConnectHelper;
import torritec.com.easestock.base.DomainErrorListener;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.model.WeeklyReportListInfo;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IWeeklyReportListListener;
import torritec.com.easestock.ui.adapter.MyWeeklyReportListAdapter;

public class MyWeeklyReportListActivity extends BaseActivity {
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  Activity activity;
  LinearLayoutManager layoutManager;
  MyWeeklyReportListAdapter adapter;
  @BindView(R.id.recycler_swipe) SwipeRefreshLayout recyclerSwipe;
  /**
   * Starts at 0, but every load first sets or increments it, so a refresh asks for page 1 and each
   * load-more asks for the next page.
   */
  private int page = 0;
  /**
   * True only between a scroll-triggered load and its reply or error; the success callback reads
   * it to choose appending over replacing, and the scroll listener reads it to avoid asking for
   * another page meanwhile.
   */
  boolean loadingMore = false;
  @BindView(R.id.button_to_user_activity) ImageButton buttonToUserActivity;
  @BindView(R.id.button_back) ImageButton buttonBack;
  @BindView(R.id.text_title) TextView textTitle;
  @BindView(R.id.text_right) TextView textRight;
  @BindView(R.id.button_search) ImageButton buttonSearch;
  @BindView(R.id.title_bar) Toolbar titleBar;

  WeeklyReportListInfo reportInfo = new WeeklyReportListInfo();

  private EStockApp app = EStockApp.instance;

  public static void start(Activity activity) {
    activity.startActivity(new Intent(activity, MyWeeklyReportListActivity.class));
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_weekly_report_list);
    // Binding must follow setContentView so the annotated views exist, and activity is set before
    // setupViews because the layout manager and adapter are built from it.
    ButterKnife.bind(this);
    activity = this;
    setupViews();
    setupBackButton();
  }

  @Override protected boolean isSwipeBackEnabled() {
    return true;
  }

  /**
   * Runs on every start. As a refresh load it resets page to 1 and replaces the list each time.
   */
  @Override protected void onStart() {
    super.onStart();
    loadReports(true);
  }

  private void setupViews() {
    textTitle.setText("自选周报");
    textRight.setVisibility(View.GONE);
    buttonSearch.setVisibility(View.GONE);
    buttonToUserActivity.setVisibility(View.GONE);
    buttonBack.setVisibility(View.VISIBLE);
    layoutManager = new LinearLayoutManager(activity);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setHasFixedSize(true);
    adapter = new MyWeeklyReportListAdapter(activity);
    recyclerView.setAdapter(adapter);

    setupListeners();
  }

  private void setupListeners() {
    recyclerSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        loadReports(true);
      }
    });
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Load the next page when scrolling down near the end of the list
        if ((layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 5)) {
          // dy > 0 skips upward scrolls and layout passes, and the flag keeps further scroll
          // events from requesting more pages before the reply arrives.
          if (dy > 0 && !loadingMore) {
            loadingMore = true;
            MyWeeklyReportListActivity.this.loadReports(false);
          }
        }
      }
    });
  }

  private void setupBackButton() {
    buttonBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });
  }

  private void loadReports(boolean refresh) {
    if (refresh) {
      page = 1;
    } else {
      page += 1;
    }
    // page is already updated when requestReports runs with the DomainConnectHelper that
    // connectDomain supplies.
    connectDomain(MyWeeklyReportListActivity.this::requestReports);
  }

  private void requestReports(DomainConnectHelper connectHelper) {
    try {
      // Page size is 20
      connectHelper.getDomain().getWeeklyReportList(getRequestId(), errorListener, listener, page, 20);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }

  private IWeeklyReportListListener listener = new IWeeklyReportListListener.Stub() {
    // May arrive off the UI thread, so the list, flag and views are only touched inside
    // runOnUiThread.
    @Override public void onWeeklyReportList(final WeeklyReportListInfo reports) throws RemoteException {
      runOnUiThread(new Runnable() {
        @Override public void run() {
          Logger.debug("我的自选周报页面 信息获取成功");
          if (recyclerSwipe.isRefreshing()) recyclerSwipe.setRefreshing(false);
          // A refresh never sets loadingMore, so its reply replaces reportInfo, while a load-more
          // reply adds its items after those already shown and clears the flag.
          if (loadingMore) {
            reportInfo.weeklyReportList.addAll(reports.weeklyReportList);
            loadingMore = false;
          } else {
            reportInfo = reports;
          }
          if (adapter != null) adapter.setWeeklyReportListInfo(reportInfo);
        }
      });
    }
  };

  private IDomainExceptionListener errorListener = new DomainErrorListener(MyWeeklyReportListActivity.this) {
    @Override public void onDomainException(final int exceptionID, final String exceptionString) throws RemoteException {
      MyWeeklyReportListActivity.this.runOnUiThread(() -> {
        logError(exceptionID, exceptionString);
        if (loadingMore) {
          // Stepping page back makes the next scroll near the end ask again for the page that
          // failed instead of skipping it.
          page -= 1;
          loadingMore = false;
        }
      });
      super.onDomainException(exceptionID, exceptionString);
    }
  };

  private static void logError(int exceptionID, String exceptionString) {
    Logger.debug("我的自选周报列表API 获取失败(%d)：%s", exceptionID, exceptionString);
  }
}
