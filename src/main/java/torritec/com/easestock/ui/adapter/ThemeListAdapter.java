/*
 * Feeds a RecyclerView of stock themes laid out as one summary row, then one sort header row, then
 * one row per theme. The adapter takes three lists from a ThemeFrontVO, either at construction or
 * through setData. getItemCount and getItemViewType turn a position into a row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder copies the data into it.
 * Each view holder keeps the MyAppContext and activity handed over during binding, plus the theme
 * id of what it shows, so a tap can open ThemeDetailActivity for that id. Taps on the header call
 * back into ThemeListActivity to re-sort and move the visible sort arrow.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.SearchStockListVO;
import torritec.com.easestock.VO.ThemeFrontVO;
import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.ui.activity.ThemeListActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;

public class ThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows from position 2 onward, one per entry; null means only the two fixed rows are counted.
     */
    private List<ThemeListVO> themeList;
    /**
     * Fills the three top slots of the summary row; entries past index 2 are never read.
     */
    private List<ThemeListVO> topThemeList;
    /**
     * Fills the three bottom slots of the summary row; as with the top list, only indexes 0 to 2
     * are read.
     */
    private List<ThemeListVO> bottomThemeList;
    /**
     * Source object the three lists are read from; after the lists are taken, nothing else reads
     * it.
     */
    private ThemeFrontVO themeFront;

    private MyAppContext appContext;
    /**
     * Handed to each holder on bind, and used by the header holder to read and change
     * sortDirection and headerImage and to call onSortClicked.
     */
    public ThemeListActivity activity;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; they must stay distinct, because the checks there are plain equality
     * tests.
     */
    private int TYPE_TOP_BOTTOM = 1;
    private int TYPE_HEADER = 2;
    private int TYPE_THEME = 3;


    /**
     * With a null themeFront all three lists stay null, so getItemCount reports just the summary
     * and header rows and every summary slot is skipped on bind.
     */
    public ThemeListAdapter(MyAppContext appContext,ThemeListActivity activity,ThemeFrontVO themeFront) {
        this.appContext = appContext;
        this.activity = activity;
        if (themeFront != null) {
            this.themeFront = themeFront;
            themeList = this.themeFront.getThemeList();
            topThemeList = this.themeFront.getTopThemeList();
            bottomThemeList = this.themeFront.getBottomThemeList();
        }
    }

    /**
     * Replaces the data source; a null argument clears all three lists, giving the same fallbacks
     * as a null constructor argument. Only references change here: the adapter does not notify the
     * RecyclerView itself, so visible rows update only after a notify call reaches it.
     */
    public void setData(ThemeFrontVO themeFront) {
        this.themeFront = themeFront;
        if (this.themeFront != null) {
            themeList = this.themeFront.getThemeList();
            topThemeList = this.themeFront.getTopThemeList();
            bottomThemeList = this.themeFront.getBottomThemeList();
        } else {
            themeList = null;
            topThemeList = null;
            bottomThemeList = null;
        }
    }
    // Position 0 shows the top/bottom themes, position 1 the sort header, the rest the theme list.
    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are answered before themeList is touched, so they work even when
        // themeList is null.
        if(position == 0){
            return TYPE_TOP_BOTTOM;
        }
        else if(position == 1){
            return TYPE_HEADER;
        }
        else if(position < 2 + themeList.size()){
            return TYPE_THEME;
        }
        // A position at or past 2 + size falls back to the summary type; since getItemCount is
        // size + 2, no such position is in range.
        return TYPE_TOP_BOTTOM;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type other than the three codes; each test is a separate if, and only
        // one can match because the codes differ.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_TOP_BOTTOM) {
            // attachToRoot is false so the row takes its layout params from the parent while
            // RecyclerView attaches the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_bottom_theme, parent, false);
             holder = new ThemeTopBottomViewHolder(view);
        }
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_header, parent, false);
            holder = new ThemeHeaderViewHolder(view);
        }
        if (viewType == TYPE_THEME) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_theme_list, parent, false);
            holder = new ThemeViewHolder(view);
        }
        return holder ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Summary row: each of up to three top and three bottom entries fills its own fixed slot.
        // A slot is written only when its list has an entry at that index, so with two top themes
        // the third top slot keeps whatever the layout or an earlier bind left there.
        if (getItemViewType(position) == TYPE_TOP_BOTTOM) {
            ThemeTopBottomViewHolder themeTopBottomViewHolder = (ThemeTopBottomViewHolder)holder;
            // The holder needs these before any tap, because its slot click listeners read
            // activity to launch the detail screen.
            themeTopBottomViewHolder.appContext = appContext;
            themeTopBottomViewHolder.activity = activity;
            if(topThemeList != null && topThemeList.size() > 0) {
                themeTopBottomViewHolder.top1ThemeTitle.setText(topThemeList.get(0).getThemeTitle());
                // The daily range text and its colour both come from the theme's index brief; the
                // colour helper gets "0" as the value to compare the range against.
                themeTopBottomViewHolder.top1DailyRange.setText(StringUtil.formatSignedPercentString(topThemeList.get(0).getIndexBrief().getDailyIncomeRange()));
                themeTopBottomViewHolder.top1DailyRange.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", topThemeList.get(0).getIndexBrief().getDailyIncomeRange()));
                // Comment count with the R.string.ge suffix appended, so a count of 12 becomes
                // "12" followed by that string.
                themeTopBottomViewHolder.top1ThemeReview.setText(String.valueOf(topThemeList.get(0).getCommentCount())+activity.getResources().getString(R.string.ge));
                SearchStockListVO stock = topThemeList.get(0).getRecommendStock();
                // A theme without a recommended stock leaves the stock name, price and range views
                // as they were.
                if(stock!=null){
                    themeTopBottomViewHolder.top1StockName.setText(stock.getName());
                    themeTopBottomViewHolder.top1StockCurrent.setText(stock.getCurrent());
                    // The price colour is set from the range before the state checks, so the
                    // colour stays even when the price view is then hidden.
                    themeTopBottomViewHolder.top1StockCurrent.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", stock.getRange()));
                    // Suspension is tested first, so a stock flagged as both suspended and
                    // delisted shows the stop text. Only in the normal case is the price shown and
                    // the signed range wrapped in brackets, as "(" + formatted range + ")".
                    if (stock.getSuspensionInd() == 1) {
                        themeTopBottomViewHolder.top1StockCurrent.setVisibility(View.GONE);
                        themeTopBottomViewHolder.top1StockRange.setText(activity.getResources().getString(R.string.stop_text));
                        themeTopBottomViewHolder.top1StockRange.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                    } else if (stock.getIsDelist() == 1) {
                        themeTopBottomViewHolder.top1StockCurrent.setVisibility(View.GONE);
                        themeTopBottomViewHolder.top1StockRange.setText(activity.getResources().getString(R.string.quit_text));
                        themeTopBottomViewHolder.top1StockRange.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                    } else {
                        // Set back to VISIBLE explicitly because a reused holder may have hidden
                        // the price on an earlier bind for a suspended or delisted stock.
                        themeTopBottomViewHolder.top1StockCurrent.setVisibility(View.VISIBLE);
                        themeTopBottomViewHolder.top1StockRange.setText("(" + StringUtil.formatSignedPercentString(stock.getRange()) + ")");
                        themeTopBottomViewHolder.top1StockRange.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", stock.getRange()));
                    }
                }
                // Stored as text for the slot's click listener, which sends it as the themeId
                // extra.
                themeTopBottomViewHolder.top1Id = String.valueOf(topThemeList.get(0).getThemeId());
            }
            // Second top slot: same steps as the first, with index 1 and the top2 views.
            if(topThemeList != null && topThemeList.size() > 1) {
                themeTopBottomViewHolder.top2ThemeTitle.setText(topThemeList.get(1).getThemeTitle());
                themeTopBottomViewHolder.top2DailyRange.setText(StringUtil.formatSignedPercentString(topThemeList.get(1).getIndexBrief().getDailyIncomeRange()));
                themeTopBottomViewHolder.top2DailyRange.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", topThemeList.get(1).getIndexBrief().getDailyIncomeRange()));
                themeTopBottomViewHolder.top2ThemeReview.setText(String.valueOf(topThemeList.get(1).getCommentCount())+activity.getResources().getString(R.string.ge));
                SearchStockListVO stock = topThemeList.get(1).getRecommendStock();
                if(stock!=null){
                    themeTopBottomViewHolder.top2StockName.setText(stock.getName());
                    themeTopBottomViewHolder.top2StockCurrent.setText(stock.getCurrent());
                    themeTopBottomViewHolder.top2StockCurrent.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", stock.getRange()));
                    if (stock.getSuspensionInd() == 1){
                        themeTopBottomViewHolder.top2StockCurrent.setVisibility(View.GONE);
                        themeTopBottomViewHolder.top2StockRange.setText(activity.getResources().getString(R.string.stop_text));
                    }else if(stock.getIsDelist() == 1){
                        themeTopBottomViewHolder.top2StockCurrent.setVisibility(View.GONE);
                        themeTopBottomViewHolder.top2StockRange.setText(activity.getResources().getString(R.string.quit_text));
                        themeTopBottomViewHolder.top2StockRange.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                    }else{
                        themeTopBottomViewHolder.top2StockCurrent.setVisibility(View.VISIBLE);
                        themeTopBottomViewHolder.top2StockRange.setText("("+StringUtil.formatSignedPercentString(stock.getRange())+")");
                        themeTopBottomViewHolder.top2StockRange.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", stock.getRange()));
                    }
                }
                themeTopBottomViewHolder.top2Id = String.valueOf(topThemeList.get(1).getThemeId());
            }
            // Third top slot, index 2; any further top entries are not shown.
            if(topThemeList != null && topThemeList.size() > 2) {
                themeTopBottomViewHolder.top3ThemeTitle.setText(topThemeList.get(2).getThemeTitle());
                themeTopBottomViewHolder.top3DailyRange.setText(StringUtil.formatSignedPercentString(topThemeList.get(2).getIndexBrief().getDailyIncomeRange()));
                themeTopBottomViewHolder.top3DailyRange.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", topThemeList.get(2).getIndexBrief().getDailyIncomeRange()));
                themeTopBottomViewHolder.top3ThemeReview.setText(String.valueOf(topThemeList.get(2).getCommentCount())+activity.getResources().getString(R.string.ge));
                SearchStockListVO stock = topThemeList.get(2).getRecommendStock();
                if(stock!=null){
                    themeTopBottomViewHolder.top3StockName.setText(stock.getName());
                    themeTopBottomViewHolder.top3StockCurrent.setText(stock.getCurrent());
                    themeTopBottomViewHolder.top3StockCurrent.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", stock.getRange()));
                    if (stock.getSuspensionInd() == 1){
                        themeTopBottomViewHolder.top3StockCurrent.setVisibility(View.GONE);
                        themeTopBottomViewHolder.top3StockRange.setText(activity.getResources().getString(R.string.stop_text));
                    }else if(stock.getIsDelist() == 1){
                        themeTopBottomViewHolder.top3StockCurrent.setVisibility(View.GONE);
                        themeTopBottomViewHolder.top3StockRange.setText(activity.getResources().getString(R.string.quit_text));
                        themeTopBottomViewHolder.top3StockRange.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                    }else{
                        themeTopBottomViewHolder.top3StockCurrent.setVisibility(View.VISIBLE);
                        themeTopBottomViewHolder.top3StockRange.setText("("+StringUtil.formatSignedPercentString(stock.getRange())+")");
                        themeTopBottomViewHolder.top3StockRange.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", stock.getRange()));
                    }
                }
                themeTopBottomViewHolder.top3Id = String.valueOf(topThemeList.get(2).getThemeId());
            }
            // Bottom slots mirror the top ones, reading bottomThemeList at indexes 0, 1 and 2 and
            // writing the bottom1 to bottom3 views and ids.
            if(bottomThemeList != null && bottomThemeList.size() > 0) {
                themeTopBottomViewHolder.bottom1ThemeTitle.setText(bottomThemeList.get(0).getThemeTitle());
                themeTopBottomViewHolder.bottom1DailyRange.setText(StringUtil.formatSignedPercentString(bottomThemeList.get(0).getIndexBrief().getDailyIncomeRange()));
                themeTopBottomViewHolder.bottom1DailyRange.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", bottomThemeList.get(0).getIndexBrief().getDailyIncomeRange()));
                themeTopBottomViewHolder.bottom1ThemeReview.setText(String.valueOf(bottomThemeList.get(0).getCommentCount())+activity.getResources().getString(R.string.ge));
                SearchStockListVO stock = bottomThemeList.get(0).getRecommendStock();
                if(stock!=null){
                    themeTopBottomViewHolder.bottom1StockName.setText(stock.getName());
                    themeTopBottomViewHolder.bottom1StockCurrent.setText(stock.getCurrent());
                    themeTopBottomViewHolder.bottom1StockCurrent.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", stock.getRange()));
                    if (stock.getSuspensionInd() == 1){
                        themeTopBottomViewHolder.bottom1StockCurrent.setVisibility(View.GONE);
                        themeTopBottomViewHolder.bottom1StockRange.setText(activity.getResources().getString(R.string.stop_text));
                    }else if(stock.getIsDelist() == 1){
                        themeTopBottomViewHolder.bottom1StockCurrent.setVisibility(View.GONE);
                        themeTopBottomViewHolder.bottom1StockRange.setText(activity.getResources().getString(R.string.quit_text));
                        themeTopBottomViewHolder.bottom1StockRange.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                    }else{
                        themeTopBottomViewHolder.bottom1StockCurrent.setVisibility(View.VISIBLE);
                        themeTopBottomViewHolder.bottom1StockRange.setText("("+StringUtil.formatSignedPercentString(stock.getRange())+")");
                        themeTopBottomViewHolder.bottom1StockRange.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", stock.getRange()));
                    }
                }
                themeTopBottomViewHolder.bottom1Id = String.valueOf(bottomThemeList.get(0).getThemeId());
            }
            // Second bottom slot, index 1.
            if(bottomThemeList != null && bottomThemeList.size() > 1) {
                themeTopBottomViewHolder.bottom2ThemeTitle.setText(bottomThemeList.get(1).getThemeTitle());
                themeTopBottomViewHolder.bottom2DailyRange.setText(StringUtil.formatSignedPercentString(bottomThemeList.get(1).getIndexBrief().getDailyIncomeRange()));
                themeTopBottomViewHolder.bottom2DailyRange.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", bottomThemeList.get(1).getIndexBrief().getDailyIncomeRange()));
                themeTopBottomViewHolder.bottom2ThemeReview.setText(String.valueOf(bottomThemeList.get(1).getCommentCount())+activity.getResources().getString(R.string.ge));
                SearchStockListVO stock = bottomThemeList.get(1).getRecommendStock();
                if(stock!=null){
                    themeTopBottomViewHolder.bottom2StockName.setText(stock.getName());
                    themeTopBottomViewHolder.bottom2StockCurrent.setText(stock.getCurrent());
                    themeTopBottomViewHolder.bottom2StockCurrent.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", stock.getRange()));
                    if (stock.getSuspensionInd() == 1){
                        themeTopBottomViewHolder.bottom2StockCurrent.setVisibility(View.GONE);
                        themeTopBottomViewHolder.bottom2StockRange.setText(activity.getResources().getString(R.string.stop_text));
                    }else if(stock.getIsDelist() == 1){
                        themeTopBottomViewHolder.bottom2StockCurrent.setVisibility(View.GONE);
                        themeTopBottomViewHolder.bottom2StockRange.setText(activity.getResources().getString(R.string.quit_text));
                        themeTopBottomViewHolder.bottom2StockRange.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                    }else{
                        themeTopBottomViewHolder.bottom2StockCurrent.setVisibility(View.VISIBLE);
                        themeTopBottomViewHolder.bottom2StockRange.setText("("+StringUtil.formatSignedPercentString(stock.getRange())+")");
                        themeTopBottomViewHolder.bottom2StockRange.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", stock.getRange()));
                    }
                }
                themeTopBottomViewHolder.bottom2Id = String.valueOf(bottomThemeList.get(1).getThemeId());
            }
            // Third bottom slot, index 2; any further bottom entries are not shown.
            if(bottomThemeList != null && bottomThemeList.size() > 2) {
                themeTopBottomViewHolder.bottom3ThemeTitle.setText(bottomThemeList.get(2).getThemeTitle());
                themeTopBottomViewHolder.bottom3DailyRange.setText(StringUtil.formatSignedPercentString(bottomThemeList.get(2).getIndexBrief().getDailyIncomeRange()));
                themeTopBottomViewHolder.bottom3DailyRange.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", bottomThemeList.get(2).getIndexBrief().getDailyIncomeRange()));
                themeTopBottomViewHolder.bottom3ThemeReview.setText(String.valueOf(bottomThemeList.get(2).getCommentCount())+activity.getResources().getString(R.string.ge));
                SearchStockListVO stock = bottomThemeList.get(2).getRecommendStock();
                if(stock!=null){
                    themeTopBottomViewHolder.bottom3StockName.setText(stock.getName());
                    themeTopBottomViewHolder.bottom3StockCurrent.setText(stock.getCurrent());
                    themeTopBottomViewHolder.bottom3StockCurrent.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", stock.getRange()));
                    if (stock.getSuspensionInd() == 1){
                        themeTopBottomViewHolder.bottom3StockCurrent.setVisibility(View.GONE);
                        themeTopBottomViewHolder.bottom3StockRange.setText(activity.getResources().getString(R.string.stop_text));
                    }else if(stock.getIsDelist() == 1){
                        themeTopBottomViewHolder.bottom3StockCurrent.setVisibility(View.GONE);
                        themeTopBottomViewHolder.bottom3StockRange.setText(activity.getResources().getString(R.string.quit_text));
                        themeTopBottomViewHolder.bottom3StockRange.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                    }else{
                        themeTopBottomViewHolder.bottom3StockCurrent.setVisibility(View.VISIBLE);
                        themeTopBottomViewHolder.bottom3StockRange.setText("("+StringUtil.formatSignedPercentString(stock.getRange())+")");
                        themeTopBottomViewHolder.bottom3StockRange.setTextColor(ActivityUtil.getCompareTextColor(appContext, "0", stock.getRange()));
                    }
                }
                themeTopBottomViewHolder.bottom3Id = String.valueOf(bottomThemeList.get(2).getThemeId());
            }

        }
        // The header row has nothing to bind; its arrow visibility lives only in its own views and
        // is changed by its click listeners.
        if (getItemViewType(position) == TYPE_HEADER) {
        }
        // Theme row: position 2 maps to index 0 of themeList, so position p shows entry p - 2.
        if (getItemViewType(position) == TYPE_THEME) {
            ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;
            themeViewHolder.appContext = appContext;
            themeViewHolder.activity = activity;
            final ThemeListVO vo = themeList.get(position-2);
            themeViewHolder.themeName.setText(vo.getThemeTitle());
            // Trend codes 1, 0 and -1 pick the up, equal and down strings; any other value leaves
            // the text as the reused view had it.
            if (vo.getTrend() == 1)
                themeViewHolder.trendText.setText(themeViewHolder.appContext.getResources().getString(R.string.up));
            if (vo.getTrend() == 0)
                themeViewHolder.trendText.setText(themeViewHolder.appContext.getResources().getString(R.string.equal));
            if (vo.getTrend() == -1)
                themeViewHolder.trendText.setText(themeViewHolder.appContext.getResources().getString(R.string.down));
            // The daily income range arrives as a string and is parsed here; text that is not a
            // number makes Double.valueOf throw NumberFormatException. For example "-0.85" parses
            // to -0.85, picks the green background, and is then shown through formatSignedPercent.
            double dailyIncomeRange = Double.valueOf(vo.getIndexBrief().getDailyIncomeRange());
            if(dailyIncomeRange> 0){
                themeViewHolder.dailyIncomeText.setBackgroundResource(R.drawable.bg_red);
            }
            if(dailyIncomeRange < 0){
                themeViewHolder.dailyIncomeText.setBackgroundResource(R.drawable.bg_green);
            }
            // Exactly zero gets gray; NaN matches none of the three tests and keeps the previous
            // background.
            if(dailyIncomeRange  == 0){
                themeViewHolder.dailyIncomeText.setBackgroundResource(R.drawable.bg_gray);
            }
            themeViewHolder.dailyIncomeText.setText(StringUtil.formatSignedPercent(dailyIncomeRange));
            // Saved for the row's click listener, which sends it to the detail screen.
            themeViewHolder.themeId = String.valueOf(vo.getThemeId());
        }
    }

    @Override
    public int getItemCount() {
        // Without a theme list only the summary and header rows exist; otherwise the two fixed
        // rows come first, so 5 themes give 7 rows.
        if(themeList == null){
            return 2;
        }
        return themeList.size()+2;
    }


    /**
     * Row holder for one theme; because it is static, the activity and app context it needs arrive
     * through its public fields on each bind.
     */
    public static class ThemeViewHolder extends RecyclerView.ViewHolder {
         public TextView themeName;
         public TextView trendText;
         public TextView dailyIncomeText;
         public MyAppContext appContext;
         public Activity activity;
         /**
          * Empty until the first bind; a tap before then would send an empty themeId.
          */
         public String themeId="";

        public ThemeViewHolder(View view) {
            super(view);
            themeName = (TextView) view.findViewById(R.id.theme_name);
            trendText = (TextView) view.findViewById(R.id.theme_trend);
            dailyIncomeText = (TextView) view.findViewById(R.id.theme_daily_income);
            // One listener for the holder's lifetime; it reads themeId and activity at tap time,
            // so it follows whatever the latest bind set.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(activity, ThemeDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("themeId", themeId);
                    intent.putExtras(bundle);
                    // Request code 1 is what the launching activity receives in its result
                    // callback.
                    activity.startActivityForResult(intent, 1);
                }
            });
        }


    }

    /**
     * Holds the summary row's six slots, three top and three bottom, each a clickable layout with
     * views for title, daily range, stock name, price, stock range and comment count.
     */
    public static class ThemeTopBottomViewHolder extends RecyclerView.ViewHolder {

        LinearLayout top1Layout;
        public TextView top1ThemeTitle;
        public TextView top1DailyRange;
        public TextView top1StockName;
        public TextView top1StockCurrent;
        public TextView top1StockRange;
        public TextView top1ThemeReview;


        LinearLayout top2Layout;
        public TextView top2ThemeTitle;
        public TextView top2DailyRange;
        public TextView top2StockName;
        public TextView top2StockCurrent;
        public TextView top2StockRange;
        public TextView top2ThemeReview;


        LinearLayout top3Layout;
        public TextView top3ThemeTitle;
        public TextView top3DailyRange;
        public TextView top3StockName;
        public TextView top3StockCurrent;
        public TextView top3StockRange;
        public TextView top3ThemeReview;


        LinearLayout bottom1Layout;
        public TextView bottom1ThemeTitle;
        public TextView bottom1DailyRange;
        public TextView bottom1StockName;
        public TextView bottom1StockCurrent;
        public TextView bottom1StockRange;
        public TextView bottom1ThemeReview;

        LinearLayout bottom2Layout;
        public TextView bottom2ThemeTitle;
        public TextView bottom2DailyRange;
        public TextView bottom2StockName;
        public TextView bottom2StockCurrent;
        public TextView bottom2StockRange;
        public TextView bottom2ThemeReview;

        LinearLayout bottom3Layout;
        public TextView bottom3ThemeTitle;
        public TextView bottom3DailyRange;
        public TextView bottom3StockName;
        public TextView bottom3StockCurrent;
        public TextView bottom3StockRange;
        public TextView bottom3ThemeReview;

        /**
         * Set on each bind from the adapter; the slot listeners use activity to start the detail
         * screen.
         */
        public MyAppContext appContext;
        public Activity activity;
        /**
         * Per-slot theme ids written on bind; a slot that was never bound keeps "" and a tap on it
         * sends that.
         */
        public String top1Id="";
        public String top2Id="";
        public String top3Id="";
        public String bottom1Id="";
        public String bottom2Id="";
        public String bottom3Id="";

        /**
         * Looks up every slot view once; R.layout.top_bottom_theme must contain all these ids,
         * since each slot layout gets a listener with no null check.
         */
        public ThemeTopBottomViewHolder(View view) {
            super(view);
            top1Layout = (LinearLayout) view.findViewById(R.id.top1_ll);
            top1ThemeTitle = (TextView) view.findViewById(R.id.top1_theme_title);
            top1DailyRange = (TextView) view.findViewById(R.id.top1_theme_daily_range);
            top1StockName = (TextView) view.findViewById(R.id.top1_stock_name);
            top1StockCurrent = (TextView) view.findViewById(R.id.top1_stock_current);
            top1StockRange = (TextView) view.findViewById(R.id.top1_stock_range);
            top1ThemeReview = (TextView) view.findViewById(R.id.top1_theme_review);
            // The six slot listeners differ only in which id field they read; each reads its field
            // at tap time, so the newest bind wins.
            top1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(activity, ThemeDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("themeId",top1Id);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent,1);
                }
            });

            // Second top slot, wired like the first but reading top2Id.
            top2Layout = (LinearLayout) view.findViewById(R.id.top2_ll);
            top2ThemeTitle = (TextView) view.findViewById(R.id.top2_theme_title);
            top2DailyRange = (TextView) view.findViewById(R.id.top2_theme_daily_range);
            top2StockName = (TextView) view.findViewById(R.id.top2_stock_name);
            top2StockCurrent = (TextView) view.findViewById(R.id.top2_stock_current);
            top2StockRange = (TextView) view.findViewById(R.id.top2_stock_range);
            top2ThemeReview = (TextView) view.findViewById(R.id.top2_theme_review);
            top2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(activity, ThemeDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("themeId",top2Id);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent,1);
                }
            });

            // Third top slot, reading top3Id.
            top3Layout = (LinearLayout) view.findViewById(R.id.top3_ll);
            top3ThemeTitle = (TextView) view.findViewById(R.id.top3_theme_title);
            top3DailyRange = (TextView) view.findViewById(R.id.top3_theme_daily_range);
            top3StockName = (TextView) view.findViewById(R.id.top3_stock_name);
            top3StockCurrent = (TextView) view.findViewById(R.id.top3_stock_current);
            top3StockRange = (TextView) view.findViewById(R.id.top3_stock_range);
            top3ThemeReview = (TextView) view.findViewById(R.id.top3_theme_review);
            top3Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(activity, ThemeDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("themeId",top3Id);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent,1);
                }
            });

            // First bottom slot, reading bottom1Id.
            bottom1Layout = (LinearLayout) view.findViewById(R.id.bottom1_ll);
            bottom1ThemeTitle = (TextView) view.findViewById(R.id.bottom1_theme_title);
            bottom1DailyRange = (TextView) view.findViewById(R.id.bottom1_theme_daily_range);
            bottom1StockName = (TextView) view.findViewById(R.id.bottom1_stock_name);
            bottom1StockCurrent = (TextView) view.findViewById(R.id.bottom1_stock_current);
            bottom1StockRange = (TextView) view.findViewById(R.id.bottom1_stock_range);
            bottom1ThemeReview = (TextView) view.findViewById(R.id.bottom1_theme_review);
            bottom1Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(activity, ThemeDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("themeId",bottom1Id);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent,1);
                }
            });

            // Second bottom slot, reading bottom2Id.
            bottom2Layout = (LinearLayout) view.findViewById(R.id.bottom2_ll);
            bottom2ThemeTitle = (TextView) view.findViewById(R.id.bottom2_theme_title);
            bottom2DailyRange = (TextView) view.findViewById(R.id.bottom2_theme_daily_range);
            bottom2StockName = (TextView) view.findViewById(R.id.bottom2_stock_name);
            bottom2StockCurrent = (TextView) view.findViewById(R.id.bottom2_stock_current);
            bottom2StockRange = (TextView) view.findViewById(R.id.bottom2_stock_range);
            bottom2ThemeReview = (TextView) view.findViewById(R.id.bottom2_theme_review);
            bottom2Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(activity, ThemeDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("themeId",bottom2Id);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent,1);
                }
            });

            // Third bottom slot, reading bottom3Id.
            bottom3Layout = (LinearLayout) view.findViewById(R.id.bottom3_ll);
            bottom3ThemeTitle = (TextView) view.findViewById(R.id.bottom3_theme_title);
            bottom3DailyRange = (TextView) view.findViewById(R.id.bottom3_theme_daily_range);
            bottom3StockName = (TextView) view.findViewById(R.id.bottom3_stock_name);
            bottom3StockCurrent = (TextView) view.findViewById(R.id.bottom3_stock_current);
            bottom3StockRange = (TextView) view.findViewById(R.id.bottom3_stock_range);
            bottom3ThemeReview = (TextView) view.findViewById(R.id.bottom3_theme_review);
            bottom3Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(activity, ThemeDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("themeId",bottom3Id);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent,1);
                }
            });


        }


    }

    /**
     * Unlike the other holders this one is not static: it reads the adapter's activity field
     * directly, so it needs no setup on bind.
     */
    public class ThemeHeaderViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout trendLayout;
        private LinearLayout dailyIncomeLayout;
        ImageView trendUpArrow;
        ImageView trendDownArrow;
        ImageView incomeUpArrow;
        ImageView incomeDownArrow;

        /**
         * Private, yet still callable from the enclosing adapter's onCreateViewHolder, since Java
         * lets an outer class reach an inner class's private members.
         */
        private ThemeHeaderViewHolder(View view) {
            super(view);
            trendLayout = (LinearLayout) view.findViewById(R.id.trend_layout);
            dailyIncomeLayout = (LinearLayout) view.findViewById(R.id.daily_income_layout);
            trendUpArrow = (ImageView) view.findViewById(R.id.trend_up_arrow);
            trendDownArrow = (ImageView) view.findViewById(R.id.trend_down_arrow);
            incomeUpArrow = (ImageView) view.findViewById(R.id.income_up_arrow);
            incomeDownArrow = (ImageView) view.findViewById(R.id.income_down_arrow);


            // Trend sort tap. A non-zero sortDirection means an arrow is showing and headerImage
            // points to it, so that arrow is hidden before onSortClicked changes the direction;
            // checking after the call would test the new direction instead.
            trendLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.sortDirection != 0) {
                        activity.headerImage.setVisibility(View.GONE);
                    }
                    // Sort key 1; the activity updates sortDirection during this call, and the
                    // sign of the new value picks the arrow to show.
                    activity.onSortClicked(1);
                    // Positive shows the up arrow and negative the down arrow. Zero shows neither,
                    // and headerImage keeps the old, now hidden arrow, which the next tap skips
                    // because the direction is then 0.
                    if (activity.sortDirection > 0) {
                        trendUpArrow.setVisibility(View.VISIBLE);
                        activity.headerImage = trendUpArrow;
                    } else if (activity.sortDirection < 0) {
                        trendDownArrow.setVisibility(View.VISIBLE);
                        activity.headerImage = trendDownArrow;
                    }
                }
            });


            // Daily income sort tap: same steps as the trend tap, but with sort key 3 and the
            // income arrows.
            dailyIncomeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity.sortDirection != 0) {
                        activity.headerImage.setVisibility(View.GONE);
                    }
                    activity.onSortClicked(3);
                    if (activity.sortDirection > 0) {
                        incomeUpArrow.setVisibility(View.VISIBLE);
                        activity.headerImage = incomeUpArrow;
                    } else if (activity.sortDirection < 0) {
                        incomeDownArrow.setVisibility(View.VISIBLE);
                        activity.headerImage = incomeDownArrow;
                    }
                }
            });
        }
    }
}
