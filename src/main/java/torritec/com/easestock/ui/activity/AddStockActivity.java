/*
 * Runs the screen for finding stocks and adding them to favorites. Each edit of the search box
 * either schedules a search 100 ms later or, when the box is blank, brings back the search history
 * fragment. searchStocks posts the text and rebuilds searchResultTable from the reply, with one
 * row per stock and a thin separator row after each. A row's icon adds the stock through addStock,
 * and the row itself opens the detail screen; both record a history entry. addedStockIds picks
 * each row's icon and is reloaded after each successful add, while returning from the detail
 * screen with result code 3 refreshes the icons row by row.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import torritec.com.easestock.API.SearchStockListAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.BaseVO;
import torritec.com.easestock.VO.SearchStockListAPPVO;
import torritec.com.easestock.VO.SearchStockListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.network.exception.UserSessionExpiredException;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.ui.fragment.StockSearchHistoryFragment;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

import rx.observers.Subscribers;

public class AddStockActivity extends BaseActivity implements StockSearchHistoryFragment.OnSearchHistoryItemClickListener {
    private static final String TAG = "AddStockActivity";
    /**
     * Tag the history fragment is added under, and the key that showing, hiding and the result
     * rows' history updates all use to look it up.
     */
    private static final String searchHistoryTag = "search_history";
    private LinearLayout backView;
    /**
     * Application context used for toasts, dp conversion and the search scheduler.
     */
    MyAppContext appContext3;
    private ScrollView resultScrollView;
    EditText searchEditText;
    /**
     * Holds alternating result and separator rows. In a result row the first child carries the
     * stock id as its tag and the second child is the favorite icon, and onActivityResult depends
     * on this layout.
     */
    TableLayout searchResultTable;
    /**
     * Last text read from the search box, written by the watcher and by searchStocks.
     * onActivityResult uses it to choose between refreshing the results and showing history.
     */
    String searchText;
    private List<String> stockCodes;
    private String keyword;
    /**
     * Most recently scheduled delayed search, kept so onPause can cancel it.
     */
    private ScheduledFuture<?> searchTask = null;
    /**
     * Set in initData; showSearchHistory and hideSearchHistory read it, so it must be assigned
     * before either runs.
     */
    FragmentManager fragmentManager;
    private Activity activity = this;

    /**
     * Ids already in favorites. They pick the added/add icon for each row and decide whether
     * tapping the icon adds the stock. reloadAddedStockIds reloads them after each successful add.
     */
    Set<String> addedStockIds;

    /**
     * Reloads addedStockIds from domain.fetchFavoriteStockIds(true). A failed fetch keeps the last
     * set (an empty one at first): an expired session opens quick login, any other failure shows
     * its message.
     */
    private void reloadAddedStockIds() {
        Domain domain = MyAppContext.instance.getAppComponent().getDomain();
        AppSchedulers schedulers = MyAppContext.instance.getAppComponent().getSchedulers();
        try {
            // toBlocking().single() waits on the calling thread until the fetch emits its set.
            // single() also fails unless exactly one value arrives, and that failure lands in the
            // catch.
            addedStockIds = domain.fetchFavoriteStockIds(true)
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.immediateScheduler())
                    .toBlocking()
                    .single();
        } catch (Exception e) {
            // Only the first failure needs this. Later failures keep the previous set, so the
            // icons still follow the last favorites that were loaded.
            if (addedStockIds == null) {
                addedStockIds = Collections.emptySet();
            }
            if (e instanceof UserSessionExpiredException) {
                startActivity(new Intent(this, QuickLoginActivity.class));
            } else {
                ActivityUtil.showToastText(appContext3, e.getLocalizedMessage());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hideSoftInputOnTouch = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_stock);
        appContext3 = (MyAppContext) this.getApplicationContext();
        backView = (LinearLayout) findViewById(R.id.back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // initData has to run before showSearchHistory because it assigns fragmentManager. With
        // the box still empty, the history fragment is added at start.
        initSearchViews();

        initData();
        showSearchHistory();
    }

    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        // Result code 2 with an empty intent goes back to the caller on every back press,
        // including a click on the back view.
        setResult(2, result);
        super.onBackPressed();
    }

    private void initSearchViews() {
        resultScrollView = (ScrollView) findViewById(R.id.pull_refresh_list);
        searchEditText = (EditText) findViewById(R.id.search_stock_et);
        searchResultTable = (TableLayout) findViewById(R.id.search_result_tl);
        // Touching or dragging over the results hides the keyboard.
        searchResultTable.setOnTouchListener(new MyOnTouchListener());
        searchEditText.addTextChangedListener(textWatcher);
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter searches at once without the 100 ms delay. Returning true consumes the key
                // so the EditText does not handle it.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // 先隐藏键盘
                    ActivityUtil.hideKeyboard(AddStockActivity.this);
                    searchStocks();
                    return true;
                }
                return false;
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Rereads the whole box rather than s. A non-blank value schedules a search and hides
            // history. A blank one, such as after deleting the last character, only shows history
            // and leaves the old result rows in the table.
            searchText = searchEditText.getText().toString();
            if (!StringUtil.isBlank(searchText)) {
                // Every change schedules its own search, and pending earlier ones are not
                // cancelled here. searchTask keeps only the newest.
                scheduleSearch(new SearchThread(), 100);
                hideSearchHistory();
            } else {
                showSearchHistory();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Task handed to scheduleSearch. It reads the box when it runs, not when it is scheduled.
     */
    class SearchThread implements Runnable {
        @Override
        public void run() {
            searchStocks();
        }
    }

    /**
     * Loads the favorite ids before any result row is built, since rows read addedStockIds for
     * their icon. The call blocks until the ids arrive or the fetch fails.
     */
    private void initData() {
        this.reloadAddedStockIds();
        fragmentManager = getFragmentManager();
    }

    /**
     * The first time, it adds the fragment under searchHistoryTag and replaces the container's
     * content. Afterwards it commits a hide and then a show of the same instance.
     * commitAllowingStateLoss lets these commits run even after state is saved, and such a change
     * is lost if the activity is recreated.
     */
    final void showSearchHistory() {
        StockSearchHistoryFragment stockSearchHistoryFragment = (StockSearchHistoryFragment) fragmentManager.findFragmentByTag(searchHistoryTag);
        if (fragmentManager.findFragmentByTag(searchHistoryTag) == null) {
            fragmentManager.beginTransaction().replace(R.id.search_history_content, StockSearchHistoryFragment.newInstance(1), searchHistoryTag).commitAllowingStateLoss();
        } else {
            hideSearchHistory();
            fragmentManager.beginTransaction().show(stockSearchHistoryFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Does nothing when the fragment was never added.
     */
    final void hideSearchHistory() {
        StockSearchHistoryFragment stockSearchHistoryFragment = (StockSearchHistoryFragment) fragmentManager.findFragmentByTag(searchHistoryTag);
        if (stockSearchHistoryFragment != null) {
            fragmentManager.beginTransaction().hide(stockSearchHistoryFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Callback from the history fragment, where data is the stock id. what 0 opens the detail
     * screen with request code 1, the same request the result rows use. what 1 adds the stock as a
     * favorite, and other values are ignored.
     */
    @Override
    public void onHistoryItemClick(int what, String data) {
        switch (what) {
            case 0:
                // 点击 名称 查看 详情
                Intent searchIntent = new Intent();
                searchIntent.setClass(this, StockDetailActivity.class);
                Bundle searchBundle = new Bundle();
                searchBundle.putString("stockId", data);
                searchIntent.putExtras(searchBundle);
                startActivityForResult(searchIntent, 1);
                break;
            case 1:
                addStock(data);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 3 from a child screen triggers a refresh; requestCode is not checked.
        if (resultCode == 3) {
            // With text in the box the results are on screen, so history stays hidden and each
            // row's icon is refreshed. With a blank box, history is shown instead.
            if (!StringUtil.isBlank(searchText)) {
                this.hideSearchHistory();
                // 刷新搜索结果中各股票的自选状态
                int childCount = searchResultTable.getChildCount();
                Domain domain = ((MyAppContext) getApplication()).getAppComponent().getDomain();
                AppSchedulers schedulers = ((MyAppContext) getApplication()).getAppComponent().getSchedulers();
                if (childCount > 0) {
                    // With 3 results the table holds 6 rows. Indexes 0, 2 and 4 carry stock ids,
                    // while the separators at 1, 3 and 5 have no tag on their first child and are
                    // passed over by the blank check.
                    for (int i = 0; i < childCount; i++) {
                        TableRow row = (TableRow) searchResultTable.getChildAt(i);
                        String stockId = (String) row.getChildAt(0).getTag();
                        if (!StringUtil.isBlank(stockId)) {
                            try {
                                // Each row makes its own blocking favorite check. Only the icon
                                // changes; addedStockIds stays as it was at the last reload.
                                Boolean isFavorite = domain.checkStockFavorite(stockId, true).subscribeOn(schedulers.ioScheduler()).observeOn(schedulers.immediateScheduler()).toBlocking().single();
                                if (isFavorite) {
                                    ((ImageView) row.getChildAt(1)).setImageDrawable(getResources().getDrawable(R.drawable.search_added));
                                } else {
                                    ((ImageView) row.getChildAt(1)).setImageDrawable(getResources().getDrawable(R.drawable.search_add));
                                }
                            } catch (Exception e) {
                                // A failure leaves that row's icon unchanged, and the loop moves
                                // on to the next row.
                                if (e instanceof UserSessionExpiredException) {
                                    Intent quickLoginIntent = new Intent(this, QuickLoginActivity.class);
                                    startActivity(quickLoginIntent);
                                } else {
                                    ActivityUtil.showToastText(appContext3, e.getLocalizedMessage());
                                }
                            }
                        }
                    }
                }
            } else {
                showSearchHistory();
            }
        }
    }

    final void searchStocks() {
        // Reads the box again, so a delayed task sends whatever text is there when it runs.
        searchText = searchEditText.getText().toString();
        // Sends the base request parameters plus the query in field q as a POST.
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("q",
                searchText);
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.stock-quotes.example/stockQuote/getSuggest", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Drops the reply once the activity is finishing, so no rows are built for
                        // a screen that is going away.
                        if (AddStockActivity.this == null || AddStockActivity.this.isFinishing()) {
                            return;
                        }
                        // An empty body leaves the table as it was.
                        if (StringUtil.isBlank(responseInfo.result)) {
                            return;
                        }
                        // A non-success return code shows the server's message near the top of the
                        // screen and keeps the old rows.
                        if (HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS) {
                            SearchStockListAPPVO searchOptionalStockAPPVO = SearchStockListAPI.getAPIResult(responseInfo.result);
                            // A null parse result leaves the old rows in place. Otherwise the
                            // table is emptied before the new rows go in.
                            if (searchOptionalStockAPPVO != null) {
                                List<SearchStockListVO> stockList = searchOptionalStockAPPVO.getStockList();

                                int childsCount = searchResultTable.getChildCount();
                                if (childsCount > 0) {
                                    // Removes rows from the last index down. For example, 4 rows
                                    // are removed at indexes 3, 2, 1 and 0, so each index is still
                                    // valid when it is used.
                                    for (; childsCount > 0; childsCount--) {
                                        searchResultTable.removeViewAt(childsCount - 1);
                                    }
                                }
                                if (stockList != null && stockList.size() > 0) {
                                    for (int i = 0; i < stockList.size(); i++) {
                                        // vo and the icon are final so the click listeners below
                                        // can capture them for this row.
                                        final SearchStockListVO vo = stockList.get(i);
                                        // 内层 table row 布局
                                        TableRow innerTableRow = new TableRow(AddStockActivity.this);
                                        // 内层 table row 文本
                                        TextView stockNameTextView = new TextView(AddStockActivity.this);
                                        // 内层 table row 按钮
                                        final ImageView optionalStockStateTextView = new ImageView(AddStockActivity.this);
                                        // 添加到自选
                                        optionalStockStateTextView.setClickable(true);
                                        // Acts only for stocks not in addedStockIds. It switches
                                        // to the added icon right away, without waiting for the
                                        // server, and records the stock in history under the same
                                        // label the row shows.
                                        optionalStockStateTextView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (!addedStockIds.contains(vo.getStockId())) {
                                                    addStock(vo.getStockId());
                                                    optionalStockStateTextView.setImageDrawable(getResources().getDrawable(R.drawable.search_added));
                                                    ((StockSearchHistoryFragment)fragmentManager.findFragmentByTag(searchHistoryTag)).addHistory(vo.getName() + "(" + vo.getSymbol() + ")", vo.getStockId());
                                                }
                                            }
                                        });
                                        stockNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                                        stockNameTextView.setText(
                                                vo.getName() + "(" + vo.getSymbol() + ")");
                                        // 设置内部存储的stockId
                                        stockNameTextView.setTag(vo.getStockId());
                                        // The starting icon comes from addedStockIds as it stood
                                        // when the reply arrived.
                                        if (addedStockIds.contains(vo.getStockId())) {
                                            optionalStockStateTextView.setImageDrawable(getResources().getDrawable(R.drawable.search_added));
                                        } else {
                                            optionalStockStateTextView.setImageDrawable(getResources().getDrawable(R.drawable.search_add));
                                        }
                                        // The name cell fills the row at 43 dp high, converted to
                                        // pixels, and the icon cell wraps its image.
                                        TableRow.LayoutParams stockNameLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(appContext3, 43f));
                                        stockNameLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                                        stockNameTextView.setGravity(Gravity.CENTER_VERTICAL);
                                        innerTableRow.addView(stockNameTextView, stockNameLayoutParams);

                                        TableRow.LayoutParams stockStateLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                                        stockStateLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                                        stockNameTextView.setGravity(Gravity.CENTER_VERTICAL);
                                        innerTableRow.addView(optionalStockStateTextView, stockStateLayoutParams);
                                        // 内层table row 响应点击
                                        innerTableRow.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ((StockSearchHistoryFragment)fragmentManager.findFragmentByTag(searchHistoryTag)).addHistory(vo.getName() + "(" + vo.getSymbol() + ")", vo.getStockId());
                                                // 点击 名称 查看 详情
                                                Intent searchIntent = new Intent();
                                                // Tapping the row records history first, then opens
                                                // the detail screen with request code 1; a result
                                                // code of 3 from there is handled in
                                                // onActivityResult.
                                                searchIntent.setClass(AddStockActivity.this, StockDetailActivity.class);
                                                Bundle searchBundle = new Bundle();
                                                searchBundle.putString("stockId", vo.getStockId());
                                                searchIntent.putExtras(searchBundle);
                                                startActivityForResult(searchIntent, 1);
                                            }
                                        });
                                        // Each result row is followed by a 0.5 dp separator row
                                        // spanning both columns, which keeps result rows at even
                                        // indexes.
                                        TableRow separatorTableRow = new TableRow(AddStockActivity.this);
                                        TextView separatorTextView = new TextView(AddStockActivity.this);
                                        TableRow.LayoutParams separatorTextViewLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(appContext3, 0.5f));
                                        separatorTextViewLayoutParams.span = 2;
                                        separatorTableRow.addView(separatorTextView, separatorTextViewLayoutParams);
                                        separatorTextView.setBackgroundColor(Color.parseColor("#dddddd"));
                                        searchResultTable.addView(innerTableRow);
                                        searchResultTable.addView(separatorTableRow);
                                    }
                                } else {
                                    // With no stocks, a single untagged row shows the no-result
                                    // text, formatted with the stock name string.
                                    TableRow innerTableRow = new TableRow(AddStockActivity.this);
                                    TextView stockNameTextView = new TextView(AddStockActivity.this);
                                    stockNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                                    stockNameTextView.setText(
                                            String.format(getResources().getString(R.string.search_no_result),
                                                    getResources().getString(R.string.name_stock)));
                                    TableRow.LayoutParams stockNameLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(appContext3, 43f));
                                    stockNameLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                                    stockNameTextView.setGravity(Gravity.CENTER_VERTICAL);
                                    innerTableRow.addView(stockNameTextView, stockNameLayoutParams);
                                    searchResultTable.addView(innerTableRow);
                                }
                            }
                        } else {
                            Toast toast = Toast.makeText(appContext3, HttpUtil.getRetMsg(responseInfo.result), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
                            toast.show();
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // Transport failures show a generic server error rather than msg, and the
                        // table is left unchanged.
                        Toast toast = Toast.makeText(appContext3, getString(R.string.server_internal_error), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
                        toast.show();
                    }
                });
    }

    private void addStock(String stockId) {
        // The analytics event is recorded before the request, so it counts even when the add
        // fails. The add runs on the io scheduler, and its outcome is delivered on the mainThread
        // scheduler to one of the two handlers.
        Analytics.trackAddStockFromSearch(activity);
        Domain domain = ((MyAppContext) getApplication()).getAppComponent().getDomain();
        AppSchedulers schedulers = ((MyAppContext) getApplication()).getAppComponent().getSchedulers();
        domain.addFavoriteStock(stockId).subscribeOn(schedulers.ioScheduler()).observeOn(schedulers.mainThread())
                .subscribe(Subscribers.create((BaseVO result) -> {
                    handleAddSuccess(result);
                }, (Throwable e) -> {
                    handleAddError(e);
                }));
    }

    private void handleAddSuccess(BaseVO result) {
        // The reward popup needs the server's result. The success toast and the reload happen even
        // when result is null, and the reload is what lets later icons and icon taps treat the
        // stock as added.
        if (result != null) {
            ActivityUtil.showRewardPopup(result.getRewardScore());
        }
        ActivityUtil.showToast(this, R.string.stock_add_successful);
        this.reloadAddedStockIds();
    }

    private void handleAddError(Throwable e) {
        // Only shows the error message. addedStockIds, and any icon already switched to added,
        // stay as they are.
        ActivityUtil.showToastText(this, e.getMessage());
    }

    public ScheduledFuture<?> scheduleSearch(Runnable runnable, long delay) {
        // Runs the task on the application's scheduler after delay ms and overwrites searchTask,
        // so onPause can cancel only the latest task.
        searchTask = appContext3.scheduler.schedule(runnable, delay, TimeUnit.MILLISECONDS);
        return searchTask;
    }

    @Override
    public void onPause() {
        super.onPause();
        // cancel(true) also interrupts a search that is already running. Clearing the field keeps
        // a later onPause from cancelling the same task again.
        if (searchTask != null) {
            if (!(searchTask.isCancelled())) {
                searchTask.cancel(true);
            }
            searchTask = null;
        }
    }

    /**
     * Hides the keyboard on a touch or drag over the results. Returning false leaves the event to
     * the table and its rows, so scrolling and row clicks still work.
     */
    public final class MyOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    || event.getAction() == MotionEvent.ACTION_MOVE) {
                ActivityUtil.hideKeyboard(AddStockActivity.this);
            }
            return false;
        }
    }
}
