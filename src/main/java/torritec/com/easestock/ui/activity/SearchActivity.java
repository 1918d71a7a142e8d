/*
 * Lets the user pick a stock, theme or combination from server search results and hand it back to
 * the calling activity as a result. The chatSearchType extra (1, 2 or 3) read in onCreate sets the
 * title and the first content shown: search history for 1, or the full theme or combination list
 * for 2 and 3. It is also sent as the type with each search. Typing schedules a search 100 ms
 * later, Enter searches at once, and each successful response clears the result table and refills
 * it with clickable rows separated by thin divider rows. A tapped theme or combination is returned
 * directly, while a tapped stock is first added to the history fragment and its quote fetched
 * before returning. Back and selection both set result code 15, and onPause cancels the most
 * recently scheduled search.
 */
package torritec.com.easestock.ui.activity;

import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.API.CombinationListAPPAPI;
import torritec.com.easestock.API.SearchChatAPI;
import torritec.com.easestock.API.StockDetailAPI;
import torritec.com.easestock.API.ThemeListAPPAPI;
import torritec.com.easestock.VO.CombinationListAPPVO;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.VO.SearchChatListVO;
import torritec.com.easestock.VO.StockDetailAPPVO;
import torritec.com.easestock.VO.StockDetailVO;
import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.VO.ThemeListAPPVO;
import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.fragment.StockSearchHistoryFragment;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

public class SearchActivity extends BaseActivity implements
		StockSearchHistoryFragment.OnSearchHistoryItemClickListener {
	private static final String TAG = "SearchActivity";
	
	/**
	 * Tag under which the history fragment is added, so showSearchHistory, hideSearchHistory and
	 * the stock row click can look up the same instance.
	 */
	private static final String HISTORY_TAG = "search_history";

	private LinearLayout backLayout;
	private ScrollView resultScroll;
	private TextView titleView;
	EditText keywordEdit;
	
	/**
	 * Holds alternating item rows and divider rows, so each result adds two children, and a "no
	 * result" row adds one.
	 */
	TableLayout resultTable;
	
	/**
	 * Refreshed from the edit field by the text watcher and by searchKeyword before it is sent as
	 * the keyword parameter.
	 */
	String keyword;

	/**
	 * Filled only by a successful quote response in requestStockQuote and sent back by
	 * returnSelection under searchStockReturn.
	 */
	StockDetailVO stockDetail;
	/**
	 * Full lists from loadCombinations and loadThemes, kept after the table is built; keyword
	 * searches do not touch them.
	 */
	List<CombinationListVO> combinationList;
	List<ThemeListVO> themeList;
	/**
	 * Set by a row click just before returnSelection; whichever selection was not set stays null
	 * unless set earlier.
	 */
	ThemeListVO selectedTheme;
	CombinationListVO selectedCombination;

	FragmentManager fragmentManager;
	
	private GestureDetector gestureDetector;
	
	/**
	 * 1 searches stocks, 2 themes, 3 combinations, matching the "stock", "theme" and "combination"
	 * entries read from the search response.
	 */
	int searchType;

	MyAppContext appContext;
	
	/**
	 * Future of the latest search passed to scheduleSearch; onPause cancels it, and each new
	 * schedule replaces it.
	 */
	private ScheduledFuture<?> pendingSearch = null;

	/**
	 * Reads the search type before initViews and setupByType, because setupByType picks the title
	 * and first content from it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_stock);

		appContext = (MyAppContext) getApplicationContext();

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Without extras, searchType stays 0, which matches no case in setupByType or
			// showNoResultRow.
			this.searchType = bundle.getInt("chatSearchType");
		}

		backLayout = (LinearLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		fragmentManager = getFragmentManager();

		// Every touch is fed to this detector in dispatchTouchEvent, so a vertical fling anywhere
		// hides the keyboard.
		gestureDetector = new GestureDetector(this,
				new HideSoftInputGestureListener());

		initViews();
		setupByType();
	}

	/**
	 * 显示搜索历史记录Fragment
	 */
	private void showSearchHistory() {
		// The fragment is kept in the container once added, so later calls only show it again
		// rather than creating a new one.
		StockSearchHistoryFragment fragment = (StockSearchHistoryFragment) fragmentManager
				.findFragmentByTag(HISTORY_TAG);
		if (fragmentManager.findFragmentByTag(HISTORY_TAG) == null) {
			// Creates the fragment with argument 0 only when none carries the tag;
			// commitAllowingStateLoss lets the commit proceed even after the activity state has
			// been saved.
			fragmentManager.beginTransaction()
					.replace(
							R.id.search_history_content,
							StockSearchHistoryFragment
									.newInstance(0),
							HISTORY_TAG).commitAllowingStateLoss();
		} else {
			fragmentManager.beginTransaction().show(fragment)
					.commitAllowingStateLoss();
		}
	}

	/**
	 * 隐藏搜索历史记录Fragment
	 */
	final void hideSearchHistory() {
		// Hides rather than removes, so the fragment and its history stay available for the stock
		// row click and for showing again later.
		StockSearchHistoryFragment fragment = (StockSearchHistoryFragment) fragmentManager
				.findFragmentByTag(HISTORY_TAG);
		if (fragment != null) {
			fragmentManager.beginTransaction().hide(fragment)
					.commitAllowingStateLoss();
		}
	}
	
	/**
	 * Cancel path: sends result 15 with chatSearchType -1 and no selection, so the caller can tell
	 * a cancel from a pick.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("chatSearchType", -1);
		intent.putExtras(bundle);
		setResult(15, intent);
		ActivityUtil.hideKeyboard(this);
		super.onBackPressed();
	}
	
	/**
	 * Packs the type and all three selection fields into result 15. It calls super.onBackPressed
	 * directly because this class's onBackPressed would overwrite the result with the -1 cancel
	 * bundle.
	 */
	public void returnSelection() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("chatSearchType", searchType);
		bundle.putSerializable("searchStockReturn", stockDetail);
		bundle.putParcelable("searchCombinationReturn", selectedCombination);
		bundle.putParcelable("searchThemeReturn", selectedTheme);
		intent.putExtras(bundle);
		setResult(15, intent);
		ActivityUtil.hideKeyboard(this);
		super.onBackPressed();
	}

	/**
	 * Wires the keyword field: text changes schedule delayed searches and Enter runs one at once.
	 */
	private void initViews() {
		resultScroll = (ScrollView)findViewById(R.id.pull_refresh_list);

		keywordEdit = (EditText) findViewById(R.id.search_stock_et);
		resultTable = (TableLayout)findViewById(R.id.search_result_tl);

		keywordEdit.addTextChangedListener(textWatcher);
		keywordEdit.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// 点击搜索按钮时触发
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					// Returning true below consumes the Enter key event after the keyboard is
					// hidden and the search is sent.
					ActivityUtil.hideKeyboard(SearchActivity.this);
					searchKeyword();
					return true;
				}
				return false;
			}
		});

		titleView = (TextView) findViewById(R.id.stock_name);
	}

	/**
	 * Sets up the empty-keyword state for the current type. Any value other than 1, 2 or 3 leaves
	 * the title and content as they were. It also runs whenever the keyword becomes blank, so type
	 * 1 shows history again and types 2 and 3 reload their full lists.
	 */
	final void setupByType() {
		switch (searchType) {
		case 1:
			titleView.setText(getResources().getString(R.string.search_stock));
			showSearchHistory();
			break;
		case 2:
			titleView.setText(getResources().getString(R.string.search_theme));
			keywordEdit.setHint("");
			loadThemes();
			break;
		case 3:
			titleView.setText(getResources().getString(
					R.string.search_combination));
			// 设置提示词
			keywordEdit.setHint("");
			loadCombinations();
			break;
		}
	}

	/**
	 * History entries skip the search and go straight to the quote request, which returns the
	 * stock on success.
	 */
	@Override
	public void onHistoryItemClick(int historyId, String symbol) {
		requestStockQuote(symbol);
	}

	/**
	 * Reads the whole field, not just the changed span. Non-blank text hides history and schedules
	 * a search 100 ms later; blank text restores the type's start state.
	 */
	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			keyword = keywordEdit.getText().toString();
			if (!StringUtil.isBlank(keyword)) {
				hideSearchHistory();
				scheduleSearch(new SearchThread(), 100);
			} else {
				setupByType();
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Wraps searchKeyword so it can be handed to the scheduler; it rereads the field when run, so
	 * it sends the text current at that moment.
	 */
	class SearchThread implements Runnable {

		@Override
		public void run() {
			searchKeyword();
		}

	}
	
	/**
	 * The detector only observes the event; the return value comes from normal dispatch, so child
	 * views still get every touch.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		this.gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Hides the keyboard on a vertical fling that is long and fast enough; otherwise it returns
	 * false and does nothing.
	 */
	private class HideSoftInputGestureListener extends
			GestureDetector.SimpleOnGestureListener {

		/**
		 * Both thresholds are in pixels (distance) and pixels per second (velocity). For example,
		 * a 40 px move fails the distance test, and an 80 px move at 30 px/s fails the velocity
		 * test. An 80 px move at 120 px/s hides the keyboard.
		 */
		private static final int MIN_SWIPE_DISTANCE = 50;
		private static final int MIN_SWIPE_VELOCITY = 50;

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			float distance = e1.getY() - e2.getY();
			if (Math.abs(distance) < MIN_SWIPE_DISTANCE
					|| Math.abs(velocityY) <= MIN_SWIPE_VELOCITY) {
				return false;
			}

			ActivityUtil.hideKeyboard(SearchActivity.this);
			return true;
		}
	}

	/**
	 * Posts the search type and current keyword; on a successful response it rebuilds the result
	 * table from the response entry for that type.
	 */
	final void searchKeyword() {
		keyword = keywordEdit.getText().toString();
		RequestParams params = ApiHelper.baseParams();
		params.addBodyParameter("type", String.valueOf(searchType));
		params.addBodyParameter("keyword", keyword);

		ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
				"https://api.quotes.example/chatroom/search", params,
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

						// Drops the response if the activity is closing, so no rows are built for
						// a screen that is going away.
						if (SearchActivity.this.isFinishing()) {
							return;
						}

						if (!StringUtil.isBlank(responseInfo.result)) {
							// A blank body or a non-success return code leaves the previous
							// results on screen unchanged.
							if (HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS) {
								// Removes children from the last index down. For example, 3
								// earlier results mean 6 children, removed at indexes 5 to 0.
								int resultsCount = resultTable.getChildCount();
								if (resultsCount > 0) {
									while (resultsCount > 0) {
										resultTable.removeViewAt(resultsCount - 1);
										resultsCount--;
									}
								}
								
								// The parsed map is keyed by result kind; each case below reads
								// only the entry for its own type.
								Map<String, SearchChatListVO> stockQuoteAPI = SearchChatAPI
										.getAPIResult(responseInfo.result);
								
								switch (searchType) {
								case 1:
									List<StockListVO> list = stockQuoteAPI.get("stock").getStockList();
									if (list != null && list.size() > 0) {
										for (int m=0;m<list.size();m++) {
											final StockListVO stock = list.get(m);
											TableRow row = new TableRow(SearchActivity.this);
											
											TextView offlineMessage = new TextView(SearchActivity.this);
											row.setClickable(true);
											row.setOnClickListener(new View.OnClickListener() {
												
												@Override
												public void onClick(View v) {
													StockSearchHistoryFragment fragment = (StockSearchHistoryFragment) fragmentManager
															.findFragmentByTag(HISTORY_TAG);
													// Records the label "Name(Symbol)" with the stock id
													// in the history fragment before the quote is
													// requested.
													fragment.addHistory(stock.getName() + "(" + stock.getSymbol() + ")", stock.getStockId());
													requestStockQuote(stock.getStockId());
												}
											});
											offlineMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
											offlineMessage.setText(stock.getName() + "(" + stock.getSymbol() + ")");
											// Each item row is 43 dp high and filled to the
											// parent's width, with the text vertically centered.
											TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, ActivityUtil.dpToPx(appContext, 43));
					                        params.gravity = Gravity.CENTER_VERTICAL;
					                        offlineMessage.setGravity(Gravity.CENTER_VERTICAL);
					                        row.addView(offlineMessage, params);
											
					                        TextView splitText = new TextView(SearchActivity.this);
					                        // The divider is a 0.5 dp high row with a #dddddd
					                        // background, added after each item row.
					                        TableRow.LayoutParams params2 = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, ActivityUtil.dpToPx(appContext, 0.5f));
					                        params2.span=1;
					        				splitText.setBackgroundColor(Color.parseColor("#dddddd"));
					        				TableRow splitRow = new TableRow(SearchActivity.this);
					        				splitRow.addView(splitText, params2);
					        				
											resultTable.addView(row);
											resultTable.addView(splitRow);
										}
									} else {
										// An empty or null list leaves the cleared table with a
										// single "no result" row.
										showNoResultRow();
									}
									
									break;
								case 2:
									List<ThemeListVO> themes = stockQuoteAPI.get("theme").getThemeList();
									if (themes != null && themes.size() > 0) {
										for (int m=0;m<themes.size();m++) {
											final ThemeListVO theme = themes.get(m);
											TableRow row = new TableRow(SearchActivity.this);
											
											TextView offlineMessage = new TextView(SearchActivity.this);
											row.setClickable(true);
											row.setOnClickListener(new View.OnClickListener() {
												
												@Override
												public void onClick(View v) {
													// Theme and combination picks return at once with no
													// further request.
													selectedTheme = theme;
													returnSelection();
												}
											});
											offlineMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
											offlineMessage.setText(theme.getThemeTitle());
											TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, ActivityUtil.dpToPx(appContext, 43));
					                        params.gravity = Gravity.CENTER_VERTICAL;
					                        offlineMessage.setGravity(Gravity.CENTER_VERTICAL);
					                        row.addView(offlineMessage, params);
					                        
					                        TextView splitText = new TextView(SearchActivity.this);
					                        TableRow.LayoutParams params2 = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, ActivityUtil.dpToPx(appContext, 0.5f));
					                        params2.span=1;
					        				splitText.setBackgroundColor(Color.parseColor("#dddddd"));
					        				TableRow splitRow = new TableRow(SearchActivity.this);
					        				splitRow.addView(splitText, params2);
					        				
											resultTable.addView(row);
											resultTable.addView(splitRow);
										}
									} else {
										showNoResultRow();
									}
									
									break;
								case 3:
									List<CombinationListVO> combinations = stockQuoteAPI.get("combination").getCombinationList();
									if (combinations != null && combinations.size() > 0) {
										for (int m=0;m<combinations.size();m++) {
											final CombinationListVO combination = combinations.get(m);
											TableRow row = new TableRow(SearchActivity.this);
											
											TextView offlineMessage = new TextView(SearchActivity.this);
											row.setClickable(true);
											row.setOnClickListener(new View.OnClickListener() {
												
												@Override
												public void onClick(View v) {
													selectedCombination = combination;
													returnSelection();
												}
											});
											offlineMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
											offlineMessage.setText(combination.getTitle());
											TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, ActivityUtil.dpToPx(appContext, 43));
					                        params.gravity = Gravity.CENTER_VERTICAL;
					                        offlineMessage.setGravity(Gravity.CENTER_VERTICAL);
					                        row.addView(offlineMessage, params);
					                        
					                        TextView splitText = new TextView(SearchActivity.this);
					                        TableRow.LayoutParams params2 = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, ActivityUtil.dpToPx(appContext, 0.5f));
					                        params2.span=1;
					        				splitText.setBackgroundColor(Color.parseColor("#dddddd"));
					        				TableRow splitRow = new TableRow(SearchActivity.this);
					        				splitRow.addView(splitText, params2);
					        				
											resultTable.addView(row);
											resultTable.addView(splitRow);
										}
									} else {
										showNoResultRow();
									}
									
									break;
								}
								
							}

						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// Only the search request reports failure to the user; the quote and list
						// requests ignore failures.
						ActivityUtil.showToast(appContext, R.string.server_internal_error);
					}
				});
	}

	/**
	 * Appends one centered message row naming the searched kind; callers clear the table first.
	 */
	public void showNoResultRow() {
		TableRow row = new TableRow(SearchActivity.this);
		
		TextView offlineMessage = new TextView(SearchActivity.this);
		offlineMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
		String typeStr = null;
		switch (searchType) {
		case 1:
			typeStr = getResources().getString(R.string.name_stock);
			break;
		case 2:
			typeStr = getResources().getString(R.string.name_theme);
			break;
		case 3:
			typeStr = getResources().getString(R.string.name_combination);
			break;
		}
		// Fills the search_no_result pattern with the kind name chosen by searchType.
		offlineMessage.setText(String.format(getResources().getString(R.string.search_no_result), typeStr));
		TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, ActivityUtil.dpToPx(appContext, 43));
        params.gravity = Gravity.CENTER;
        offlineMessage.setGravity(Gravity.CENTER);
        row.addView(offlineMessage, params);
        
        resultTable.addView(row);
	}
	
	/**
	 * Runs the task after delayTime milliseconds on the app-wide scheduler and keeps the future
	 * for onPause.
	 */
	public ScheduledFuture<?> scheduleSearch(Runnable task, long delayTime) {
		this.pendingSearch = appContext.scheduler.schedule(task, delayTime, TimeUnit.MILLISECONDS);
		return this.pendingSearch;
	}

	/**
	 * Sends the given string as the stockId parameter. Callers pass getStockId() from a result row
	 * or the second argument of a history click.
	 */
	private void requestStockQuote(String stockSymbol) {
		RequestParams params = ApiHelper.baseParams();
		params.addBodyParameter("stockId", stockSymbol);

		ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
				"https://api.quotes.example/stockQuote/todayQuote", params,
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

						if (SearchActivity.this.isFinishing()) {
							return;
						}

						if (!StringUtil.isBlank(responseInfo.result)) {
							if (HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS) {
								StockDetailAPPVO stockQuoteAPI = StockDetailAPI
										.getAPIResult(responseInfo.result);
								// The quote is stored before returnSelection so it is included
								// under searchStockReturn. On a non-success code nothing happens
								// and the screen stays open.
								stockDetail = stockQuoteAPI.getQuoteInfo();
								
								returnSelection();
							}
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {

					}
				});
	}

	/**
	 * Fetches the full combination list with only the base parameters and shows it as selectable
	 * rows.
	 */
	private void loadCombinations() {
		RequestParams params = ApiHelper.baseParams();

		ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
				"https://api.quotes.example/combination/combinationListReAPP", params,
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

						if (!StringUtil.isBlank(responseInfo.result)) {
							if (HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS) {
								CombinationListAPPVO combinationAPI = CombinationListAPPAPI
										.getAPIResult(responseInfo.result);
								// Keeps the parsed list in the field, so the field always holds
								// the last successful list.
								combinationList = combinationAPI.getCombinationList();
								
								int resultsCount = resultTable.getChildCount();
								if (resultsCount > 0) {
									while (resultsCount > 0) {
										resultTable.removeViewAt(resultsCount - 1);
										resultsCount--;
									}
								}
								
								// An empty or null list leaves the table cleared, with no "no
								// result" row, unlike searchKeyword.
								if (combinationList != null && combinationList.size() > 0) {
									for (int m=0;m<combinationList.size();m++) {
										final CombinationListVO combination = combinationList.get(m);
										TableRow row = new TableRow(SearchActivity.this);
										
										TextView offlineMessage = new TextView(SearchActivity.this);
										row.setClickable(true);
										row.setOnClickListener(new View.OnClickListener() {
											
											@Override
											public void onClick(View v) {
												selectedCombination = combination;
												returnSelection();
											}
										});
										offlineMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
										offlineMessage.setText(combination.getTitle());
										TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, ActivityUtil.dpToPx(appContext, 43));
				                        params.gravity = Gravity.CENTER_VERTICAL;
				                        offlineMessage.setGravity(Gravity.CENTER_VERTICAL);
				                        row.addView(offlineMessage, params);
				                        
				                        TextView splitText = new TextView(SearchActivity.this);
				                        TableRow.LayoutParams params2 = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, ActivityUtil.dpToPx(appContext, 0.5f));
				                        params2.span=1;
				        				splitText.setBackgroundColor(Color.parseColor("#dddddd"));
				        				TableRow splitRow = new TableRow(SearchActivity.this);
				        				splitRow.addView(splitText, params2);
				        				
										resultTable.addView(row);
										resultTable.addView(splitRow);
									}
								}
							}

						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {

					}
				});
	}

	/**
	 * Fetches the full theme list the same way; tapping a row returns that theme.
	 */
	private void loadThemes() {
		RequestParams params = ApiHelper.baseParams();

		ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
				"https://api.quotes.example/theme/getThemeListAPP", params,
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

						if (!StringUtil.isBlank(responseInfo.result)) {
							if (HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS) {
								ThemeListAPPVO themeAPI = ThemeListAPPAPI
										.getAPIResult(responseInfo.result);
								// The themes come from getList on the parsed response and are
								// stored in themeList before the rows are built.
								themeList = themeAPI.getList();
								
								int resultsCount = resultTable.getChildCount();
								if (resultsCount > 0) {
									while (resultsCount > 0) {
										resultTable.removeViewAt(resultsCount - 1);
										resultsCount--;
									}
								}
								
								// An empty or null list leaves the table empty here as well.
								if (themeList != null && themeList.size() > 0) {
									for (int m=0;m<themeList.size();m++) {
										final ThemeListVO theme = themeList.get(m);
										TableRow row = new TableRow(SearchActivity.this);
										
										TextView offlineMessage = new TextView(SearchActivity.this);
										row.setClickable(true);
										row.setOnClickListener(new View.OnClickListener() {
											
											@Override
											public void onClick(View v) {
												selectedTheme = theme;
												returnSelection();
											}
										});
										offlineMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
										offlineMessage.setText(theme.getThemeTitle());
										TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, ActivityUtil.dpToPx(appContext, 43));
				                        params.gravity = Gravity.CENTER_VERTICAL;
				                        offlineMessage.setGravity(Gravity.CENTER_VERTICAL);
				                        row.addView(offlineMessage, params);
				                        
				                        TextView splitText = new TextView(SearchActivity.this);
				                        TableRow.LayoutParams params2 = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, ActivityUtil.dpToPx(appContext, 0.5f));
				                        params2.span=1;
				        				splitText.setBackgroundColor(Color.parseColor("#dddddd"));
				        				TableRow splitRow = new TableRow(SearchActivity.this);
				        				splitRow.addView(splitText, params2);
				        				
										resultTable.addView(row);
										resultTable.addView(splitRow);
									}
								}
								
							}

						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {

					}
				});
	}
	
	
	/**
	 * cancel(true) also interrupts the task if it is running. The field is cleared afterwards, so
	 * a later pause does not touch a finished future.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (this.pendingSearch != null) {
			if (!this.pendingSearch.isCancelled()) {
				this.pendingSearch.cancel(true);
			}
			this.pendingSearch = null;
		}
	}
}
