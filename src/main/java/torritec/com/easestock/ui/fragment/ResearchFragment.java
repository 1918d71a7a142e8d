/*
 * Shows one stock's research data: percentage rises over 5, 20 and 120 days with their ranks, and
 * the rules the stock hit, split into two tag grids. lazyLoad fetches the data through the
 * processed domain layer on an IO thread. On the main thread, onDataLoaded stores it and
 * refreshViews fills the rise and rank texts and rebuilds both grids. The stock id comes from the
 * "stockId" argument read in onCreateView, so the fragment is created through newInstance with
 * that bundle.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseFragment;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.model.StockDetailResearchInfo;
import torritec.com.easestock.model.StockHitRulesItem;
import torritec.com.easestock.ui.adapter.TagAdapter;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.utils.ViewUtils;
import torritec.com.easestock.widget.CrossView;
import torritec.com.easestock.widget.LoadingProgressDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResearchFragment extends BaseFragment {
    private Activity activity;
    private View rootView;
    /**
     * Set from the arguments in onCreateView and passed unchanged to every request.
     */
    private String stockId = new String();
    private TagAdapter bullTagAdapter;
    private TagAdapter bearTagAdapter;
    /**
     * Latest result. Every bind method reads from it, so they run only after onDataLoaded has set
     * it.
     */
    private StockDetailResearchInfo researchInfo;
    /**
     * Limits the progress dialog to the first lazyLoad.
     */
    private boolean firstLoad = true;
    @BindView(R.id.increase_week)
    TextView increaseWeek;
    @BindView(R.id.increase_week_rate)
    TextView increaseWeekRate;
    @BindView(R.id.increase_month)
    TextView increaseMonth;
    @BindView(R.id.increase_month_rate)
    TextView increaseMonthRate;
    @BindView(R.id.increase_halfOfYear)
    TextView increaseHalfOfYear;
    @BindView(R.id.increase_halfOfYear_rate)
    TextView increaseHalfOfYearRate;
    @BindView(R.id.kanduo_crossview)
    CrossView kanduoCrossview;
    @BindView(R.id.kankong_crossview)
    CrossView kankongCrossview;
    @BindView(R.id.txt_updatetime)
    TextView txtUpdatetime;
    @BindView(R.id.stick)
    ImageView stick;

    /**
     * Labels made visible when the bull or bear list comes back empty.
     */
    @BindView(R.id.kangduoTag)
    TextView tv_kangduoTag;
    @BindView(R.id.kangkongTag)
    TextView tv_kangkongTag;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_research, null, false);
        ButterKnife.bind(this, rootView);
        activity = getActivity();

        Bundle bundle = getArguments();
        if (bundle != null) {
            stockId = StringUtil.toExchangeCode(bundle.getString("stockId"));
        }

        initCrossViews();
        return rootView;
    }

    /**
     * Both grids share one layout: at most three tags per row and a spacing of 15 in each
     * direction.
     */
    private void initCrossViews() {
        kanduoCrossview.setLimitColumn(3);
        kanduoCrossview.setVerticalSpace(15);
        kanduoCrossview.setHorizontalSpace(15);

        kankongCrossview.setLimitColumn(3);
        kankongCrossview.setVerticalSpace(15);
        kankongCrossview.setHorizontalSpace(15);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if(firstLoad)
        {
            LoadingProgressDialog.showProgress(activity,null,true);
            firstLoad = false;
        }
        loadData();
    }

    private void loadData() {
        // subscribeOn Schedulers.io keeps the request off the main thread, and observeOn the main
        // thread lets onDataLoaded write to the views.
        EStockApp.getInstance().getComponents().getProcessedDomain()
                .getStockResearch(stockId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        (StockDetailResearchInfo n) -> {
                            onDataLoaded(n);

                        }, (Throwable t) -> {
                            onLoadError(t);
                        }

                );


    }

    /**
     * On failure only the dialog is dismissed. The views keep whatever the previous load showed,
     * or their layout state on the first load.
     */
    private void onLoadError(Throwable e) {
        showLoadError();
    }

    private void showLoadError() {
        Logger.debug("研究 页信息获取失败");
        LoadingProgressDialog.dismissProgress(getActivity());
    }

    private void onDataLoaded(StockDetailResearchInfo information) {
        Logger.debug("研究 页信息获取成功");
        LoadingProgressDialog.dismissProgress(getActivity());
        researchInfo = information;
        refreshViews();
    }

    private void refreshViews() {
        bindRiseRank();
        bindStockHitRules();
    }

    /**
     * Rises are shown with a sign and ranks as plain percentages. Every text colour comes from
     * comparing its value with "0" through ViewUtils.getColorByRange, so rises and ranks are
     * coloured by the same rule. riseRankInfo must be non-null.
     */
    private void bindRiseRank() {
        increaseWeek.setText(StringUtil.formatSignedPercentValue(researchInfo.riseRankInfo.rise5Days));
        increaseMonth.setText(StringUtil.formatSignedPercentValue(researchInfo.riseRankInfo.rise20Days));
        increaseHalfOfYear.setText(StringUtil.formatSignedPercentValue(researchInfo.riseRankInfo.rise120Days));

        increaseWeek.setTextColor(ViewUtils.getColorByRange("0", researchInfo.riseRankInfo.rise5Days));
        increaseMonth.setTextColor(ViewUtils.getColorByRange("0", researchInfo.riseRankInfo.rise20Days));
        increaseHalfOfYear.setTextColor(ViewUtils.getColorByRange("0", researchInfo.riseRankInfo.rise120Days));

        increaseWeekRate.setText(StringUtil.formatPercentValue(researchInfo.riseRankInfo.rank5Days));
        increaseMonthRate.setText(StringUtil.formatPercentValue(researchInfo.riseRankInfo.rank20Days));
        increaseHalfOfYearRate.setText(StringUtil.formatPercentValue(researchInfo.riseRankInfo.rank120Days));

        increaseWeekRate.setTextColor(ViewUtils.getColorByRange("0", researchInfo.riseRankInfo.rank5Days));
        increaseMonthRate.setTextColor(ViewUtils.getColorByRange("0", researchInfo.riseRankInfo.rank20Days));
        increaseHalfOfYearRate.setTextColor(ViewUtils.getColorByRange("0", researchInfo.riseRankInfo.rank120Days));
    }

    // Splits hit rules into bullish ("B") and bearish ("S") tag lists
    private void bindStockHitRules() {
        // Example: emotions B, S, B and X give two bull tags and one bear tag. Any value other
        // than B or S is dropped, and a null emotion would throw when equals is called on it.
        List<StockHitRulesItem> originalList = researchInfo.stockHitRulesList;
        List<StockHitRulesItem> listBull = new ArrayList<>();
        List<StockHitRulesItem> listBear = new ArrayList<>();
        // The update time comes from the first rule only and is not changed when the list is
        // empty.
        if (researchInfo.stockHitRulesList.size() > 0) {
            StockHitRulesItem item = researchInfo.stockHitRulesList.get(0);
            txtUpdatetime.setText("更新于" + item.quoteDate);
        }
        for (StockHitRulesItem item : originalList) {
            if (item.emotion.equals("B")) {
                listBull.add(item);
            } else if (item.emotion.equals("S")) {
                listBear.add(item);
            }
        }

        // The empty-list labels are only ever made visible here, never hidden.
        if (listBull.size() == 0) {
            tv_kangduoTag.setVisibility(View.VISIBLE);
        }

        if (listBear.size() == 0) {
            tv_kangkongTag.setVisibility(View.VISIBLE);
        }

        // Each load builds fresh adapters instead of updating the old ones. reset is called after
        // each grid receives its new adapter.
        bullTagAdapter = new TagAdapter(activity, listBull);
        kanduoCrossview.setCrossViewAdapter(bullTagAdapter);
        kanduoCrossview.reset();

        bearTagAdapter = new TagAdapter(activity, listBear);
        kankongCrossview.setCrossViewAdapter(bearTagAdapter);
        kankongCrossview.reset();
    }

    /**
     * The bundle should carry the "stockId" entry that onCreateView reads.
     */
    public static ResearchFragment newInstance(Bundle data) {
        ResearchFragment researchFragment = new ResearchFragment();
        researchFragment.setArguments(data);
        return researchFragment;
    }

}
