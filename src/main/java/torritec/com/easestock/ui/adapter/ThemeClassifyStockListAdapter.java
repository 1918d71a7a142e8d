/*
 * Shows one card per classify group: a group name above a table with two rows per stock, a data
 * row and a thin divider. onCreateViewHolder inflates the card and caches its header and table in
 * a StockViewHolder. onBindViewHolder empties that table and builds every row in code from the
 * group's stock list. Each row shows a badge coloured by the sign of the change range. Tapping a
 * row opens StockDetailActivity for that stock. The list can be null, which shows nothing.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ClassifyStockListVO;
import torritec.com.easestock.VO.StockListVO;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;

public class ThemeClassifyStockListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Can be null; getItemCount then reports zero groups and nothing is bound.
     */
    private List<ClassifyStockListVO> classifyList;
    /**
     * Used both as the Context for views built in code and to launch the detail screen.
     */
    public Activity activity;
    private MyAppContext appContext;


    public ThemeClassifyStockListAdapter(MyAppContext appContext, List<ClassifyStockListVO> classifyList,Activity activity) {
        this.appContext = appContext;
        this.classifyList = classifyList;
        this.activity = activity;
    }

    /**
     * Only swaps the reference; nothing here notifies the RecyclerView, so the caller must trigger
     * a refresh for the new data to appear.
     */
    public void setClassifyList(List<ClassifyStockListVO> classifyList) {
        this.classifyList = classifyList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.theme_classfity_stock_list, viewGroup, false);
        return new StockViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        // The cast holds because onCreateViewHolder only ever returns StockViewHolder.
        final StockViewHolder stockViewHolder = (StockViewHolder) viewHolder;
        // Copied onto the holder so the row click listeners, which capture the holder, can reach
        // the activity.
        stockViewHolder.appContext = appContext;
        stockViewHolder.activity = activity;

        ClassifyStockListVO classifyStockListVO = classifyList.get(index);
        stockViewHolder.classifyNameView.setText(classifyStockListVO.getStockClassifyName());
        // clear rows left over from a recycled view
        final int num = stockViewHolder.stockTable.getChildCount();
        if(num > 0){
            // Removing from the highest index down keeps the remaining indices valid: with num = 4
            // this removes children 3, 2, 1, then 0.
            for(int i = num;i > 0; i--){
                stockViewHolder.stockTable.removeViewAt(i - 1);
            }
        }

        final List<StockListVO> stockList = classifyStockListVO.getStockList();

        // A null or empty stock list leaves the table empty after the clearing above, so only the
        // group name shows.
        if((stockList != null) && (stockList.size() > 0)){
            for(int i =0;i< stockList.size();i++){
                final StockListVO stock = stockList.get(i);

                // Every bind creates fresh views for each stock; nothing from earlier binds is
                // reused.
                TableRow tr = new TableRow(activity);
                LinearLayout il = new LinearLayout(activity);
                il.setOrientation(LinearLayout.VERTICAL);
                il.setGravity(Gravity.TOP|Gravity.LEFT);

                ImageView imgView = new ImageView(activity);
                imgView.setPadding(0,10,0,0);
                LinearLayout nl = new LinearLayout(activity);
                nl.setOrientation(LinearLayout.VERTICAL);
                nl.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
                TextView stockNameView = new TextView(activity);
                TextView symbolView = new TextView(activity);
                LinearLayout cl = new LinearLayout(activity);
                cl.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
                TextView currentView = new TextView(stockViewHolder.appContext);
                LinearLayout rl = new LinearLayout(activity);
                rl.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
                TextView rangeView = new TextView(activity);
                rangeView.setGravity(Gravity.CENTER);

                TableRow dividerRow = new TableRow(activity);
                TextView lineText = new TextView(activity);

                il.addView(imgView);
                nl.addView(stockNameView);
                nl.addView(symbolView);
                cl.addView(currentView);
                // A fixed 65dp width makes the range badges the same size on every row.
                rl.addView(rangeView,new TableRow.LayoutParams(
                                    ActivityUtil.dpToPx(appContext, 65f),
                                    LinearLayout.LayoutParams.WRAP_CONTENT));

                // Only a flag of exactly 1 sets the icon; otherwise the image stays empty but its
                // 15dp column is still kept.
                if (stock.getRecommend() == 1) {
                    imgView.setImageResource(R.drawable.recommend);
                }

                // Columns are icon 15dp, name and symbol 150dp, and current value 64dp, with the
                // range filling the rest; each data row is 43dp high.
                tr.addView(il, new TableRow.LayoutParams(
                        ActivityUtil.dpToPx(stockViewHolder.appContext, 15f),
                        ActivityUtil.dpToPx(stockViewHolder.appContext, 43f)));
                tr.addView(nl, new TableRow.LayoutParams(
                        ActivityUtil.dpToPx(stockViewHolder.appContext, 150f),
                        ActivityUtil.dpToPx(stockViewHolder.appContext, 43f)));
                tr.addView(cl, new TableRow.LayoutParams(
                        ActivityUtil.dpToPx(stockViewHolder.appContext, 64f),
                        ActivityUtil.dpToPx(stockViewHolder.appContext, 43f)));
                TableRow.LayoutParams rangeParams = new TableRow.LayoutParams(
                        TableRow.LayoutParams.FILL_PARENT,
                        TableRow.LayoutParams.WRAP_CONTENT);
                rangeParams.gravity = Gravity.CENTER_VERTICAL;
                tr.addView(rl,rangeParams);

                TableRow.LayoutParams dividerParams = new TableRow.LayoutParams(
                        TableRow.LayoutParams.FILL_PARENT,
                        ActivityUtil.dpToPx(stockViewHolder.appContext,0.5f));
                // Spanning all four columns and indenting 15dp starts the divider under the name
                // column rather than under the icon.
                dividerParams.span = 4;
                dividerParams.setMargins(ActivityUtil.dpToPx(stockViewHolder.appContext,15f),0,0,0);
                dividerRow.addView(lineText,dividerParams);

                // Zero-based column 2 is the current-value column, which absorbs any extra width.
                // Repeating this call on every iteration has the same effect as calling it once.
                stockViewHolder.stockTable.setColumnStretchable(2,true);
                stockViewHolder.stockTable.addView(tr);
                stockViewHolder.stockTable.addView(dividerRow);

                stockNameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                stockNameView.setTextColor(Color.parseColor("#5c6165"));
                stockNameView.setText(stock.getStockName());

                symbolView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                symbolView.setTextColor(Color.parseColor("#5c6165"));
                symbolView.setText(stock.getSymbol());

                currentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
                currentView.setTextColor(Color.parseColor("#5c6165"));
                currentView.setText(stock.getCurrent());

                // Only the sign of this parsed value picks the badge colour; the value is also
                // what the badge shows as a signed percent.
                double rangeValue = Double.valueOf(stock.getRange());

                // Positive is red and negative is green. For example, 1.5 gives bg_red and -0.8
                // gives bg_green. Exactly zero gives gray.
                if (rangeValue > 0) rangeView.setBackgroundResource(R.drawable.bg_red);
                if (rangeValue < 0) rangeView.setBackgroundResource(R.drawable.bg_green);
                if (rangeValue == 0) rangeView.setBackgroundResource(R.drawable.bg_gray);

                // Suspension is checked first. If both the suspension and delist flags are 1, the
                // stop text wins. The badge colour still follows the range either way.
                if(stock.getSuspensionInd() == 1){
                    rangeView.setText(stockViewHolder.appContext.getString(R.string.stop_text));
                }else{
                    if (stock.getIsDelist() == 1) rangeView.setText(stockViewHolder.appContext.getString(R.string.quit_text));
                    else rangeView.setText(StringUtil.formatSignedPercent(rangeValue));
                }

                rangeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                rangeView.setTextColor(Color.parseColor("#FFFFFF"));

                // lineText has no text; its 0.5dp height and grey background are what draw the
                // divider.
                lineText.setBackgroundColor(Color.parseColor("#dddddd"));

                tr.setClickable(true);
                // The listener captures this iteration's final stock, so each row opens its own
                // stock.
                tr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(stockViewHolder.activity, StockDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("stockId",stock.getStockId());
                        intent.putExtras(bundle);
                        // Request code 1 means the detail screen's result returns to this
                        // activity's onActivityResult.
                        stockViewHolder.activity.startActivityForResult(intent, 1);
                    }
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        return classifyList ==null?0:classifyList.size();
    }

    /**
     * Besides the two views found once here, it carries the context and activity assigned on each
     * bind.
     */
    public static class StockViewHolder extends RecyclerView.ViewHolder {

        public TextView classifyNameView;
        public TableLayout stockTable;
        public MyAppContext appContext;
        public Activity activity;

        public StockViewHolder(View itemView) {
            super(itemView);
            classifyNameView = (TextView) itemView.findViewById(R.id.classify_name);
            stockTable = (TableLayout) itemView.findViewById(R.id.theme_stock_list_content);
        }
    }
}
