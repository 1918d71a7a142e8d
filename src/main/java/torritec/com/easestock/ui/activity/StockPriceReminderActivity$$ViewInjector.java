/*
 * Binds the reminder activity's views through Butter Knife. inject looks up each required view by
 * resource id in the given source, casts it to the field's widget type and stores it on the
 * target. It also attaches two click listeners: the title bar's right text forwards to the submit
 * handler, and the back button, which has no field, forwards to the back handler. inject must run
 * after the layout is set and before the activity touches any field. reset nulls the same fields
 * afterwards.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class StockPriceReminderActivity$$ViewInjector<T extends StockPriceReminderActivity> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        target.mTextTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"),
                R.id.text_title, "field 'mTextTitle'");
        // This view backs both a field and a click binding, so it is looked up once into a local
        // and used for the cast and the listener; its description names both uses.
        final View view = finder.findRequiredView(source, R.id.button_title_bar_right_text,
                "field 'mButtonTitleBarRightText' and method 'onSubmitButtonClicked'");
        target.mButtonTitleBarRightText = (TextView) finder.castView(view, R.id.button_title_bar_right_text,
                "field 'mButtonTitleBarRightText'");
        view.setOnClickListener(new StockPriceReminderActivity$$ViewInjector$1(this, target));
        target.mTextStockSymbol = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_stock_symbol,
                "field 'mTextStockSymbol'"), R.id.text_stock_symbol, "field 'mTextStockSymbol'");
        target.mTextStockName = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_stock_name,
                "field 'mTextStockName'"), R.id.text_stock_name, "field 'mTextStockName'");
        target.mTextStockPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_stock_price,
                "field 'mTextStockPrice'"), R.id.text_stock_price, "field 'mTextStockPrice'");
        target.mTextStockRatio = (TextView) finder.castView(finder.findRequiredView(source, R.id.text_stock_ratio,
                "field 'mTextStockRatio'"), R.id.text_stock_ratio, "field 'mTextStockRatio'");
        target.mSwitchStockPriceReminder = (Switch) finder.castView(finder.findRequiredView(source,
                R.id.switch_stock_price_reminder, "field 'mSwitchStockPriceReminder'"),
                R.id.switch_stock_price_reminder, "field 'mSwitchStockPriceReminder'");
        target.mInputStockTargetRisePrice = (EditText) finder.castView(finder.findRequiredView(source,
                R.id.input_stock_target_rise_price, "field 'mInputStockTargetRisePrice'"),
                R.id.input_stock_target_rise_price, "field 'mInputStockTargetRisePrice'");
        target.mInputStockTargetFallPrice = (EditText) finder.castView(finder.findRequiredView(source,
                R.id.input_stock_target_fall_price, "field 'mInputStockTargetFallPrice'"),
                R.id.input_stock_target_fall_price, "field 'mInputStockTargetFallPrice'");
        target.mInputStockTargetPriceChangeRatio = (EditText) finder.castView(finder.findRequiredView(source,
                R.id.input_stock_target_price_change_ratio, "field 'mInputStockTargetPriceChangeRatio'"),
                R.id.input_stock_target_price_change_ratio, "field 'mInputStockTargetPriceChangeRatio'");
        target.mRegionStockInfo = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.region_stock_info,
                "field 'mRegionStockInfo'"), R.id.region_stock_info, "field 'mRegionStockInfo'");
        (finder.findRequiredView(source, R.id.button_back, "method 'onBackButtonClicked'"))
                .setOnClickListener(new StockPriceReminderActivity$$ViewInjector$2(this, target));
    }
    
    @Override
    public void reset(final T t) {
        t.mTextTitle = null;
        t.mButtonTitleBarRightText = null;
        t.mTextStockSymbol = null;
        t.mTextStockName = null;
        t.mTextStockPrice = null;
        t.mTextStockRatio = null;
        t.mSwitchStockPriceReminder = null;
        t.mInputStockTargetRisePrice = null;
        t.mInputStockTargetFallPrice = null;
        t.mInputStockTargetPriceChangeRatio = null;
        t.mRegionStockInfo = null;
    }
}
