/*
 * Connects a KLineActivity's view fields to the views in a layout, and later disconnects them. The
 * constructor looks up each view by resource id through the Butterknife Finder, checks its type
 * and stores it in the matching field on the target. unbind() sets those same fields back to null
 * and drops the target, so the activity no longer holds the views. The calls must come in order:
 * one construction, then at most one successful unbind, because a second unbind throws.
 */
package torritec.com.easestock.ui.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.KChartsView;
import torritec.com.easestock.widget.MinutesChart;

/**
 * The type parameter lets a subclass of KLineActivity be bound with the same lookups, since every
 * field written is reached through T's KLineActivity members.
 */
public class KLineActivity_ViewBinding<T extends KLineActivity> implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; unbind() uses null here to mean the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * The source is the object the Finder searches for the views, and each lookup runs once, in the
   * order written. If an id has no view, or its view is not of the requested class,
   * findRequiredViewAsType throws and names the field from the quoted text. The fields already
   * assigned before that point stay set.
   */
  public KLineActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The header fields cover the stock name and symbol, the price and change, and the day's high,
    // low, open, previous close, volume and amount, each with its own layout id.
    target.tv_stockName = finder.findRequiredViewAsType(source, R.id.stock_name, "field 'tv_stockName'", TextView.class);
    target.tv_stockSymbol = finder.findRequiredViewAsType(source, R.id.stock_symbol, "field 'tv_stockSymbol'", TextView.class);
    target.ll_stockBaseInfo = finder.findRequiredViewAsType(source, R.id.id_stock_baseInfo_ll, "field 'll_stockBaseInfo'", LinearLayout.class);
    target.tv_price = finder.findRequiredViewAsType(source, R.id.price, "field 'tv_price'", TextView.class);
    target.tv_range = finder.findRequiredViewAsType(source, R.id.range, "field 'tv_range'", TextView.class);
    target.tv_stopSign = finder.findRequiredViewAsType(source, R.id.stop_sign, "field 'tv_stopSign'", TextView.class);
    target.tv_high = finder.findRequiredViewAsType(source, R.id.high, "field 'tv_high'", TextView.class);
    target.tv_openToday = finder.findRequiredViewAsType(source, R.id.openToday, "field 'tv_openToday'", TextView.class);
    target.tv_totalVolumeLabel = finder.findRequiredViewAsType(source, R.id.total_volume_label, "field 'tv_totalVolumeLabel'", TextView.class);
    target.tv_totalVolume = finder.findRequiredViewAsType(source, R.id.totalVolume, "field 'tv_totalVolume'", TextView.class);
    target.tv_low = finder.findRequiredViewAsType(source, R.id.low, "field 'tv_low'", TextView.class);
    target.tv_closeYesterday = finder.findRequiredViewAsType(source, R.id.closeYesterday, "field 'tv_closeYesterday'", TextView.class);
    target.tv_totalAmountLabel = finder.findRequiredViewAsType(source, R.id.total_amount_label, "field 'tv_totalAmountLabel'", TextView.class);
    target.tv_totalAmount = finder.findRequiredViewAsType(source, R.id.totalAmount, "field 'tv_totalAmount'", TextView.class);
    // The tv_back field is looked up as an ImageView, not a TextView, so its declared type on
    // KLineActivity has to accept an ImageView.
    target.tv_back = finder.findRequiredViewAsType(source, R.id.back, "field 'tv_back'", ImageView.class);
    target.tv_fenshi = finder.findRequiredViewAsType(source, R.id.fenshi, "field 'tv_fenshi'", TextView.class);
    target.tv_kDaily = finder.findRequiredViewAsType(source, R.id.kDaily, "field 'tv_kDaily'", TextView.class);
    target.tv_kWeekly = finder.findRequiredViewAsType(source, R.id.kWeekly, "field 'tv_kWeekly'", TextView.class);
    target.tv_kMonthly = finder.findRequiredViewAsType(source, R.id.kMonthly, "field 'tv_kMonthly'", TextView.class);
    // The minute chart and, further down, the candlestick chart are the app's own widget classes,
    // MinutesChart and KChartsView, so the type check is against those classes and not a base
    // View.
    target.mMyFenshiView = finder.findRequiredViewAsType(source, R.id.my_fenshi_view, "field 'mMyFenshiView'", MinutesChart.class);
    // The order-book rows are bound from sell5 down to sell1 and then buy1 up to buy5, each with a
    // price and an amount field. A row added to or removed from the layout needs a matching change
    // here and in unbind().
    target.sell5Price = finder.findRequiredViewAsType(source, R.id.sell5Price, "field 'sell5Price'", TextView.class);
    target.sell5Amount = finder.findRequiredViewAsType(source, R.id.sell5Amount, "field 'sell5Amount'", TextView.class);
    target.sell4Price = finder.findRequiredViewAsType(source, R.id.sell4Price, "field 'sell4Price'", TextView.class);
    target.sell4Amount = finder.findRequiredViewAsType(source, R.id.sell4Amount, "field 'sell4Amount'", TextView.class);
    target.sell3Price = finder.findRequiredViewAsType(source, R.id.sell3Price, "field 'sell3Price'", TextView.class);
    target.sell3Amount = finder.findRequiredViewAsType(source, R.id.sell3Amount, "field 'sell3Amount'", TextView.class);
    target.sell2Price = finder.findRequiredViewAsType(source, R.id.sell2Price, "field 'sell2Price'", TextView.class);
    target.sell2Amount = finder.findRequiredViewAsType(source, R.id.sell2Amount, "field 'sell2Amount'", TextView.class);
    target.sell1Price = finder.findRequiredViewAsType(source, R.id.sell1Price, "field 'sell1Price'", TextView.class);
    target.sell1Amount = finder.findRequiredViewAsType(source, R.id.sell1Amount, "field 'sell1Amount'", TextView.class);
    target.buy1Price = finder.findRequiredViewAsType(source, R.id.buy1Price, "field 'buy1Price'", TextView.class);
    target.buy1Amount = finder.findRequiredViewAsType(source, R.id.buy1Amount, "field 'buy1Amount'", TextView.class);
    target.buy2Price = finder.findRequiredViewAsType(source, R.id.buy2Price, "field 'buy2Price'", TextView.class);
    target.buy2Amount = finder.findRequiredViewAsType(source, R.id.buy2Amount, "field 'buy2Amount'", TextView.class);
    target.buy3Price = finder.findRequiredViewAsType(source, R.id.buy3Price, "field 'buy3Price'", TextView.class);
    target.buy3Amount = finder.findRequiredViewAsType(source, R.id.buy3Amount, "field 'buy3Amount'", TextView.class);
    target.buy4Price = finder.findRequiredViewAsType(source, R.id.buy4Price, "field 'buy4Price'", TextView.class);
    target.buy4Amount = finder.findRequiredViewAsType(source, R.id.buy4Amount, "field 'buy4Amount'", TextView.class);
    target.buy5Price = finder.findRequiredViewAsType(source, R.id.buy5Price, "field 'buy5Price'", TextView.class);
    target.buy5Amount = finder.findRequiredViewAsType(source, R.id.buy5Amount, "field 'buy5Amount'", TextView.class);
    target.ll_pankou = finder.findRequiredViewAsType(source, R.id.pankou, "field 'll_pankou'", LinearLayout.class);
    target.mMyChartsView = finder.findRequiredViewAsType(source, R.id.my_charts_view, "field 'mMyChartsView'", KChartsView.class);
    // The indicator tabs for VOL, MACD, KDJ, RSI, BOLL and WR are plain TextViews held inside the
    // technicalindex LinearLayout bound below.
    target.tv_vol = finder.findRequiredViewAsType(source, R.id.vol, "field 'tv_vol'", TextView.class);
    target.tv_macd = finder.findRequiredViewAsType(source, R.id.macd, "field 'tv_macd'", TextView.class);
    target.tv_kdj = finder.findRequiredViewAsType(source, R.id.kdj, "field 'tv_kdj'", TextView.class);
    target.tv_rsi = finder.findRequiredViewAsType(source, R.id.rsi, "field 'tv_rsi'", TextView.class);
    target.tv_boll = finder.findRequiredViewAsType(source, R.id.boll, "field 'tv_boll'", TextView.class);
    target.tv_wr = finder.findRequiredViewAsType(source, R.id.wr, "field 'tv_wr'", TextView.class);
    target.ll_technicalindex = finder.findRequiredViewAsType(source, R.id.technicalindex, "field 'll_technicalindex'", LinearLayout.class);
    // The plus and subtract buttons are only assigned to fields here; no click listeners are
    // attached in this class.
    target.btm_plus = finder.findRequiredViewAsType(source, R.id.id_bt_plus, "field 'btm_plus'", Button.class);
    target.btm_subtract = finder.findRequiredViewAsType(source, R.id.id_bt_subtract, "field 'btm_subtract'", Button.class);
    target.ll_bt = finder.findRequiredViewAsType(source, R.id.id_bt_ll, "field 'll_bt'", LinearLayout.class);
    target.rl_guide = finder.findRequiredViewAsType(source, R.id.id_guide_rl, "field 'rl_guide'", RelativeLayout.class);
    target.rl_shadow = finder.findRequiredViewAsType(source, R.id.shadow, "field 'rl_shadow'", RelativeLayout.class);
  }

  /**
   * Reads the field into a local first so that the null check and all the clears act on the same
   * reference.
   */
  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran. The method throws IllegalStateException then, so a
    // double unbind is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor set is cleared, in the same order, so the activity keeps no
    // references to the views after unbinding. Any field added to the constructor must also be
    // cleared here.
    target.tv_stockName = null;
    target.tv_stockSymbol = null;
    target.ll_stockBaseInfo = null;
    target.tv_price = null;
    target.tv_range = null;
    target.tv_stopSign = null;
    target.tv_high = null;
    target.tv_openToday = null;
    target.tv_totalVolumeLabel = null;
    target.tv_totalVolume = null;
    target.tv_low = null;
    target.tv_closeYesterday = null;
    target.tv_totalAmountLabel = null;
    target.tv_totalAmount = null;
    target.tv_back = null;
    target.tv_fenshi = null;
    target.tv_kDaily = null;
    target.tv_kWeekly = null;
    target.tv_kMonthly = null;
    target.mMyFenshiView = null;
    target.sell5Price = null;
    target.sell5Amount = null;
    target.sell4Price = null;
    target.sell4Amount = null;
    target.sell3Price = null;
    target.sell3Amount = null;
    target.sell2Price = null;
    target.sell2Amount = null;
    target.sell1Price = null;
    target.sell1Amount = null;
    target.buy1Price = null;
    target.buy1Amount = null;
    target.buy2Price = null;
    target.buy2Amount = null;
    target.buy3Price = null;
    target.buy3Amount = null;
    target.buy4Price = null;
    target.buy4Amount = null;
    target.buy5Price = null;
    target.buy5Amount = null;
    target.ll_pankou = null;
    target.mMyChartsView = null;
    target.tv_vol = null;
    target.tv_macd = null;
    target.tv_kdj = null;
    target.tv_rsi = null;
    target.tv_boll = null;
    target.tv_wr = null;
    target.ll_technicalindex = null;
    target.btm_plus = null;
    target.btm_subtract = null;
    target.ll_bt = null;
    target.rl_guide = null;
    target.rl_shadow = null;

    // Clearing target last is what makes a later unbind() call fail the null check above.
    this.target = null;
  }
}
