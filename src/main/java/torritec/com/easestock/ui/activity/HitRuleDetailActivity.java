/*
 * Shows the stocks that currently hit one technical-indicator rule, identified by a rule id and
 * name passed in the launching Intent. The base class drives paging and refresh: its data listener
 * calls requestHitStocks, which asks the IDomain service for a page, and the service answers
 * through the binder's onHitRulesStockList. Each reply goes to helper.postData, and showStockList
 * then updates the background, title, introduction, update time, total and adapter on the UI
 * thread. The history control opens HitRuleHistoryActivity for the same rule.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.base.CollapsibleTopPanelActivity;
import torritec.com.easestock.base.DataListHelper;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.dto.HitRulesStock;
import torritec.com.easestock.model.dto.HitRulesStockList;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.service.aidl.IDomain;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.IHitRulesStockListListener;
import torritec.com.easestock.ui.adapter.HitRuleDetailAdapter;
import torritec.com.easestock.utils.StringUtil;

/**
 * [该页面] 命中技术指标详情
 */
public class HitRuleDetailActivity extends CollapsibleTopPanelActivity<IHitRulesStockListListener.Stub, HitRuleDetailAdapter>{

    private static final String EXTRA_RULE_ID = "extra_rule_id";
    private static final String EXTRA_RULE_NAME = "extra_rule_name";
    /**
     * Starts as the Intent extra and is replaced by the rulesName of each server reply, so the
     * title and the history page follow the server's name.
     */
    String ruleName;
    private int ruleId;
    /**
     * Cleared after the first reply, so the analytics event fires once per activity instance
     * rather than on every auto refresh.
     */
    boolean firstLoad = true;
    Activity activity = this;

    /**
     * The supported way to open this page; onCreate rejects Intents that lack either extra.
     */
    public static void start(Activity context, int ruleId, String ruleName) {
        Intent intent = new Intent(context, HitRuleDetailActivity.class);
        intent.putExtra(EXTRA_RULE_ID, ruleId);
        intent.putExtra(EXTRA_RULE_NAME, ruleName);
        context.startActivity(intent);
        Logger.debug("启动技术指标详情页, ruleId=%d, ruleName=%s", ruleId, ruleName);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ruleId = getIntent().getIntExtra(EXTRA_RULE_ID, -1);
        ruleName = getIntent().getStringExtra(EXTRA_RULE_NAME);
        // -1 is the getIntExtra default, so a missing id fails here, and so would a real id of -1;
        // a null name fails too.
        if (ruleId == -1 || ruleName == null) {
            throw new IllegalArgumentException("请用HitRuleDetailActivity.start(Activity, int, String)启动");
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Tapping the history control opens HitRuleHistoryActivity with the current ruleId and
        // ruleName, which may already hold the server-supplied name.
        setHistoryClickListener(this::onBackButtonClicked);
    }

    private void onBackButtonClicked(View view) {
        HitRuleHistoryActivity.start(this, ruleId, ruleName);
    }

    @Override
    protected String getTitleText() {
        return ruleName;
    }

    @Override
    protected boolean isAutoRefresh() {
        return true;
    }

    @Override
    protected void inflateHeader(LayoutInflater inflater, FrameLayout headerContainer) {
        inflater.inflate(R.layout.layout_stock_price_change_header, headerContainer, true);
    }

    @Override
    protected HitRuleDetailAdapter createAdapter() {
        return new HitRuleDetailAdapter(this);
    }

    @Override
    protected IHitRulesStockListListener.Stub createBinder() {
        return new IHitRulesStockListListener.Stub() {
            @Override
            public void onHitRulesStockList(final HitRulesStockList stockList) throws RemoteException {
                helper.postData(stockList, this::showStockList);
            }

            void showStockList(HitRuleDetailAdapter adapter, HitRulesStockList stockList) {
                // Binder callbacks can run off the main thread, so every view and adapter update
                // is posted with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // zb_mairuzhibiao is set first on every reply, so an empty or null list,
                        // or a first stock whose emotion is not "S", leaves this background in
                        // place.
                        loadBackgroundResource(R.drawable.zb_mairuzhibiao);
                        if(stockList.hitStockList != null && stockList.hitStockList.size() > 0) {
                            HitRulesStock hitRulesStock = stockList.hitStockList.get(0);
                            // 背景
                            if(!StringUtil.isBlank(hitRulesStock.emotion) && "S".equals(hitRulesStock.emotion)) {
                                loadBackgroundResource(R.drawable.zb_maichuzhibiao);
                            }
                            List<HitRulesStock> hitStockList = stockList.hitStockList;
                            // Sorts the received list in place by HitRulesStock's natural order
                            // before it reaches the adapter. The background above is decided by
                            // the first element before sorting.
                            Collections.sort(hitStockList);
                            stockList.hitStockList = hitStockList;
                        }
                        ruleName = stockList.rulesName;
                        setTitleText(ruleName);
                        if (firstLoad) {
                            Analytics.trackEvent(activity, "indicator_stat_3", "source", ruleName);
                            firstLoad = false;
                        }

                        // The introduction and update time are only overwritten when present, so a
                        // reply without them keeps the values already shown.
                        if(stockList.introduction != null) {
                            setIntroduction(stockList.introduction);
                        }

                        if(stockList.updateTime != null) {
                            setUpdateTime(stockList.updateTime);
                        }
                        // The total and the adapter are updated on every reply, including one with
                        // an empty list.
                        setTotal(stockList.total);
                        adapter.setStockList(stockList);
                    }
                });
            }
        };
    }

    /**
     * Fetches one page for this rule, where begin is the offset and limit is the page size
     * supplied by the base class. The argument after ruleId is passed as null.
     */
    final void requestHitStocks(IDomain service, int token, IDomainExceptionListener exceptionListener, IHitRulesStockListListener.Stub stockListListener, int begin, int limit, boolean stockListRefreshFlag) throws RemoteException {
        service.hitRulesStockList(token, exceptionListener, stockListListener, begin, ruleId, null, limit);
    }

    @Override
    protected DataListHelper.OnStartGetDataListener<IHitRulesStockListListener.Stub> createDataListener() {
        // Adapts the base class's data callback to requestHitStocks, passing each argument through
        // in order.
        return (service, token, exceptionListener, stockListListener, begin, limit, isPull) ->
                requestHitStocks(service, token, exceptionListener, stockListListener, begin, limit, isPull);
    }
}
