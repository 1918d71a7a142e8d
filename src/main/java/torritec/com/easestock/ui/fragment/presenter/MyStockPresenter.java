/*
 * Drives the favorite-stocks screen. A first load records reminders, updates the weekly report
 * banner, splits the list and starts a refresh cycle that waits an interval, refetches and
 * reschedules itself after both success and failure. Each list is split into the first three
 * stocks, shown as is, and the rest, sorted by sortType and sortOrder, which survive through
 * saveState and restoreState. The weekly report id is staged in one preferences file and copied to
 * a second by commitWeeklyReport, which decides whether the banner shows again.
 */
package torritec.com.easestock.ui.fragment.presenter;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.VO.UserFavoriteStockListWrapper;
import torritec.com.easestock.base.BasePresenter;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.domain.AuthDomain;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.network.exception.UserSessionExpiredException;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.ui.fragment.view.MyStockView;
import torritec.com.easestock.util.StringUtil;

import rx.Observable;

public class MyStockPresenter extends BasePresenter<MyStockView> {
    private static final String SORT_TYPE_KEY = "sort_type";
    private static final String SORT_ORDER_KEY = "sort_order";

    /**
     * Subscription keys; STOCK_INFO_INTERVAL_KEY is released with unsubscribe before each
     * rescheduled refresh subscribes under it again.
     */
    private static final String STOCK_INFO_KEY = "stock_info";
    private static final String STOCK_INFO_INTERVAL_KEY = "stock_info_interval";
    private static final String REMOVE_STOCK_KEY = "remove_stock";

    private final Logger logger = LoggerFactory.f();

    public static final int SORT_TYPE_DEFAULT = 0;
    public static final int SORT_BY_CURRENT = 1; // 按现价
    public static final int SORT_BY_RANGE = 2; // 按涨跌幅

    /**
     * sortOrder multiplies each comparator result, so SORT_ORDER_DESC flips the sign: prices 10
     * and 12 compare as -1 ascending and 1 descending.
     */
    public static final int SORT_ORDER_ASC = 1; // 升序
    public static final int SORT_ORDER_DESC = -1; // 降序

    private int sortType = SORT_TYPE_DEFAULT;
    private int sortOrder = SORT_ORDER_ASC;

    /**
     * topStocks holds at most the first three entries of the last list and remainingStocks the
     * rest; remainingStocks is null when the list had three or fewer.
     */
    private List<StockListVO> topStocks;
    private List<StockListVO> remainingStocks;
    private List<UserFavoriteStockListWrapper.Reminder> reminders;

    private String lastReportId = "";
    /**
     * Also passed as the second argument to saveString and getString on tmpWeeklyReportPrefs.
     */
    private static final String WEEKLY_REPORT_PREFS_NAME = "tmpWeeklyReportPreferences"; // 临时存贮的配置
    /**
     * showWeeklyReportPrefs holds the committed report id that updateWeeklyReport compares
     * against; tmpWeeklyReportPrefs holds the latest loaded id until commitWeeklyReport copies it
     * over.
     */
    public SharedPreferences showWeeklyReportPrefs;
    public SharedPreferences tmpWeeklyReportPrefs;

    @Inject
    public MyStockPresenter(UserSessionDao userSessionDao, AuthDomain authDomain, Domain domain, AppSchedulers appSchedulers) {
        super(userSessionDao, authDomain, domain, appSchedulers);
        // Both preference files are opened through MyAppContext.instance, so it must already be
        // set when the presenter is constructed.
        showWeeklyReportPrefs = MyAppContext.instance.getSharedPreferences("showWeeklyReport",
                MyAppContext.instance.MODE_PRIVATE);
        tmpWeeklyReportPrefs = MyAppContext.instance.getSharedPreferences(WEEKLY_REPORT_PREFS_NAME, MyAppContext.instance.MODE_PRIVATE);
    }

    @Override
    public void restoreState(Bundle savedState) {
        if (savedState != null) {
            sortType = savedState.getInt(SORT_TYPE_KEY, SORT_TYPE_DEFAULT);
            sortOrder = savedState.getInt(SORT_ORDER_KEY, SORT_ORDER_ASC);
        }
    }

    @Override
    public void saveState(Bundle savedState) {
        savedState.putInt(SORT_TYPE_KEY, sortType);
        savedState.putInt(SORT_ORDER_KEY, sortOrder);
    }

    /**
     * Without a session the favorites come from fetchFavoriteStocks(true); with one,
     * refreshFavoriteStocks is tried first and handleSessionError decides whether to fall back.
     */
    public void loadFavoriteStocks() {
        // 先获取我的自选，再频繁获取自选股详情
        Observable<UserFavoriteStockListWrapper> o = userSessionDao.getSession() == null ? domain.fetchFavoriteStocks(true) :
                domain.refreshFavoriteStocks().onErrorResumeNext(e -> handleSessionError(e));

        subscribe(o, STOCK_INFO_KEY, userFavoriteStockListWrapper -> onFavoritesLoaded(userFavoriteStockListWrapper));
    }

    private Observable<UserFavoriteStockListWrapper> handleSessionError(Throwable throwable) {
        // Only an expired session recovers, by refetching as if no session existed; any other
        // error passes on unchanged.
        return throwable instanceof UserSessionExpiredException ? domain.fetchFavoriteStocks(true) : Observable.error(throwable);
    }

    /**
     * Polling through scheduleRefresh starts only after the first favorites load succeeds.
     */
    private void onFavoritesLoaded(UserFavoriteStockListWrapper wrapper) {
        reminders = wrapper.getIsStockReminderList();
        updateWeeklyReport(wrapper.getStockInfoList());
        // The list is shown before scheduleRefresh, so the first display does not wait for the
        // polling interval.
        splitStockList(wrapper.getStockInfoList());
        scheduleRefresh();
    }

    /**
     * The session check picks the fetch when this method is called, so a login or logout takes
     * effect from the next cycle.
     */
    public void scheduleRefresh() {
        // 根据时间间隔，获取自选股详情
        final Observable o = userSessionDao.getSession() == null ? domain.syncFavoriteStocks()
                : domain.fetchStockListUncached();

        // The interval request runs on the io scheduler, with getRefreshIntervalSeconds as
        // fallback. Example: an interval of 5 starts a 5-second timer, after which the stock list
        // is fetched and passed to onRefreshed.
        subscribe(domain.fetchRefreshInterval()
                .subscribeOn(schedulers.ioScheduler())
                .onErrorResumeNext(e -> refreshIntervalOnError(e))
                .flatMap(interval -> delayForInterval((Integer) interval))
                .flatMap(time -> passThrough(o, (Long) time)),
                STOCK_INFO_INTERVAL_KEY,
                wrapper -> onRefreshed((UserFavoriteStockListWrapper) wrapper),
                throwable -> handleError(throwable));
    }

    private Observable refreshIntervalOnError(Throwable throwable) {
        return Observable.just(getRefreshIntervalSeconds());
    }

    private Observable delayForInterval(Integer interval) {
        logger.b("interval:%d", interval);
        return Observable.timer(interval, TimeUnit.SECONDS);
    }

    private static Observable passThrough(Observable observable, Long __) {
        return observable;
    }

    private void onRefreshed(UserFavoriteStockListWrapper wrapper) {
        splitStockList(wrapper.getStockInfoList());
        // The key is released before scheduleRefresh subscribes under it again. handleError does
        // the same, so a failed cycle still schedules the next one.
        unsubscribe(STOCK_INFO_INTERVAL_KEY);
        scheduleRefresh();
    }

    /**
     * Errors from the interval, timer or fetch are logged and the cycle restarts, so polling goes
     * on after failures.
     */
    private void handleError(Throwable throwable) {
        logger.d(throwable);
        unsubscribe(STOCK_INFO_INTERVAL_KEY);
        scheduleRefresh();
    }

    // 获取时间间隔
    private int getRefreshIntervalSeconds() {
        // Uses a fixed GMT+8 zone and a 09:15 to 15:00 window on the current day, both ends
        // included. Example: 10:30 gives 5 seconds, 08:00 or 20:00 gives 1800; the day of the week
        // is not checked.
        Calendar nowCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        int year = nowCal.get(Calendar.YEAR);
        int month = nowCal.get(Calendar.MONTH);
        int day = nowCal.get(Calendar.DAY_OF_MONTH);

        Calendar startCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        // clear() zeroes seconds and milliseconds, so each boundary falls exactly on the minute.
        startCal.clear();
        startCal.set(year, month, day, 9, 15);

        Calendar endCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        endCal.clear();
        endCal.set(year, month, day, 15, 0);

        boolean duringHours = !(nowCal.before(startCal)) && !(nowCal.after(endCal));
        return duringHours ? 5 : 1800;
    }

    // report model
    private void updateWeeklyReport(List<StockListVO> list) {
        StockListVO vo;

        if (list != null && !list.isEmpty()) {
            // Only the first stock's report is considered, and an empty list is skipped.
            vo = list.get(0);
            // The id is staged as a string whether or not the banner is then shown.
            lastReportId = String.valueOf(vo.getReportId());

            //临时存储
            MyAppContext.instance.saveString(tmpWeeklyReportPrefs, WEEKLY_REPORT_PREFS_NAME, lastReportId);

            String showWeeklyReportPrefsString = MyAppContext.instance.getString(showWeeklyReportPrefs,
                    "showWeeklyReport");

            // The banner shows when title and url are both non-blank and the committed id is blank
            // or different. Example: a committed "42" with report id 42 hides it; id 43 shows it.
            if (!StringUtil.isBlank(vo.getTitle()) && !StringUtil.isBlank(vo.getUrl()) && (StringUtil.isBlank(showWeeklyReportPrefsString) ||
                    !String.valueOf(vo.getReportId()).equals(showWeeklyReportPrefsString))) {
                view.showWeeklyReport(true, vo.getUrl(), vo.getTitle());
                view.setWeeklyReportLink(vo.getUrl(), vo.getTitle());
            } else {
                view.showWeeklyReport(false, "", "");
            }
        }
    }

    // 提交改变
    public void commitWeeklyReport() {
        // Copies the staged id to the committed store, so later loads of the same report keep the
        // banner hidden.
        String tmpResult = MyAppContext.instance.getString(tmpWeeklyReportPrefs, WEEKLY_REPORT_PREFS_NAME);
        MyAppContext.instance.saveString(showWeeklyReportPrefs, "showWeeklyReport", tmpResult);
    }

    // ------------------------------------------------------------------------
    // 列表视图
    private void splitStockList(List<StockListVO> list) {
        if (list != null) {
            if (list.size() > 3) {
                // Example: with 5 stocks the first 3 are shown as is and the last 2 go through
                // sortedRemainingStocks; both are subList views of the incoming list.
                topStocks = list.subList(0, 3);
                remainingStocks = list.subList(3, list.size());
                view.showStockLists(topStocks, sortedRemainingStocks());
            }
            else {
                topStocks = list;
                remainingStocks = null;
                view.showStockLists(list, null);
            }
        }
    }

    public int getSortType() {
        return sortType;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSort(int sortType, int sortOrder) {
        this.sortType = sortType;
        this.sortOrder = sortOrder;
        // Before the first list arrives only the settings are stored; they apply at the next
        // split.
        if (topStocks != null)
            refreshView();
    }

    private void refreshView() {
        view.showStockLists(topStocks, sortedRemainingStocks());
    }

    public void openStock(String stockId) {
        view.openStock(stockId);
    }

    /**
     * Returns remainingStocks itself for the default order or a null list; otherwise it sorts a
     * copy, moving suspended or delisted stocks to the end, unsorted and in their original order.
     * Example: prices 5, 8 (suspended), 3 ascending give 3, 5, 8.
     */
    private synchronized List<StockListVO> sortedRemainingStocks() {
        List<StockListVO> list;
        if (sortType == SORT_TYPE_DEFAULT || remainingStocks == null) {
            list = remainingStocks;
        }
        else {
            list = new ArrayList<>(remainingStocks);
            List<StockListVO> suspensionList = new ArrayList<>();

            Iterator<StockListVO> it = list.iterator();
            while (it.hasNext()) {
                StockListVO vo = it.next();
                boolean hasSuspended = vo.getSuspensionInd() == 1 || vo.getIsDelist() == 1;
                if (hasSuspended) {
                    it.remove();
                    suspensionList.add(vo);
                }
            }

            switch (sortType) {
                case SORT_BY_CURRENT:
                    Collections.sort(list, (o1, o2) -> compareByCurrent(o1, o2));
                    break;
                case SORT_BY_RANGE:
                    Collections.sort(list, (o1, o2) -> compareByRange(o1, o2));
                    break;
                default:
                    // Any other sortType, including an unknown value restored from the bundle,
                    // throws here.
                    throw new IllegalStateException("Should not go here.");
            }
            list.addAll(suspensionList);
        }

        return list;
    }

    private int compareByCurrent(StockListVO o1, StockListVO o2) {
        // Values compare numerically as BigDecimal; Collections.sort is stable, so equal prices
        // keep their list order.
        BigDecimal current1 = new BigDecimal(o1.getCurrent());
        BigDecimal current2 = new BigDecimal(o2.getCurrent());
        return current1.compareTo(current2) * sortOrder;
    }

    private int compareByRange(StockListVO o1, StockListVO o2) {
        BigDecimal range1 = new BigDecimal(o1.getRange());
        BigDecimal range2 = new BigDecimal(o2.getRange());
        return range1.compareTo(range2) * sortOrder;
    }

    public List<UserFavoriteStockListWrapper.Reminder> getReminders() {
        return reminders;
    }

    public void onStockItemClick(StockListVO stockListVO) {
        view.showStockMenu(stockListVO, userSessionDao.getSession() != null);
    }

    /**
     * Without a session removeFavoriteStock is called, with one deleteStockAlarm.
     */
    public void removeStock(String stockId) {
        Observable o = userSessionDao.getSession() == null ? domain.removeFavoriteStock(stockId)
                : domain.deleteStockAlarm(stockId);

        subscribeWithDefaultError(o, REMOVE_STOCK_KEY, v -> onStockRemoved(stockId, (Void) v));
    }

    private void onStockRemoved(String stockId, Void v) {
        view.showMessage("删除自选股成功");
        // Only the remaining list is filtered and shown in its stored order; topStocks stays until
        // the next load or refresh replaces it.
        remainingStocks = withoutStock(stockId);
        view.showStockLists(topStocks, remainingStocks);
    }

    /**
     * Filters a copy, removing only the first entry whose id equals stockId; returns null when
     * there is no remaining list or it is empty.
     */
    private synchronized List<StockListVO> withoutStock(String stockId) {
        if (remainingStocks != null && !remainingStocks.isEmpty()) {
            List<StockListVO> list = new ArrayList<>(remainingStocks);
            for (Iterator<StockListVO> it = list.iterator(); it.hasNext(); ) {
                StockListVO vo = it.next();
                if (stockId.equals(vo.getStockId())) {
                    it.remove();
                    break;
                }
            }

            return list;
        }
        return null;
    }
}
