/*
 * Lets the user search stocks by keyword, add them to their list and open a stock's detail screen.
 * Typing in the box schedules searchStock to run 100 ms later on the app's scheduled executor and
 * hides the history fragment, while an empty box brings history back; Enter searches at once.
 * searchStock posts the keyword and rebuilds resultTable as pairs of rows (name plus add icon,
 * then a divider), marking each stock from addedStockIds. A successful add reloads addedStockIds,
 * and returning from the detail screen with result code 3 re-checks the icons of the rows already
 * shown.
 */
package torritec.com.easestock.ui;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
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
import torritec.com.easestock.VO.SearchStockListAPPVO;
import torritec.com.easestock.VO.SearchStockListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.network.exception.UserSessionExpiredException;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.ui.fragment.StockSearchHistoryFragment;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

import rx.observers.Subscribers;

public class AddStockActivity extends BaseActivity implements StockSearchHistoryFragment.OnSearchHistoryItemClickListener {
    private LinearLayout backLayout;
    EditText searchEditText;
    private ScrollView resultScroll;
    TableLayout resultTable;
    /**
     * Last text read from the search box; onActivityResult uses it to choose between refreshing
     * the shown results and showing history.
     */
    String keyword;

    MyAppContext app;
    /**
     * Holds the most recently scheduled search so onPause can cancel it; each call to schedule
     * replaces it.
     */
    private ScheduledFuture<?> searchTask = null;
    FragmentManager fragmentManager;

    private static final String TAG = "AddStockActivity";
    /**
     * Tag under which the history fragment is added and later found by showSearchHistory,
     * hideSearchHistory and the row click handlers.
     */
    private static final String SEARCH_HISTORY_TAG = "search_history";
    private List<String> historyList;
    private String pendingKeyword;
    /**
     * Ids of stocks already added; it picks the added or add icon for each result row and stops
     * the icon click from adding the same stock again.
     */
    Set<String> addedStockIds;

    /**
     * Replaces addedStockIds with the set produced by the domain's getAddedStockIds chain. On
     * failure, an expired session opens the login screen and any other error is shown as a toast.
     */
    private void loadAddedStockIds() {
        Domain domain = MyAppContext.instance.getAppComponent().getDomain();
        AppSchedulers schedulers = MyAppContext.instance.getAppComponent().getAppSchedulers();

        try {
            addedStockIds = domain
                    .getAddedStockIds(true)
                    .d(schedulers.ioScheduler())
                    .a(schedulers.immediateScheduler())
                    .F()
                    .f();
        } catch (Exception e) {
            // A previously loaded set is kept; only a first failed load falls back to an empty
            // set, so addedStockIds is not null when this method returns.
            if (addedStockIds == null) {
                addedStockIds = Collections.emptySet();
            }
            if (e instanceof UserSessionExpiredException) {
                startActivity(new Intent(AddStockActivity.this, LoginActivity.class));
            } else {
                ActivityUtil.showToast(app, e.getLocalizedMessage());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preCreateFlag = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_stock);
        app = (MyAppContext) getApplicationContext();
        backLayout = (LinearLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Order matters: initData creates fragmentManager, which showSearchHistory needs, and
        // loads addedStockIds before any search result row can be built.
        initViews();
        initData();
        showSearchHistory();
    }

    @Override
    public void onBackPressed() {
        // Result code 2 goes back to the caller on every back navigation, including the back
        // layout and the tap paths that call this method.
        setResult(2, new Intent());
        super.onBackPressed();
    }

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every edit re-reads the whole box, including one that deletes it down to empty.
            // Non-empty text schedules a search and hides history; empty text shows history again.
            keyword = searchEditText.getText().toString();
            if (!StringUtil.isEmpty(keyword)) {
                // Each keystroke schedules its own search. searchStock reads the box again when it
                // runs, so a run reflects the text at that moment, not the text at scheduling.
                schedule(new SearchThread(), 100);
                hideSearchHistory();
            } else {
                showSearchHistory();
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void initViews() {
        resultScroll = (ScrollView) findViewById(R.id.pull_refresh_list);
        searchEditText = (EditText) findViewById(R.id.search_stock_et);
        resultTable = (TableLayout) findViewById(R.id.search_result_tl);
        // Touching or dragging over the results hides the keyboard.
        resultTable.setOnTouchListener(new MyOnTouchListener());

        searchEditText.addTextChangedListener(searchWatcher);

        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter searches immediately, without the 100 ms delay, and returns true so the
                // key is consumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    hideSoftinput(v);
                    searchStock();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Uses the search box's window token whatever view v is passed, so a touch on the table can
     * still close the keyboard opened for the box.
     */
    public void hideSoftinput(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0); //强制隐藏键盘
        }
    }

    private void initData() {
        // Loaded once here; after that it is refreshed only by a successful add.
        loadAddedStockIds();
        fragmentManager = getFragmentManager();
    }

    /**
     * On the first call it adds a new history fragment; later calls hide the existing one and then
     * show it. commitAllowingStateLoss lets this run after state is saved, for example from
     * onActivityResult.
     */
    final void showSearchHistory() {
        StockSearchHistoryFragment historyFragment = (StockSearchHistoryFragment) fragmentManager.findFragmentByTag(SEARCH_HISTORY_TAG);
        if (fragmentManager.findFragmentByTag(SEARCH_HISTORY_TAG) == null) {
            fragmentManager.beginTransaction()
                    .replace(R.id.search_history_content, StockSearchHistoryFragment.newInstance(1), SEARCH_HISTORY_TAG)
                    .commitAllowingStateLoss();
        } else {
            hideSearchHistory();
            fragmentManager.beginTransaction().show(historyFragment).commitAllowingStateLoss();
        }
    }

    final void hideSearchHistory() {
        StockSearchHistoryFragment historyFragment = (StockSearchHistoryFragment) fragmentManager.findFragmentByTag(SEARCH_HISTORY_TAG);
        if (historyFragment != null) {
            fragmentManager.beginTransaction().hide(historyFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Type 0 opens the stock's detail screen with request code 1, and type 1 adds the stock
     * directly. Any other type does nothing.
     */
    @Override
    public void onSearchHistoryItemClick(int type, String stockId) {
        switch (type) {
            case 0:
                Intent intent = new Intent();
                intent.setClass(AddStockActivity.this, StockDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("stockId", stockId);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case 1:
                addStock(stockId);
                break;
        }

    }

    /**
     * Result code 3 from the detail screen triggers a refresh. With a keyword, the icon of each
     * shown row is re-checked against the domain; without one, history is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 3) {
            if (!StringUtil.isEmpty(keyword)) {
                hideSearchHistory();
                // Rows alternate between stock row and divider. Divider rows and the no-result row
                // carry no tag on their first child, so only stock rows yield an id here.
                int trCount = resultTable.getChildCount();
                Domain domain = ((MyAppContext)getApplication()).getAppComponent().getDomain();
                AppSchedulers schedulers = ((MyAppContext)getApplication()).getAppComponent().getAppSchedulers();
                if (trCount > 0) {
                    for (int i = 0; i < trCount; i++) {
                        TableRow tr = (TableRow) resultTable.getChildAt(i);
                        String stockId = (String) tr.getChildAt(0).getTag();
                        if (!StringUtil.isEmpty(stockId)) {
                            try {
                                // Each row's stock is checked separately; an error for one row is
                                // reported and the loop goes on to the next. Only the icons change
                                // here, not addedStockIds, which still decides what an icon click
                                // does.
                                Boolean added =  domain
                                        .isStockAdded(stockId, true)
                                        .d(schedulers.ioScheduler())
                                        .a(schedulers.immediateScheduler())
                                        .F()
                                        .f();
                                if (added) {
                                    ImageView stockIcon = (ImageView) tr.getChildAt(1);
                                    stockIcon.setImageDrawable(getResources().getDrawable(R.drawable.search_added));
                                } else {
                                    ImageView stockIcon = (ImageView) tr.getChildAt(1);
                                    stockIcon.setImageDrawable(getResources().getDrawable(R.drawable.search_add));
                                }

                            } catch (Exception e) {
                                if (e instanceof UserSessionExpiredException) {
                                    startActivity(new Intent(AddStockActivity.this, LoginActivity.class));
                                } else {
                                    ActivityUtil.showToast(app, e.getLocalizedMessage());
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

    /**
     * Runnable wrapper so the delayed search can be handed to the application's scheduled
     * executor.
     */
    class SearchThread implements Runnable {
        @Override
        public void run() {
            searchStock();
        }
    }

    /**
     * Called both from the scheduled task and on Enter, even with empty text. It posts the box
     * text as parameter q. Result type 0 is parsed and rebuilds the table, any other type shows
     * the server's error message, and a transport failure shows a generic server-error toast; both
     * toasts appear near the top of the screen.
     */
    final void searchStock() {
        keyword = searchEditText.getText().toString();
        RequestParams params = ApiHelper.createRequestParams();
        params.addBodyParameter("q", keyword);
        HttpUtils http = ApiHelper.getHttpUtils();
        http.send(HttpRequest.HttpMethod.POST,
                "https://data.quotes.example/stockQuote/getSuggest",
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Responses that arrive while the activity is finishing, or with an empty
                        // body, are ignored.
                        if (AddStockActivity.this == null || AddStockActivity.this.isFinishing() || StringUtil.isEmpty(responseInfo.result)) {
                            return;
                        }
                        if (HttpUtil.getResultType(responseInfo.result) == 0) {
                            final SearchStockListAPPVO searchStockListAPPVO = SearchStockListAPI.getAPIResult(responseInfo.result);
                            if (searchStockListAPPVO != null) {
                                List<SearchStockListVO> stockList = searchStockListAPPVO.getStockList();
                                int trCount = resultTable.getChildCount();
                                if (trCount > 0) {
                                    // Old rows are removed from the last index down to 0 so the
                                    // indices stay valid; with 4 children it removes 3, 2, 1 and
                                    // then 0.
                                    for (int i = trCount; i > 0; i--) {
                                        resultTable.removeViewAt(i - 1);
                                    }
                                }
                                if (stockList != null && stockList.size() > 0) {
                                    // Each result adds two rows, the stock row and then a divider,
                                    // so stock k sits at table index 2k and its divider at 2k+1.
                                    for (int i = 0; i < stockList.size(); i++) {
                                        final SearchStockListVO senStock = stockList.get(i);
                                        TableRow tr = new TableRow(AddStockActivity.this);
                                        TextView stockName = new TextView(AddStockActivity.this);
                                        final ImageView stockIcon = new ImageView(AddStockActivity.this);
                                        stockIcon.setClickable(true);
                                        stockIcon.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The icon adds only stocks not yet in
                                                // addedStockIds. It switches to the added image at
                                                // once, before the add completes, and records the
                                                // stock in search history as name(symbol).
                                                if (!addedStockIds.contains(senStock.getStockId())) {

                                                    addStock(senStock.getStockId());

                                                    stockIcon.setImageDrawable(getResources().getDrawable(R.drawable.search_added));
                                                    StockSearchHistoryFragment historyFragment = (StockSearchHistoryFragment) fragmentManager.findFragmentByTag(SEARCH_HISTORY_TAG);
                                                    historyFragment.addHistory(senStock.getName() + "(" + senStock.getSymbol() + ")", senStock.getStockId());
                                                }
                                            }
                                        });
                                        stockName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                                        stockName.setText(senStock.getName() + "(" + senStock.getSymbol() + ")");
                                        // The stock id tag on the name view is what
                                        // onActivityResult reads back to re-check each row.
                                        stockName.setTag(senStock.getStockId());
                                        if (addedStockIds.contains(senStock.getStockId())) {
                                            stockIcon.setImageDrawable(getResources().getDrawable(R.drawable.search_added));
                                        } else {
                                            stockIcon.setImageDrawable(getResources().getDrawable(R.drawable.search_add));
                                        }

                                        // The name cell is MATCH_PARENT wide and 43 dp tall; the
                                        // icon cell keeps its own size.
                                        TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, ActivityUtil.dip2px(app, 43));
                                        lp.gravity = Gravity.CENTER_VERTICAL;
                                        stockName.setGravity(Gravity.CENTER_VERTICAL);
                                        tr.addView(stockName, lp);

                                        TableRow.LayoutParams lpp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
                                        lpp.gravity = Gravity.CENTER_VERTICAL;

                                        stockName.setGravity(Gravity.CENTER_VERTICAL);
                                        tr.addView(stockIcon, lpp);



                                        // A tap elsewhere on the row records history and opens the
                                        // detail screen with request code 1; result code 3 from
                                        // there comes back to onActivityResult.
                                        tr.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                StockSearchHistoryFragment historyFragment = (StockSearchHistoryFragment) fragmentManager.findFragmentByTag(SEARCH_HISTORY_TAG);
                                                historyFragment.addHistory(senStock.getName() + "(" + senStock.getSymbol() + ")", senStock.getStockId());

                                                Intent intent = new Intent();
                                                intent.setClass(AddStockActivity.this, StockDetailActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("stockId", senStock.getStockId());
                                                intent.putExtras(bundle);
                                                startActivityForResult(intent, 1);
                                            }
                                        });

                                        // thin divider row spanning both columns
                                        TableRow trLine = new TableRow(AddStockActivity.this);
                                        TextView view = new TextView(AddStockActivity.this);
                                        // The divider is 0.5 dp tall and spans both columns, so it
                                        // runs under both the name and the icon.
                                        TableRow.LayoutParams lpx = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, ActivityUtil.dip2px(app, 0.5f));
                                        lpx.span = 2;
                                        trLine.addView(view, lpx);
                                        view.setBackgroundColor(Color.parseColor("#dddddd"));

                                        resultTable.addView(tr);
                                        resultTable.addView(trLine);
                                    }
                                } else {
                                    TableRow tr = new TableRow(AddStockActivity.this);
                                    TextView stockName = new TextView(AddStockActivity.this);
                                    stockName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                                    // No-result row: the template is filled with the stock-name
                                    // string. It has no tag, so onActivityResult skips it.
                                    stockName.setText(String.format(getResources().getString(R.string.search_no_result), getResources().getString(R.string.name_stock)));

                                    TableRow.LayoutParams lpp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, ActivityUtil.dip2px(app, 43));
                                    lpp.gravity = Gravity.CENTER_VERTICAL;
                                    stockName.setGravity(Gravity.CENTER_VERTICAL);
                                    tr.addView(stockName, lpp);

                                    resultTable.addView(tr);
                                }
                            }
                        } else {
                            Toast toast = Toast.makeText(app, HttpUtil.getErrorMessage(responseInfo.result), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
                            toast.show();
                        }
                    }


                    @Override
                    public void onFailure(HttpException error, String msg) {
                        Toast toast = Toast.makeText(app, getString(R.string.server_internal_error), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
                        toast.show();
                    }
                });
    }

    /**
     * Passes the io and main-thread schedulers to the domain's addStock chain and subscribes
     * onAddStockSuccess and onAddStockError as its handlers.
     */
    private void addStock(String stockId) {
        Domain domain = ((MyAppContext) getApplication()).getAppComponent().getDomain();
        final AppSchedulers schedulers = ((MyAppContext) getApplication()).getAppComponent().getAppSchedulers();

        domain.addStock(stockId)
                .d(schedulers.ioScheduler())
                .a(schedulers.mainThreadScheduler())
                .b(Subscribers.create(
                        this::onAddStockSuccess,
                        this::onAddStockError
                ));
    }

    /**
     * After a confirmed add, reloads addedStockIds so later icon clicks and newly built result
     * rows treat the stock as added.
     */
    private void onAddStockSuccess(Void result) {
        ActivityUtil.showToast(this, R.string.stock_add_successful);

        loadAddedStockIds();
    }

    /**
     * Shows the throwable's message. Unlike loadAddedStockIds, an expired session does not open
     * the login screen here.
     */
    private void onAddStockError(Throwable t) {
        ActivityUtil.showToast(this, t.getMessage());
    }

    public final class MyOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only down and move events hide the keyboard. Returning false leaves the touch to the
            // rows' click listeners.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    hideSoftinput(v);

                    break;
                case MotionEvent.ACTION_MOVE:

                    hideSoftinput(v);

                    break;
            }
            return false;
        }
    }


    /**
     * Schedules the task on the application's shared scheduled executor after delay milliseconds
     * and keeps the future in searchTask, replacing any earlier one.
     */
    public ScheduledFuture<?> schedule(Runnable task, long delay) {
        searchTask = app.scheduledExecutor.schedule(task, delay, TimeUnit.MILLISECONDS);
        return searchTask;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending search, interrupting it if it is already running, and clears the
        // reference.
        if (searchTask != null) {
            if (!searchTask.isCancelled()) {
                searchTask.cancel(true);
            }
            searchTask = null;
        }
    }
}
