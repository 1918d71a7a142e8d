/*
 * Copies views out of an inflated layout into fields of a MonitorFragment, then clears them later.
 * The constructor resolves each field by resource id through the ButterKnife Finder. The Finder
 * searches the given source, checks the view's class and throws if a view is missing, so the
 * fragment can use the fields only after construction succeeds. unbind() sets every one of those
 * fields back to null and drops the stored target, so it must run after the constructor and only
 * once. The fields are assigned directly on the fragment from this class, so none of them can be
 * private in MonitorFragment.
 */
package torritec.com.easestock.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.MyNestedScrollView;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

/**
 * Generic over T so that a subclass of MonitorFragment is bound by the same code. The single field
 * target is the only state, and it doubles as the flag that tells bound from unbound.
 */
public class MonitorFragment_ViewBinding<T extends MonitorFragment> implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding; null means unbind() has already run and no
   * further unbind is allowed.
   */
  protected T target;

  /**
   * Stores target first, then looks up each view in source in the order listed. Each lookup throws
   * if the id is absent from source or the view found is not an instance of the given class, and
   * the quoted text names the field in that error. A throw part way leaves the fields assigned so
   * far set on the fragment, and no binding object is returned, so nothing can later clear them
   * through unbind().
   */
  public MonitorFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Header group: price, stop text and stop sign container, change amount, range and the
    // container grouping the range views, then the quote statistic TextViews and their two
    // LinearLayout containers.
    target.tv_price = finder.findRequiredViewAsType(source, R.id.price, "field 'tv_price'", TextView.class);
    target.tv_stopText = finder.findRequiredViewAsType(source, R.id.stop_text, "field 'tv_stopText'", TextView.class);
    target.ll_stopSign = finder.findRequiredViewAsType(source, R.id.stop_sign, "field 'll_stopSign'", LinearLayout.class);
    target.tv_rangeAmount = finder.findRequiredViewAsType(source, R.id.range_amount, "field 'tv_rangeAmount'", TextView.class);
    target.tv_range = finder.findRequiredViewAsType(source, R.id.range, "field 'tv_range'", TextView.class);
    target.ll_normalRange = finder.findRequiredViewAsType(source, R.id.normal_range, "field 'll_normalRange'", LinearLayout.class);
    target.tv_quoteHighPriceValue = finder.findRequiredViewAsType(source, R.id.quote_high_price_value, "field 'tv_quoteHighPriceValue'", TextView.class);
    target.tv_quoteTurnoverValue = finder.findRequiredViewAsType(source, R.id.quote_turnover_value, "field 'tv_quoteTurnoverValue'", TextView.class);
    target.tv_quoteLowPriceValue = finder.findRequiredViewAsType(source, R.id.quote_low_price_value, "field 'tv_quoteLowPriceValue'", TextView.class);
    target.tv_quoteVolumeValue = finder.findRequiredViewAsType(source, R.id.quote_volume_value, "field 'tv_quoteVolumeValue'", TextView.class);
    target.tv_quoteOpenPrice = finder.findRequiredViewAsType(source, R.id.quote_open_price, "field 'tv_quoteOpenPrice'", TextView.class);
    target.tv_quoteLimit = finder.findRequiredViewAsType(source, R.id.quote_limit, "field 'tv_quoteLimit'", TextView.class);
    target.ll_current = finder.findRequiredViewAsType(source, R.id.current, "field 'll_current'", LinearLayout.class);
    target.ll_quote = finder.findRequiredViewAsType(source, R.id.quote, "field 'll_quote'", LinearLayout.class);
    // Tooltip group: four TextViews followed by their container. The container is cast to
    // LinearLayout, so the fragment field must be typed to accept a LinearLayout whatever its
    // prefix suggests.
    target.tv_toolTipsMinuteTv = finder.findRequiredViewAsType(source, R.id.toolTipsMinute_tv, "field 'tv_toolTipsMinuteTv'", TextView.class);
    target.tv_toolTipsPriceTv = finder.findRequiredViewAsType(source, R.id.toolTipsPrice_tv, "field 'tv_toolTipsPriceTv'", TextView.class);
    target.tv_toolTipsRangeTv = finder.findRequiredViewAsType(source, R.id.toolTipsRange_tv, "field 'tv_toolTipsRangeTv'", TextView.class);
    target.tv_toolTipsVolumeTv = finder.findRequiredViewAsType(source, R.id.toolTipsVolume_tv, "field 'tv_toolTipsVolumeTv'", TextView.class);
    target.tv_toolTipsLl = finder.findRequiredViewAsType(source, R.id.toolTips_ll, "field 'tv_toolTipsLl'", LinearLayout.class);
    // Chart tab group: fenshi, kDaily, kWeekly and kMonthly each pair a TextView with a
    // RelativeLayout whose id carries an _ll suffix. These are followed by the tabs row and the
    // FrameLayout that holds the chart content.
    target.tv_fenshi = finder.findRequiredViewAsType(source, R.id.fenshi, "field 'tv_fenshi'", TextView.class);
    target.rl_fenshiLl = finder.findRequiredViewAsType(source, R.id.fenshi_ll, "field 'rl_fenshiLl'", RelativeLayout.class);
    target.tv_kDaily = finder.findRequiredViewAsType(source, R.id.kDaily, "field 'tv_kDaily'", TextView.class);
    target.rl_kDaily = finder.findRequiredViewAsType(source, R.id.kDaily_ll, "field 'rl_kDaily'", RelativeLayout.class);
    target.tv_kWeekly = finder.findRequiredViewAsType(source, R.id.kWeekly, "field 'tv_kWeekly'", TextView.class);
    target.rl_kWeekly = finder.findRequiredViewAsType(source, R.id.kWeekly_ll, "field 'rl_kWeekly'", RelativeLayout.class);
    target.tv_kMonthly = finder.findRequiredViewAsType(source, R.id.kMonthly, "field 'tv_kMonthly'", TextView.class);
    target.rl_kMonthly = finder.findRequiredViewAsType(source, R.id.kMonthly_ll, "field 'rl_kMonthly'", RelativeLayout.class);
    target.ll_chatTabsLl = finder.findRequiredViewAsType(source, R.id.chatTabs_ll, "field 'll_chatTabsLl'", LinearLayout.class);
    target.fl_contentChart = finder.findRequiredViewAsType(source, R.id.contentChart, "field 'fl_contentChart'", FrameLayout.class);
    // Order book: ten price and amount TextView pairs, sell levels 5 down to 1 followed by buy
    // levels 1 up to 5, twenty views in all, then their container ll_pankou.
    target.tv_sell5Price = finder.findRequiredViewAsType(source, R.id.sell5Price, "field 'tv_sell5Price'", TextView.class);
    target.tv_sell5Amount = finder.findRequiredViewAsType(source, R.id.sell5Amount, "field 'tv_sell5Amount'", TextView.class);
    target.tv_sell4Price = finder.findRequiredViewAsType(source, R.id.sell4Price, "field 'tv_sell4Price'", TextView.class);
    target.tv_sell4Amount = finder.findRequiredViewAsType(source, R.id.sell4Amount, "field 'tv_sell4Amount'", TextView.class);
    target.tv_sell3Price = finder.findRequiredViewAsType(source, R.id.sell3Price, "field 'tv_sell3Price'", TextView.class);
    target.tv_sell3Amount = finder.findRequiredViewAsType(source, R.id.sell3Amount, "field 'tv_sell3Amount'", TextView.class);
    target.tv_sell2Price = finder.findRequiredViewAsType(source, R.id.sell2Price, "field 'tv_sell2Price'", TextView.class);
    target.tv_sell2Amount = finder.findRequiredViewAsType(source, R.id.sell2Amount, "field 'tv_sell2Amount'", TextView.class);
    target.tv_sell1Price = finder.findRequiredViewAsType(source, R.id.sell1Price, "field 'tv_sell1Price'", TextView.class);
    target.tv_sell1Amount = finder.findRequiredViewAsType(source, R.id.sell1Amount, "field 'tv_sell1Amount'", TextView.class);
    target.tv_buy1Price = finder.findRequiredViewAsType(source, R.id.buy1Price, "field 'tv_buy1Price'", TextView.class);
    target.tv_buy1Amount = finder.findRequiredViewAsType(source, R.id.buy1Amount, "field 'tv_buy1Amount'", TextView.class);
    target.tv_buy2Price = finder.findRequiredViewAsType(source, R.id.buy2Price, "field 'tv_buy2Price'", TextView.class);
    target.tv_buy2Amount = finder.findRequiredViewAsType(source, R.id.buy2Amount, "field 'tv_buy2Amount'", TextView.class);
    target.tv_buy3Price = finder.findRequiredViewAsType(source, R.id.buy3Price, "field 'tv_buy3Price'", TextView.class);
    target.tv_buy3Amount = finder.findRequiredViewAsType(source, R.id.buy3Amount, "field 'tv_buy3Amount'", TextView.class);
    target.tv_buy4Price = finder.findRequiredViewAsType(source, R.id.buy4Price, "field 'tv_buy4Price'", TextView.class);
    target.tv_buy4Amount = finder.findRequiredViewAsType(source, R.id.buy4Amount, "field 'tv_buy4Amount'", TextView.class);
    target.tv_buy5Price = finder.findRequiredViewAsType(source, R.id.buy5Price, "field 'tv_buy5Price'", TextView.class);
    target.tv_buy5Amount = finder.findRequiredViewAsType(source, R.id.buy5Amount, "field 'tv_buy5Amount'", TextView.class);
    target.ll_pankou = finder.findRequiredViewAsType(source, R.id.pankou_ll, "field 'll_pankou'", LinearLayout.class);
    // Cast to LinearLayout, so the fragment field must be typed to accept a LinearLayout whatever
    // its prefix suggests.
    target.tv_chartTab = finder.findRequiredViewAsType(source, R.id.chart_tab, "field 'tv_chartTab'", LinearLayout.class);
    // Seven transaction and income or output TextViews, followed by the two total containers
    // llTradeTotal and llFundTotal.
    target.tv_superTransaction = finder.findRequiredViewAsType(source, R.id.super_transaction, "field 'tv_superTransaction'", TextView.class);
    target.tv_bigTransaction = finder.findRequiredViewAsType(source, R.id.big_transaction, "field 'tv_bigTransaction'", TextView.class);
    target.tv_income = finder.findRequiredViewAsType(source, R.id.income, "field 'tv_income'", TextView.class);
    target.tv_output = finder.findRequiredViewAsType(source, R.id.output, "field 'tv_output'", TextView.class);
    target.tv_pureIncome = finder.findRequiredViewAsType(source, R.id.pure_income, "field 'tv_pureIncome'", TextView.class);
    target.tv_incomeTransaction = finder.findRequiredViewAsType(source, R.id.income_transaction, "field 'tv_incomeTransaction'", TextView.class);
    target.tv_outputTransaction = finder.findRequiredViewAsType(source, R.id.output_transaction, "field 'tv_outputTransaction'", TextView.class);
    target.llTradeTotal = finder.findRequiredViewAsType(source, R.id.ll_trade_total, "field 'llTradeTotal'", LinearLayout.class);
    target.llFundTotal = finder.findRequiredViewAsType(source, R.id.ll_fund_total, "field 'llFundTotal'", LinearLayout.class);
    // List area: a MySwipeRefreshLoadLayout and a RecyclerView with their LinearLayout wrappers.
    // MyStockFragment_ViewBinding uses the same ids, but each binding searches only its own
    // source, so the two fragments do not clash.
    target.mRecyclerSwipe = finder.findRequiredViewAsType(source, R.id.recycler_swipe, "field 'mRecyclerSwipe'", MySwipeRefreshLoadLayout.class);
    target.ll_monitor = finder.findRequiredViewAsType(source, R.id.ll_monitor, "field 'll_monitor'", LinearLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_recyclerView = finder.findRequiredViewAsType(source, R.id.ll_recycler_view, "field 'll_recyclerView'", LinearLayout.class);
    // mScroll takes the custom MyNestedScrollView type, so the view under this id must be that
    // class or a subclass, or the lookup throws.
    target.mScroll = finder.findRequiredViewAsType(source, R.id.maim, "field 'mScroll'", MyNestedScrollView.class);
    target.stick = finder.findRequiredViewAsType(source, R.id.stick, "field 'stick'", ImageView.class);
    // Candle detail group: time, range, open, close, high, low, vol and sum TextViews, then their
    // LinearLayout container and the breath light container.
    target.tv_candle_time = finder.findRequiredViewAsType(source, R.id.time, "field 'tv_candle_time'", TextView.class);
    target.tv_candleRange = finder.findRequiredViewAsType(source, R.id.candle_range, "field 'tv_candleRange'", TextView.class);
    target.tv_candleOpen = finder.findRequiredViewAsType(source, R.id.candle_open, "field 'tv_candleOpen'", TextView.class);
    target.tv_candleClose = finder.findRequiredViewAsType(source, R.id.candle_close, "field 'tv_candleClose'", TextView.class);
    target.tv_candleHigh = finder.findRequiredViewAsType(source, R.id.candle_high, "field 'tv_candleHigh'", TextView.class);
    target.tv_candleLow = finder.findRequiredViewAsType(source, R.id.candle_low, "field 'tv_candleLow'", TextView.class);
    target.tv_candleVol = finder.findRequiredViewAsType(source, R.id.candle_vol, "field 'tv_candleVol'", TextView.class);
    target.tv_candleSum = finder.findRequiredViewAsType(source, R.id.candle_sum, "field 'tv_candleSum'", TextView.class);
    target.ll_candleDetail = finder.findRequiredViewAsType(source, R.id.candle_detail, "field 'll_candleDetail'", LinearLayout.class);
    target.ll_breathLight = finder.findRequiredViewAsType(source, R.id.breath_light, "field 'll_breathLight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local so the null check and every clear below work on the same
    // reference.
    T target = this.target;
    // A null target means this binding was already unbound; throwing stops a second call from
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the fields in the same order they were bound. From here on the fragment's code must
    // not touch them, because each one now reads null.
    target.tv_price = null;
    target.tv_stopText = null;
    target.ll_stopSign = null;
    target.tv_rangeAmount = null;
    target.tv_range = null;
    target.ll_normalRange = null;
    target.tv_quoteHighPriceValue = null;
    target.tv_quoteTurnoverValue = null;
    target.tv_quoteLowPriceValue = null;
    target.tv_quoteVolumeValue = null;
    target.tv_quoteOpenPrice = null;
    target.tv_quoteLimit = null;
    target.ll_current = null;
    target.ll_quote = null;
    target.tv_toolTipsMinuteTv = null;
    target.tv_toolTipsPriceTv = null;
    target.tv_toolTipsRangeTv = null;
    target.tv_toolTipsVolumeTv = null;
    target.tv_toolTipsLl = null;
    target.tv_fenshi = null;
    target.rl_fenshiLl = null;
    target.tv_kDaily = null;
    target.rl_kDaily = null;
    target.tv_kWeekly = null;
    target.rl_kWeekly = null;
    target.tv_kMonthly = null;
    target.rl_kMonthly = null;
    target.ll_chatTabsLl = null;
    target.fl_contentChart = null;
    target.tv_sell5Price = null;
    target.tv_sell5Amount = null;
    target.tv_sell4Price = null;
    target.tv_sell4Amount = null;
    target.tv_sell3Price = null;
    target.tv_sell3Amount = null;
    target.tv_sell2Price = null;
    target.tv_sell2Amount = null;
    target.tv_sell1Price = null;
    target.tv_sell1Amount = null;
    target.tv_buy1Price = null;
    target.tv_buy1Amount = null;
    target.tv_buy2Price = null;
    target.tv_buy2Amount = null;
    target.tv_buy3Price = null;
    target.tv_buy3Amount = null;
    target.tv_buy4Price = null;
    target.tv_buy4Amount = null;
    target.tv_buy5Price = null;
    target.tv_buy5Amount = null;
    target.ll_pankou = null;
    target.tv_chartTab = null;
    target.tv_superTransaction = null;
    target.tv_bigTransaction = null;
    target.tv_income = null;
    target.tv_output = null;
    target.tv_pureIncome = null;
    target.tv_incomeTransaction = null;
    target.tv_outputTransaction = null;
    target.llTradeTotal = null;
    target.llFundTotal = null;
    target.mRecyclerSwipe = null;
    target.ll_monitor = null;
    target.mRecyclerView = null;
    target.ll_recyclerView = null;
    target.mScroll = null;
    target.stick = null;
    target.tv_candle_time = null;
    target.tv_candleRange = null;
    target.tv_candleOpen = null;
    target.tv_candleClose = null;
    target.tv_candleHigh = null;
    target.tv_candleLow = null;
    target.tv_candleVol = null;
    target.tv_candleSum = null;
    target.ll_candleDetail = null;
    target.ll_breathLight = null;

    // Dropping the reference releases the fragment from this binding and makes any later unbind()
    // hit the exception above.
    this.target = null;
  }
}
