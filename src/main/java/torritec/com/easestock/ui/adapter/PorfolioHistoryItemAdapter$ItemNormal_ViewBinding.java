/*
 * Assigns the stock-row holder's nine view fields from a source by id and nulls them all again on
 * unbind. findRequiredViewAsType both finds and casts each view, and its description string names
 * the holder field, which ButterKnife puts in the error it raises when the id is absent or the
 * view has the wrong type. The two divider views are fetched with findRequiredView and no cast,
 * because the holder declares them as plain View.
 */
package torritec.com.easestock.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import torritec.com.easestock.R;

public class PorfolioHistoryItemAdapter$ItemNormal_ViewBinding<T extends PorfolioHistoryItemAdapter.ItemNormal> implements Unbinder {
    protected T target;

    public PorfolioHistoryItemAdapter$ItemNormal_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.tv_stockName = finder.findRequiredViewAsType(source, R.id.stockName, "field 'tv_stockName'", TextView.class);
        target.tv_stockId = finder.findRequiredViewAsType(source, R.id.stockId, "field 'tv_stockId'", TextView.class);
        target.tv_price = finder.findRequiredViewAsType(source, R.id.price, "field 'tv_price'", TextView.class);
        target.tv_source = finder.findRequiredViewAsType(source, R.id.source, "field 'tv_source'", TextView.class);
        target.ll_direction = finder.findRequiredViewAsType(source, R.id.direction, "field 'll_direction'", LinearLayout.class);
        target.tv_tag = finder.findRequiredViewAsType(source, R.id.tag, "field 'tv_tag'", TextView.class);
        target.tv_operation = finder.findRequiredViewAsType(source, R.id.operation, "field 'tv_operation'", TextView.class);
        target.v_normalDivide = finder.findRequiredView(source, R.id.normal_divide, "field 'v_normalDivide'");
        target.v_restStockDivide = finder.findRequiredView(source, R.id.left_stock_divide, "field 'v_restStockDivide'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a repeat unbind; otherwise every field set in the constructor is nulled, then
        // the target itself, so the binding no longer keeps the holder or its views reachable.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.tv_stockName = null;
            target.tv_stockId = null;
            target.tv_price = null;
            target.tv_source = null;
            target.ll_direction = null;
            target.tv_tag = null;
            target.tv_operation = null;
            target.v_normalDivide = null;
            target.v_restStockDivide = null;
            this.target = null;
        }
    }
}
