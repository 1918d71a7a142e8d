/*
 * Binds thirteen views of the stock detail screen to fields of a StockDetailActivity and clears
 * them again. The constructor resolves each id in source with a required, typed lookup. unbind
 * nulls the same thirteen fields and then its own target, so the activity stops holding the views.
 * Both methods must name the same fields, or a field left out of unbind would keep its view.
 */
package torritec.com.easestock.ui.activity;

import android.support.design.widget.TabLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;
import torritec.com.easestock.widget.NoScrollViewPager;

public class StockDetailActivity_ViewBinding<T extends StockDetailActivity> implements Unbinder {
    protected T target;

    /**
     * A missing id or a view of the wrong class throws here, naming the field from the quoted
     * text; the viewpager id must hold a NoScrollViewPager and tabs_bottom_bar a TabLayout.
     */
    public StockDetailActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.buttonBack = finder.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageView.class);
        target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
        target.stockName = finder.findRequiredViewAsType(source, R.id.stock_name, "field 'stockName'", TextView.class);
        target.stockSymbol = finder.findRequiredViewAsType(source, R.id.stock_symbol, "field 'stockSymbol'", TextView.class);
        target.stockNameLl = finder.findRequiredViewAsType(source, R.id.stock_name_ll, "field 'stockNameLl'", LinearLayout.class);
        // The id name differs from the field name here and for two more fields: R.id.share fills
        // iv_option, R.id.menu fills ll_menu and R.id.shadow fills ll_shadow.
        target.iv_option = finder.findRequiredViewAsType(source, R.id.share, "field 'iv_option'", ImageView.class);
        target.mViewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
        target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tabs_bottom_bar, "field 'mTabLayout'", TabLayout.class);
        target.txtAddselect = finder.findRequiredViewAsType(source, R.id.txt_addselect, "field 'txtAddselect'", TextView.class);
        target.ll_menu = finder.findRequiredViewAsType(source, R.id.menu, "field 'll_menu'", LinearLayout.class);
        target.llSwitchLeft = finder.findRequiredViewAsType(source, R.id.ll_switch_left, "field 'llSwitchLeft'", LinearLayout.class);
        target.llSwitchRight = finder.findRequiredViewAsType(source, R.id.ll_switch_right, "field 'llSwitchRight'", LinearLayout.class);
        target.ll_shadow = finder.findRequiredViewAsType(source, R.id.shadow, "field 'll_shadow'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target becomes null only at the end of unbind, so this check turns a repeated unbind
        // into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.buttonBack = null;
        target.back = null;
        target.stockName = null;
        target.stockSymbol = null;
        target.stockNameLl = null;
        target.iv_option = null;
        target.mViewpager = null;
        target.mTabLayout = null;
        target.txtAddselect = null;
        target.ll_menu = null;
        target.llSwitchLeft = null;
        target.llSwitchRight = null;
        target.ll_shadow = null;

        this.target = null;
    }
}
