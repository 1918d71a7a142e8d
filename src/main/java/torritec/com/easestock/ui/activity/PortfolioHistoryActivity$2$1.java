/*
 * Expandable list adapter over a list of portfolio history records. Each record is a group that
 * shows its transfer time, and each stock in the record's stock list is a child row. Every group
 * and child lookup indexes straight into the shared historyList, so positions must be within that
 * list and within each record's stock list. Views are inflated through the owning activity's
 * inflater and reused when the list passes one back. Each child row gets a click listener for the
 * detail screen and a colored action label. The last row of a group also shows the record's
 * remaining proportion and reason.
 */
package torritec.com.easestock.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.ProtfolioHistoryVO;
import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.util.StringUtil;

class PortfolioHistoryActivity$2$1 extends BaseExpandableListAdapter
{

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return getHistoryChild(groupPosition, childPosition);
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return getHistoryGroup(groupPosition);
    }

    @Override
    public int getGroupCount()
    {
        // There is one group per history record in the list passed to the constructor.
        return historyList.size();
    }

    public ProtfolioHistoryVO getHistoryGroup(int groupPosition)
    {
        return (ProtfolioHistoryVO)historyList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        // Group ids are the positions themselves, so group 2 has id 2.
        return (long)groupPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // The child count is the size of the record's stock list, read fresh on every call. A
        // record whose stock list is null would throw here.
        return ((ProtfolioHistoryVO)historyList.get(groupPosition)).getStockList().size();
    }

    public StockListVO getHistoryChild(int groupPosition, int childPosition)
    {
        return ((ProtfolioHistoryVO)historyList.get(groupPosition)).getStockList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Child ids repeat across groups: child 0 of every group has id 0.
        return (long)childPosition;
    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        ProtfolioHistoryVO history = getHistoryGroup(groupPosition);
        // A recycled view is reused when one is given. Otherwise the group layout is inflated
        // without attaching it, because the list attaches the returned view itself.
        if(convertView == null)
            convertView = callback.activity.inflater.inflate(R.layout.item_portfolio_history_group, parent, false);
        TextView textTradingDay = (TextView)convertView.findViewById(R.id.text_datetime);
        textTradingDay.setText(StringUtil.formatDashDateTime(history.getTransferDateTime()));
        final TextView textExpand = (TextView)convertView.findViewById(R.id.text_expand);
        final LinearLayout bannerLayout = (LinearLayout)convertView.findViewById(R.id.banner);
        // The banner shows only on the expanded group.
        if(isExpanded)
        {
            // Each branch sets both the toggle text and the banner visibility, so a recycled
            // header from a group in the other state is fully reset.
            textExpand.setText(callback.activity.getResources().getText(R.string.close));
            bannerLayout.setVisibility(View.VISIBLE);
        } else
        {
            textExpand.setText(callback.activity.getResources().getText(R.string.expand));
            bannerLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void onGroupExpanded(int groupPosition)
    {
        super.onGroupExpanded(groupPosition);
        // Selecting the opened group scrolls its header into view. Together with the expand
        // listener, this keeps the one open group on screen.
        callback.activity.expandableListView.setSelectedGroup(groupPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup)
    {
        final StockListVO stock = getHistoryChild(groupPosition, childPosition);
        if(view == null)
            view = callback.activity.inflater.inflate(R.layout.item_portfolio_history_child, viewGroup, false);
        // A new listener is made on every bind, so a recycled row opens the stock it now shows and
        // not the one it was first built for.
        view.setOnClickListener(new PortfolioHistoryActivity$2$1$1(this, stock));
        TextView textStockName = (TextView)view.findViewById(R.id.text_stock_name);
        textStockName.setText(stock.getName());
        TextView textStockSymbol = (TextView)view.findViewById(R.id.text_stock_symbol);
        textStockSymbol.setText(stock.getSymbol());
        TextView textStockBuyprice = (TextView)view.findViewById(R.id.text_stock_buy_price);
        textStockBuyprice.setText(stock.getPrice());
        textStockBuyprice.setGravity(Gravity.RIGHT);
        View regionBelowLastStock = view.findViewById(R.id.region_below_last_stock);
        TextView textStockSrcProportion = (TextView)view.findViewById(R.id.text_stock_source_proportion);
        textStockSrcProportion.setText(StringUtil.formatPercentString(stock.getSrcProportion()));
        TextView textStockTgtProportion = (TextView)view.findViewById(R.id.text_stock_target_proportion);
        textStockTgtProportion.setText(StringUtil.formatPercentString(stock.getTgtProportion()));
        // The proportions, the allowed range and the difference are compared as doubles below.
        Double srcProportion = Double.valueOf(stock.getSrcProportion());
        Double tgtProportion = Double.valueOf(stock.getTgtProportion());
        Double allowPercent = Double.valueOf(stock.getAllowRange());
        TextView textStockProportionActionName = (TextView)view.findViewById(R.id.text_stock_proportion_action_name);
        Double permillage = Double.valueOf(stock.getProportionDiff());
        // Only the size of the difference is tested against the allowed range. Its sign alone
        // chooses between increase and decrease.
        Double permillage_A = Double.valueOf(Math.abs(permillage.doubleValue()));
        // Pick action label and color from how the proportion changed relative to the allowed range
        if(srcProportion.doubleValue() == 0.0D && permillage_A.doubleValue() > allowPercent.doubleValue())
        {
            // The branches are tested in order, and the first match wins. Example: source 0,
            // difference 0.1 and range 0.02 land here as create, in the positive color. This holds
            // even when the target is also 0.
            int priceColorResId = callback.activity.getResources().getColor(R.color.price_positive);
            textStockTgtProportion.setTextColor(priceColorResId);
            textStockProportionActionName.setText(R.string.stock_action_create);
            textStockProportionActionName.setTextColor(priceColorResId);
        } else
        if(tgtProportion.doubleValue() == 0.0D && permillage_A.doubleValue() > allowPercent.doubleValue())
        {
            // A zero target with a difference beyond the range is labelled clear, in the negative
            // color. A row with a zero source never reaches this branch, because the create branch
            // above takes it first.
            int priceColorResId = callback.activity.getResources().getColor(R.color.price_negative);
            textStockTgtProportion.setTextColor(priceColorResId);
            textStockProportionActionName.setText(R.string.stock_action_clear);
            textStockProportionActionName.setTextColor(priceColorResId);
        } else
        if(permillage.doubleValue() > 0.0D && permillage_A.doubleValue() > allowPercent.doubleValue())
        {
            // Example: a difference of 0.05 against a range of 0.02 is labelled increase, in the
            // positive color.
            int priceColorResId = callback.activity.getResources().getColor(R.color.price_positive);
            textStockTgtProportion.setTextColor(priceColorResId);
            textStockProportionActionName.setText(R.string.stock_action_increase);
            textStockProportionActionName.setTextColor(priceColorResId);
        } else
        if(permillage.doubleValue() < 0.0D && permillage_A.doubleValue() > allowPercent.doubleValue())
        {
            // Example: a difference of -0.05 against a range of 0.02 is labelled decrease, in the
            // negative color.
            int priceColorResId = callback.activity.getResources().getColor(R.color.price_negative);
            textStockTgtProportion.setTextColor(priceColorResId);
            textStockProportionActionName.setText(R.string.stock_action_decrease);
            textStockProportionActionName.setTextColor(priceColorResId);
        } else
        if(permillage_A.doubleValue() <= allowPercent.doubleValue())
        {
            // A difference within the range, including one exactly equal to it, is labelled
            // maintain in the base color. If no branch matches, for example when a value is NaN,
            // the label and colors keep whatever the recycled view last showed.
            int priceColorResId = callback.activity.getResources().getColor(R.color.price_base);
            textStockTgtProportion.setTextColor(priceColorResId);
            textStockProportionActionName.setText(R.string.stock_action_maintain);
            textStockProportionActionName.setTextColor(priceColorResId);
        }
        // Only the last child carries the group's footer, so the remaining proportion and reason
        // appear once per group, under its final stock.
        if(isLastChild)
        {
            regionBelowLastStock.setVisibility(View.VISIBLE);
            ProtfolioHistoryVO history = getHistoryGroup(groupPosition);
            TextView textRemainProportion = (TextView)regionBelowLastStock.findViewById(R.id.text_portfolio_remain_proportion);
            textRemainProportion.setText(StringUtil.formatPercentString(history.getMoneyRate()));
            TextView textReason = (TextView)regionBelowLastStock.findViewById(R.id.text_portfolio_reallocation_reason);
            textReason.setText(history.getTransferReason());
        } else
        {
            // Hiding the footer on other rows also clears it from a recycled view that was last
            // used as a final row.
            regionBelowLastStock.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

    /**
     * The outer request callback, used only to reach the activity's inflater, resources and list
     * view.
     */
    final PortfolioHistoryActivity$2 callback;
    /**
     * A raw list of ProtfolioHistoryVO records; every lookup casts its elements to that type.
     */
    final List historyList;

    PortfolioHistoryActivity$2$1(PortfolioHistoryActivity$2 callback, List historyList)
    {
        this.callback = callback;
        this.historyList = historyList;
    }
}
