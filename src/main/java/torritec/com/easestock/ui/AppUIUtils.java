/*
 * Static helpers that style and fill Android views with stock data. They colour values by sign,
 * format prices, percentages and large amounts, attach RecyclerView decorations, bold tab labels,
 * and bind list rows for indexes, related stocks, investment items and topics. Most colour and
 * sign rules follow one convention: a string starting with "-" is down, the exact string "0.0000"
 * is even, and anything else is up. The two large bind methods first hide the stock slots and
 * restore the default avatar of a possibly reused holder, then fill it and load images
 * asynchronously through Glide on the application instance. Topic read state is stored through
 * ActivityUtil under keys built as "topicId_" plus the topic id, written by markTopicRead and
 * checked by isTopicRead.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import torritec.com.easestock.R;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.model.InvestItemInfo;
import torritec.com.easestock.model.InvestStockListItem;
import torritec.com.easestock.model.RelateStockItem;
import torritec.com.easestock.model.StockListVO;
import torritec.com.easestock.model.TopicItemInfo;
import torritec.com.easestock.model.dto.ExpertInfo;
import torritec.com.easestock.model.dto.MarketDto;
import torritec.com.easestock.model.dto.MemberInfo;
import torritec.com.easestock.model.dto.RiseRange;
import torritec.com.easestock.utils.ReflectionUtils;
import torritec.com.easestock.utils.ResourceUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.utils.ViewUtils;
import torritec.com.easestock.widget.DividerDecoration;
import torritec.com.easestock.widget.GridLayoutSpaceItemDecoration;

/**
 * Holds no state: every method is static and works only on the views and values passed in, plus
 * app resources, Glide and the read-topic store.
 */
public class AppUIUtils {
    /**
     * These three return resolved colour ints, not resource ids, so the result can go straight to
     * setTextColor. The other methods here read the same colour resources directly, so editing
     * stock_up, stock_down or stock_even recolours all of them.
     */
    public static int getStockUpColor() {
        return ResourceUtils.getColor(R.color.stock_up);
    }

    public static int getStockDownColor() {
        return ResourceUtils.getColor(R.color.stock_down);
    }

    public static int getStockEvenColor() {
        return ResourceUtils.getColor(R.color.stock_even);
    }

    /**
     * The direction string is picked from the first character of rangeName: "-" or "<" selects
     * stock_price_down, anything else selects stock_price_up. For example, "<-7%" gives down and
     * ">7%" gives up. A null range or rangeName throws a NullPointerException.
     */
    public static String getRiseRangeTitle(RiseRange range) {
        String rangeName = range.rangeName;
        int up = rangeName.startsWith("-") || rangeName.startsWith("<") ?
                R.string.stock_price_down :
                R.string.stock_price_up;

        // Both the chosen string resource id and the raw rangeName are passed as the two format
        // arguments of stock_price_change_distribution_name.
        return ResourceUtils.formatString(R.string.stock_price_change_distribution_name,
                new Object[]{up, rangeName});
    }


    /**
     * Adds a divider in the background_card colour, whose height is margin_data_list_vertical. It
     * uses the four-argument DividerDecoration constructor, which the card and transparent
     * variants below do not use.
     */
    public static void addListDivider(RecyclerView recyclerView) {

        int dividerColor = ResourceUtils.getColor(R.color.background_card);

        int dividerMenHeight = ResourceUtils.getDimensionPixelSize(R.dimen.margin_data_list_vertical);

        // ViewUtils.getScreenSize fills this two-element array, and only its first element is read
        // here, as the right-hand value.
        int[] outArray = new int[2];
        ViewUtils.getScreenSize(outArray);
        int dividerRight = outArray[0];
        int dividerLeft = ResourceUtils.getDimensionPixelSize(R.dimen.padding_left_data_list_divider);
        // The last two arguments are 0 and the first screen dimension minus the left padding. With
        // a 1080-pixel first dimension and a 48-pixel padding, the fourth argument is 1080 - 48 =
        // 1032.
        DividerDecoration dividerDecoration = new DividerDecoration(dividerColor, dividerMenHeight, 0, dividerRight - dividerLeft);

        recyclerView.addItemDecoration(dividerDecoration);
    }

    /**
     * Uses the two-argument DividerDecoration constructor: the divider colour and the
     * margin_card_vertical height, with no extra offsets.
     */
    public static void addCardDivider(RecyclerView recyclerView) {
        int dividerColor = ResourceUtils.getColor(R.color.divider);

        int dividerMenHeight = ResourceUtils.getDimensionPixelSize(R.dimen.margin_card_vertical);
        DividerDecoration dividerDecoration = new DividerDecoration(dividerColor, dividerMenHeight);

        recyclerView.addItemDecoration(dividerDecoration);
    }

    /**
     * Same two-argument form as addCardDivider, but with a transparent colour, so the only visible
     * effect is margin_grid_element of spacing between items.
     */
    public static void addTransparentDivider(RecyclerView listView) {
        int dividerColor = ResourceUtils.getColor(android.R.color.transparent);

        int dividerMenHeight = ResourceUtils.getDimensionPixelSize(R.dimen.margin_grid_element);

        DividerDecoration dividerDecoration = new DividerDecoration(dividerColor, dividerMenHeight);

        listView.addItemDecoration(dividerDecoration);
    }

    /**
     * Spacing is one density-independent pixel converted to pixels, so on a screen with density
     * 3.0 each gap is about 3 pixels.
     */
    public static void addGridSpaceDecoration(RecyclerView recyclerView) {
        int spacing = ViewUtils.dpToPx(1.0F);

        recyclerView.addItemDecoration(new GridLayoutSpaceItemDecoration(spacing));
    }


    /**
     * Colours the banner label's background rather than its text. A leading "-" gives C3, the
     * exact string "0.0000" gives G3, and any other value gives C2. Only the even case uses the
     * NameEven text appearance. isUp records whether a "+" may be prefixed later.
     */
    public static void setStockBannerChange(TextView tvChange, String changeRange) {
        String text;
        boolean isUp = true;

        Context context = EStockApp.getAppContext();

        if (changeRange.startsWith("-")) { //涨跌幅小于0
            tvChange.setBackgroundColor(ResourceUtils.getColor(R.color.C3));
            tvChange.setTextAppearance(context, R.style.AppTheme_TextAppearance_StockBanner_Name);
            isUp = false;
        } else if (changeRange.equals("0.0000")) {
            tvChange.setBackgroundColor(ResourceUtils.getColor(R.color.G3));
            tvChange.setTextAppearance(context, R.style.AppTheme_TextAppearance_StockBanner_NameEven);
            isUp = false;
        } else {
            tvChange.setBackgroundColor(ResourceUtils.getColor(R.color.C2));
            tvChange.setTextAppearance(context, R.style.AppTheme_TextAppearance_StockBanner_Name);
        }

        // changeRange is a fraction: "0.0123" becomes "1.23%" and "-0.0250" becomes "-2.50%". A
        // non-numeric string makes Float.parseFloat throw NumberFormatException.
        text = String.format("%.2f%%", Float.parseFloat(changeRange) * 100);

        // A small value such as "0.00004" passes the up branch above but rounds to "0.00%". This
        // check then repaints the background G3 and skips the "+", so a zero shown on screen never
        // looks like a rise. The up text appearance set earlier stays.
        if ("0.00%".equals(text)) {
            tvChange.setBackgroundColor(ResourceUtils.getColor(R.color.G3));
        } else {
            if (isUp) {
                text = "+" + text;
            }
        }

        tvChange.setText(text);
    }

    /**
     * The text comes from price, but the colour comes from changeRange through getChangeColor.
     * When useReference is true, the label reads the suspension string instead of the price, and
     * it still gets the change colour.
     */
    public static void setChangeAndColor(TextView tvChange, String price, String changeRange, boolean useReference) {

        setPriceText(tvChange, price, useReference);
        int color = getChangeColor(changeRange);
        tvChange.setTextColor(color);
    }

    /**
     * Text-colour version of setStockBannerChange without the rounded-zero check. "-0.0250" shows
     * "-2.50%" in stock_down, and "0.0500" shows "+5.00%" in stock_up.
     */
    public static void setRangePercentText(TextView tvChange, String changeRange) {
        boolean isUp = true;

        if (changeRange.startsWith("-")) { //涨跌幅小于0
            tvChange.setTextColor(ResourceUtils.getColor(R.color.stock_down));
            isUp = false;
        } else if (changeRange.equals("0.0000")) {
            tvChange.setTextColor(ResourceUtils.getColor(R.color.stock_even));
            isUp = false;
        } else {
            tvChange.setTextColor(ResourceUtils.getColor(R.color.stock_up));
        }

        String text = String.format("%.2f%%", Float.parseFloat(changeRange) * 100);

        if (isUp) {
            text = "+" + text;
        }

        tvChange.setText(text);
    }

    /**
     * The colour and sign come from the original amount, and the digits from its absolute value.
     * Amounts up to 10000 print as plain integers: 0 gives "+0" and -10000 gives "-10000". Larger
     * ones are scaled to one of two unit strings.
     */
    public static void setAmountWithSign(TextView textView, long amount) {
        boolean isNegative = amount < 0;
        int colorId = isNegative ? R.color.stock_down : R.color.stock_up;
        textView.setTextColor(ResourceUtils.getColor(colorId));

        amount = Math.abs(amount);

        String tenUnit;
        String amountText;

        // The thresholds are strict: 10000 stays plain, while 10001 is divided by 10000 to give
        // "1.00" plus the ten_thousands string. Above 100000000, the divisor becomes 100000000
        // with the ten_millions string.
        if (amount > 10000) {

            int dividerFactor;

            if (amount > 100000000) {
                tenUnit = ResourceUtils.getString(R.string.ten_millions);
                dividerFactor = 100000000;
            } else {
                tenUnit = ResourceUtils.getString(R.string.ten_thousands);
                dividerFactor = 10000;
            }

            // Cast to float before dividing, so that 25000 / 10000 gives 2.5 and not the integer
            // 2.
            float group = (float)amount / dividerFactor;
            String format;

            // Fewer decimals for bigger groups keeps the label short. Example: -123456789 divides
            // to 1.2346, which is at most 100, so it uses "%.2f" and shows "-1.23" plus the
            // ten_millions string. Example: 25000000 gives a group of 2500, which is above 1000,
            // so it shows "+2500" plus the ten_thousands string.
            if (group > 1000) {
                format = "%.0f%s";
            } else if (group > 100) {
                format = "%.1f%s";
            } else {
                format = "%.2f%s";
            }

            amountText = String.format(format, group, tenUnit);

        } else {
            amountText = String.valueOf(amount);
        }

        textView.setText((isNegative ? "-" : "+") + amountText);
    }

    /**
     * The down flag picks c1_order_down and otherwise c1_order_up. The left flag puts the icon
     * before the text, otherwise after it. Any drawable already on the other sides is cleared,
     * because all four positions are set in one call.
     */
    public static void setOrderButtonIcon(Button btn, boolean left, boolean down) {
        int drawableId = down ? R.drawable.c1_order_down : R.drawable.c1_order_up;
        int[] outArray = new int[2];
        ResourceUtils.readImageSize(drawableId, outArray);

        Drawable drawable = ResourceUtils.getDrawable(drawableId);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first.
        // Without this line the icon would have empty bounds and not appear. The size comes from
        // ResourceUtils.readImageSize.
        drawable.setBounds(0, 0, outArray[0], outArray[1]);

        if (left)
            btn.setCompoundDrawables(drawable, null, null, null);
        else
            btn.setCompoundDrawables(null, null, drawable, null);
    }

    public static void clearButtonIcons(Button btn) {

        btn.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Bolds or unbolds one tab's label by reading the fields "view" of TabLayout.Tab and
     * "textView" of its TabView (support library 28) through reflection. These names must match the support library's
     * private fields exactly.
     */
    public static void setTabTextBold(TabLayout tabLayout, int index, boolean bold) {
        Object tabObj = ReflectionUtils.getFieldValue(TabLayout.Tab.class,
                tabLayout.getTabAt(index), "view");

        TextView txtTab = (TextView)ReflectionUtils.getFieldValueByClassName(
                "android.support.design.widget.TabLayout$TabView",
                tabObj, "textView");

        // On API level 15, only the paint's fake-bold flag is toggled. On every other level, the
        // typeface is swapped between DEFAULT_BOLD and DEFAULT, which also replaces any custom
        // typeface the tab label had.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            TextPaint paint = txtTab.getPaint();
            paint.setFakeBoldText(bold);
        } else {
            Typeface tf = bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
            txtTab.setTypeface(tf);
        }
    }

    /**
     * Only page changes after this call update the labels. Tabs keep their current weight until
     * the first onPageSelected, so the initial selected tab has to be bolded separately if needed.
     */
    public static void bindTabWithPager(final TabLayout tabLayout, ViewPager viewPager) {

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {

                // Walks every tab on each selection, bolding the tab at the selected position and
                // unbolding all others. So exactly one label is bold when the position is within
                // the tab count.
                int c = tabLayout.getTabCount();

                for (int i = 0; i < c; ++i) {
                    setTabTextBold(tabLayout, i, position == i);
                }
            }
        });
    }

    /**
     * The item view must contain the four text_stock_index ids. The price and the absolute change
     * both take the colour derived from rangeAmount. The ratio label is coloured separately from
     * range.
     */
    public static void bindIndexItem(View itemView, MarketDto.IndexListEntity index) {
        TextView tvIndexName = (TextView)itemView.findViewById(R.id.text_stock_index_name);
        TextView tvIndex = (TextView)itemView.findViewById(R.id.text_stock_index);
        TextView tvIndexChange = (TextView)itemView.findViewById(R.id.text_stock_index_change);
        TextView tvIndexChangeRatio = (TextView)itemView.findViewById(R.id.text_stock_index_change_ratio);

        // Despite its name, colorId holds a resolved colour int from getChangeColor, not a
        // resource id.
        int colorId = AppUIUtils.getChangeColor(index.rangeAmount);

        tvIndexName.setText(index.stockName);
        tvIndex.setTextColor(colorId);
        tvIndex.setText(index.current);

        tvIndexChange.setTextColor(colorId);

        // Any rangeAmount not starting with "-" gets a "+". A zero such as "0.00" is shown as
        // "+0.00", even though getChangeColor may give it the up colour because it is not exactly
        // "0.0000".
        if (!index.rangeAmount.startsWith("-"))
            tvIndexChange.setText("+" + index.rangeAmount);
        else
            tvIndexChange.setText(index.rangeAmount);

        // setRangePercentText chooses its own colour from range. If range and rangeAmount disagree
        // in sign, the two change labels can differ in colour.
        setRangePercentText(tvIndexChangeRatio, index.range);
    }

    /**
     * Same binding as bindIndexItem, applied to a RelateStockItem. It relies on the same view ids,
     * so both row layouts must declare them.
     */
    public static void bindRelateStockItem(View itemView, RelateStockItem item) {
        TextView tvIndexName = (TextView)itemView.findViewById(R.id.text_stock_index_name);
        TextView tvIndex = (TextView)itemView.findViewById(R.id.text_stock_index);
        TextView tvIndexChange = (TextView)itemView.findViewById(R.id.text_stock_index_change);
        TextView tvIndexChangeRatio = (TextView)itemView.findViewById(R.id.text_stock_index_change_ratio);

        int colorId = AppUIUtils.getChangeColor(item.rangeAmount);

        tvIndexName.setText(item.stockName);
        tvIndex.setTextColor(colorId);
        tvIndex.setText(item.current);

        tvIndexChange.setTextColor(colorId);

        if (!item.rangeAmount.startsWith("-"))
            tvIndexChange.setText("+" + item.rangeAmount);
        else
            tvIndexChange.setText(item.rangeAmount);

        setRangePercentText(tvIndexChangeRatio, item.range);
    }

    /**
     * Only the exact string "0.0000" counts as even. "0", "0.00" or "0.000" fall through to
     * stock_up, and any string starting with "-", including "-0.0000", is down. A null argument
     * throws a NullPointerException.
     */
    public static int getChangeColor(String changeRange) {
        if (changeRange.startsWith("-")) { //涨跌幅小于0
            return ResourceUtils.getColor(R.color.stock_down);
        } else if (changeRange.equals("0.0000")) {
            return ResourceUtils.getColor(R.color.stock_even);
        } else {
            return ResourceUtils.getColor(R.color.stock_up);
        }
    }

    /**
     * Colours lhs against rhs numerically: greater is up, equal is even, smaller is down. Either
     * string must parse as a BigDecimal, or a NumberFormatException is thrown.
     */
    public static int compareToColor(String lhs, String rhs) {

        BigDecimal bdLhs = new BigDecimal(lhs);
        BigDecimal bdRhs = new BigDecimal(rhs);

        int colorId;

        // BigDecimal.compareTo ignores scale and returns only -1, 0 or 1, so "1.50" against "1.5"
        // gives 0 and the even colour. The default branch is not reached by these three results.
        switch (bdLhs.compareTo(bdRhs)) {
            case 1:
                colorId = ResourceUtils.getColor(R.color.stock_up);
                break;
            case 0:
                colorId = ResourceUtils.getColor(R.color.stock_even);
                break;
            case -1:
                colorId = ResourceUtils.getColor(R.color.stock_down);
                break;

            default:
                throw new IllegalStateException("Shouldn't go here");
        }

        return colorId;
    }

    /**
     * Caps a count at 40: 57 becomes 40, while 12, 0 and negative values pass through unchanged.
     */
    public static int clampCount(int c) {
        if (c > 40)
            return 40;
        else
            return c;
    }

    /**
     * When either string is blank, the text colour is left as it was. So a reused view may keep an
     * earlier colour, and compareToColor is never given an empty string to parse.
     */
    public static void setColorByCompare(TextView textView, String text, String compareText) {

        if (StringUtil.isBlank(text) || StringUtil.isBlank(compareText))
            return;

        textView.setTextColor(AppUIUtils.compareToColor(text, compareText));
    }

    /**
     * true shows c25_xiangshangshouqi, false shows c25_xiangxiazhenkai.
     */
    public static void setExpandIcon(ImageButton btn, boolean expanded) {
        btn.setImageDrawable(ResourceUtils.getDrawable(
                expanded ? R.drawable.c25_xiangshangshouqi : R.drawable.c25_xiangxiazhenkai));
    }

    /**
     * When useReference is true, price is not read at all, so it may be unparsable in that case.
     */
    public static void setPriceText(TextView txtPrice, String price, boolean useReference) {
        if (useReference) {
            txtPrice.setText(ResourceUtils.getString(R.string.suspension));
        } else {
            // "#0.00" always keeps two decimals and at least one integer digit: "3.14159" gives
            // "3.14", ".5" gives "0.50", and "12" gives "12.00". Double.parseDouble throws on a
            // non-numeric price.
            DecimalFormat df = new DecimalFormat("#0.00");
            String priceText = df.format(Double.parseDouble(price));
            txtPrice.setText(priceText);
        }

    }

    /**
     * The sign is decided on the already formatted text, so a value that rounds to "0.00" gets no
     * "+". "1.234" gives "+1.23", "0" gives "0.00", and "-2.5" gives "-2.50".
     */
    public static void setSignedPriceText(TextView txtRange, String range) {
        DecimalFormat df = new DecimalFormat("#0.00");
        String rangeText = df.format(Double.parseDouble(range));
        boolean positive = !rangeText.startsWith("-") && !rangeText.equals("0.00");

        if (positive)
            txtRange.setText("+" + rangeText);
        else
            txtRange.setText(rangeText);
    }

    /**
     * Unlike setSignedPriceText, the sign is decided on the raw fraction before formatting. Only a
     * leading "-" or the exact "0.0000" suppresses the "+". Example: "0.0123" gives "+1.23%".
     */
    public static void setSignedPercentText(TextView txtRange, String range) {

        boolean isUp = !range.startsWith("-") && !range.equals("0.0000");
        String rangeText = String.format("%.2f%%", Float.parseFloat(range) * 100);

        if (isUp)
            txtRange.setText("+" + rangeText);
        else
            txtRange.setText(rangeText);
    }

    /**
     * Uses the same thresholds and precision steps as setAmountWithSign, but shows the absolute
     * value with no sign and no colour. Example: "-350000" gives 35.0, which takes "%.2f", and
     * shows "35.00" plus the ten_thousands string. volume must be a whole number for
     * Long.parseLong.
     */
    public static void setFormattedVolume(TextView txtVolume, String volume) {
        long absVolume = Math.abs(Long.parseLong(volume));

        String strVolume;

        if (absVolume > 10000) {
            int divColumn;
            String unit;
            if (absVolume > 100000000) {
                divColumn = 100000000;
                unit = ResourceUtils.getString(R.string.ten_millions);
            } else {
                divColumn = 10000;
                unit = ResourceUtils.getString(R.string.ten_thousands);
            }

            float group = (float)absVolume / divColumn;

            if (group > 1000)
                strVolume = String.format("%.0f%s", group, unit);
            else if (group > 100)
                strVolume = String.format("%.1f%s", group, unit);
            else
                strVolume = String.format("%.2f%s", group, unit);
        } else {
            strVolume = String.valueOf(absVolume);
        }

        txtVolume.setText(strVolume);
    }

    /**
     * Plain percentage with no sign and no colour change: "0.5" gives "50.00%" and "-0.031" gives
     * "-3.10%".
     */
    public static void setPercentText(TextView txtRate, String rate) {

        String text = String.format("%.2f%%", Float.parseFloat(rate) * 100);
        txtRate.setText(text);
    }

    /**
     * Cycles three border styles by position modulo 3: 0 gives blue, 1 gives yel and 2 gives red.
     * The blue drawable is loaded first, so an unparsable position keeps blue.
     */
    public static Drawable getBorderDrawable(Context context, String strPosition) {
        Drawable drawable = context.getResources().getDrawable(
                R.drawable.border_radius_transfer_blue);

        try {
            int position = Integer.parseInt(strPosition);
            // Example: "7" gives 7 % 3 = 1, which is yel. A negative position gives a negative
            // remainder, which matches no case, so blue stays.
            int index = position % 3;

            switch (index) {
                case 0:
                    drawable = context.getResources().getDrawable(
                            R.drawable.border_radius_transfer_blue);
                    break;
                case 1:
                    drawable = context.getResources().getDrawable(
                            R.drawable.border_radius_transfer_yel);
                    break;
                case 2:
                    drawable = context.getResources().getDrawable(
                            R.drawable.border_radius_transfer_red);
                    break;
                default:
                    break;
            }

        } catch (Exception ex) {
            // 解析失败时保留默认背景
        }

        return drawable;
    }

    /**
     * 设置三角标样式
     */
    public static void setTriangleIcon(ImageView imageView) {

        // The image width is the a2 dimension and its height wraps. The icon sits at the bottom
        // right with a bottom margin of the a dimension. Because LinearLayout.LayoutParams is
        // assigned, the image view must be a child of a LinearLayout.
        imageView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.sanjiao));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ResourceUtils.getDimensionPixelSize(R.dimen.a2), LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        params.bottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen.a);
        imageView.setLayoutParams(params);
    }

    /**
     * 设置上下调样式
     */
    public static void setOrderIcon(ImageView imageView, boolean up) {
        // up true shows c1_order_down and false shows c1_order_up. The width and LinearLayout
        // parent rule match setTriangleIcon, but the icon is vertically centred on the right with
        // no margin.
        imageView.setImageDrawable(up ?
                ResourceUtils.getDrawable(R.drawable.c1_order_down) :
                ResourceUtils.getDrawable(R.drawable.c1_order_up));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ResourceUtils.getDimensionPixelSize(R.dimen.a2), LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        imageView.setLayoutParams(params);
    }


    //刷新投资机会信息
    public static void bindInvestmentView(final Activity activityContext, final AppUICommonalityHolder.InvestmentViewHolder holder, InvestItemInfo invest, final List<ExpertInfo> experts, final List<MemberInfo> members) {

        // All three slots are hidden first, so a reused holder shows only as many slots as this
        // item has entries.
        holder.stock1.setVisibility(View.GONE);
        holder.stock2.setVisibility(View.GONE);
        holder.stock3.setVisibility(View.GONE);
        holder.topicId = invest.topicId;
        holder.tv_InvestTitle.setText(invest.title);
        holder.tv_describe.setText(invest.brief);
        // Only a highest range above 0.01 is shown, as a signed percent in C2. Anything at or
        // below it, such as "0.005" or a negative value, shows "--" in G4. A non-numeric
        // highestRange throws NumberFormatException.
        if (Float.valueOf(invest.highestRange) > 0.01) {
            holder.tv_amount.setTextColor(ResourceUtils.getColor(R.color.C2));
            holder.tv_amount.setText(StringUtil.formatSignedPercent(Float.valueOf(invest.highestRange)));
        } else {
            holder.tv_amount.setTextColor(ResourceUtils.getColor(R.color.G4));
            holder.tv_amount.setText("--");
        }

        // The first three entries fill slots one to three, in order. Their ids go to stockId1,
        // stockId2 and stockId3. Entries after the third are ignored.
        if (invest.investStockList.size() > 0) {
            holder.stock1.setVisibility(View.VISIBLE);
            final InvestItemInfo.InvestStockListBean stock = invest.investStockList.get(0);
            holder.stockId1 = stock.objectId;

            // A positive range gives rise_bg and a negative range gives fall_bg, both with white
            // text. A zero range gives keep_bg with G1 text. The amount text is the price followed
            // by the signed percent in brackets, for example "10.52(+1.23%)".
            if (Float.valueOf(stock.range) > 0){
                holder.stock1.setBackgroundResource(R.drawable.rise_bg);
                holder.tv_stockName1.setTextColor(ResourceUtils.getColor(R.color.white));
                holder.tv_stock1Amount.setTextColor(ResourceUtils.getColor(R.color.white));
            } else if (Float.valueOf(stock.range) < 0) {
                holder.stock1.setBackgroundResource(R.drawable.fall_bg);
                holder.tv_stockName1.setTextColor(ResourceUtils.getColor(R.color.white));
                holder.tv_stock1Amount.setTextColor(ResourceUtils.getColor(R.color.white));
            } else {
                holder.stock1.setBackgroundResource(R.drawable.keep_bg);
                holder.tv_stockName1.setTextColor(ResourceUtils.getColor(R.color.G1));
                holder.tv_stock1Amount.setTextColor(ResourceUtils.getColor(R.color.G1));
            }
            holder.tv_stockName1.setText(stock.objectName);
            holder.tv_stock1Amount.setText(stock.price +"(" + StringUtil.formatSignedPercent(Float.valueOf(stock.range)) + ")");
            // A delisted or suspended stock overrides the colour chosen above: it gets keep_bg and
            // its amount text is replaced, with delisting taking precedence when both flags are 1.
            // The name keeps the colour set by the range check.
            if (stock.isDelist == 1 || stock.suspensionInd == 1) {
                holder.stock1.setBackgroundResource(R.drawable.keep_bg);
                if (stock.isDelist == 1) {
                    holder.tv_stock1Amount.setText("退市");
                } else {
                    holder.tv_stock1Amount.setText("停牌");
                }
            }
        }
        // The second and third slots follow exactly the same rules as the first, reading entries 1
        // and 2.
        if (invest.investStockList.size() > 1) {
            holder.stock2.setVisibility(View.VISIBLE);
            final InvestItemInfo.InvestStockListBean stock = invest.investStockList.get(1);
            holder.stockId2 = stock.objectId;
            if (Float.valueOf(stock.range) > 0) {
                holder.stock2.setBackgroundResource(R.drawable.rise_bg);
                holder.tv_stockName2.setTextColor(ResourceUtils.getColor(R.color.white));
                holder.tv_stock2Amount.setTextColor(ResourceUtils.getColor(R.color.white));
            } else if (Float.valueOf(stock.range) < 0) {
                holder.stock2.setBackgroundResource(R.drawable.fall_bg);
                holder.tv_stockName2.setTextColor(ResourceUtils.getColor(R.color.white));
                holder.tv_stock2Amount.setTextColor(ResourceUtils.getColor(R.color.white));
            } else {
                holder.stock2.setBackgroundResource(R.drawable.keep_bg);
                holder.tv_stockName2.setTextColor(ResourceUtils.getColor(R.color.G1));
                holder.tv_stock2Amount.setTextColor(ResourceUtils.getColor(R.color.G1));
            }
            holder.tv_stockName2.setText(stock.objectName);
            holder.tv_stock2Amount.setText(stock.price + "("+ StringUtil.formatSignedPercent(Float.valueOf(stock.range)) + ")");
            if (stock.isDelist == 1 || stock.suspensionInd == 1) {
                holder.stock2.setBackgroundResource(R.drawable.keep_bg);
                if (stock.isDelist == 1) {
                    holder.tv_stock2Amount.setText("退市");
                } else {
                    holder.tv_stock2Amount.setText("停牌");
                }
            }
        }
        if (invest.investStockList.size() > 2) {
            holder.stock3.setVisibility(View.VISIBLE);
            final InvestItemInfo.InvestStockListBean stock = invest.investStockList.get(2);
            holder.stockId3 = stock.objectId;
            if (Float.valueOf(stock.range) > 0) {
                holder.stock3.setBackgroundResource(R.drawable.rise_bg);
                holder.tv_stockName3.setTextColor(ResourceUtils.getColor(R.color.white));
                holder.tv_stock3Amount.setTextColor(ResourceUtils.getColor(R.color.white));
            } else if (Float.valueOf(stock.range) < 0) {
                holder.stock3.setBackgroundResource(R.drawable.fall_bg);
                holder.tv_stockName3.setTextColor(ResourceUtils.getColor(R.color.white));
                holder.tv_stock3Amount.setTextColor(ResourceUtils.getColor(R.color.white));
            } else {
                holder.stock3.setBackgroundResource(R.drawable.keep_bg);
                holder.tv_stockName3.setTextColor(ResourceUtils.getColor(R.color.G1));
                holder.tv_stock3Amount.setTextColor(ResourceUtils.getColor(R.color.G1));
            }
            holder.tv_stockName3.setText(stock.objectName);
            holder.tv_stock3Amount.setText(stock.price +"("+ StringUtil.formatSignedPercent(Float.valueOf(stock.range)) + ")");
            if (stock.isDelist == 1 || stock.suspensionInd == 1) {
                holder.stock3.setBackgroundResource(R.drawable.keep_bg);
                if (stock.isDelist == 1) {
                    holder.tv_stock3Amount.setText("退市");
                } else {
                    holder.tv_stock3Amount.setText("停牌");
                }
            }
        }

        // createTime is formatted by StringUtil.formatSmartDateTime.
        holder.tv_time.setText(StringUtil.formatSmartDateTime(invest.createTime));

        long id = invest.expertId;
        // The default avatar and an empty name are set before lookup. A recycled row then never
        // shows the previous author while the new avatar loads, or when no author matches.
        holder.iv_expertAvatar.setImageBitmap(ResourceUtils.decodeBitmap(R.drawable.default_avatar));
        holder.tv_expertName.setText("");
        holder.tv_InvestTitle.setTextColor(ResourceUtils.getColor(R.color.G1));
        // The key must match the one markTopicRead stores, so both callers build it as "topicId_"
        // plus the topic id. A read title is drawn in G3 instead of G1.
        String readKey = "topicId_" + invest.topicId;
        if (AppUIUtils.isTopicRead(readKey)) {
            holder.tv_InvestTitle.setTextColor(ResourceUtils.getColor(R.color.G3));
        }

        // The badge is shown by default and hidden only when a supporting member matches. Author
        // rows found in the experts list keep it.
        holder.img_expert_v.setVisibility(View.VISIBLE);
        boolean found = false;
        // members is read with size() here, so it must not be null. A supportMemberId of zero or
        // less skips members and goes straight to the experts lookup.
        if (invest.supportMemberId > 0 && members.size() > 0) {
            for (MemberInfo member : members) {
                if (invest.supportMemberId == (member.memberId)) {
                    found = true;
                    holder.tv_expertName.setText(member.nickname);
                    String url = member.avatarThumb;
                    // Glide delivers the bitmap later through onResourceReady. Until then, the
                    // default avatar set above stays. The request is made on the application
                    // instance, not on the activity.
                    Glide.with(EStockApp.instance)
                            .load(url)
                            .asBitmap()
                            .into((new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    holder.iv_expertAvatar.setImageBitmap(bitmap);
                                }

                            }));
                    holder.img_expert_v.setVisibility(View.GONE);
                    break;
                }
            }
        }
        // Falls back to the expert with the item's expertId. experts must not be null. If nothing
        // matches, the default avatar and empty name remain.
        if (!found) {
            for (ExpertInfo expert : experts) {
                if (id == expert.expertId) {
                    holder.tv_expertName.setText(expert.nickname);
                    String url = expert.avatarThumb;
                    Glide.with(EStockApp.instance)
                            .load(url)
                            .asBitmap()
                            .into((new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    holder.iv_expertAvatar.setImageBitmap(bitmap);
                                }
                            }));
                    break;
                }
            }
        }

    }


    //刷新热点主题信息
    public static void bindTopicView(final AppUICommonalityHolder.InvestmentViewHolder holder, final TopicItemInfo topic, final List<ExpertInfo> experts, final List<MemberInfo> members) {

        // A null topic leaves the holder exactly as it was, including any earlier item's content.
        if (topic == null) {
            return;
        }

        holder.topicId = topic.topicId;
        // A positive combinationId is stored in the holder and sets hasCombination. Otherwise
        // both are reset, so a reused holder does not carry an old value.
        if (topic.combinationId > 0) {
            holder.hasCombination = true;
            holder.combinationId = topic.combinationId;
        } else {
            holder.hasCombination = false;
            holder.combinationId = 0;
        }

        holder.tv_InvestTitle.setText(topic.title);
        holder.tv_describe.setText(topic.brief);

        // Every optional part is hidden first. Each branch below turns on only the parts this
        // topic needs.
        holder.stock1.setVisibility(View.GONE);
        holder.stock2.setVisibility(View.GONE);
        holder.stock3.setVisibility(View.GONE);
        holder.ll_Range.setVisibility(View.GONE);
        holder.iv_picture.setVisibility(View.GONE);
        holder.ll_topDivider.setVisibility(View.VISIBLE);
        holder.topicType = topic.type;

        // recommendTitle replaces title only when it is not blank. It is used only for types
        // outside 1, 2 and 4.
        String recommendTitle = topic.title;
        if (!StringUtil.isBlank(topic.recommendTitle) && topic.recommendTitle.length() > 0)
            recommendTitle = topic.recommendTitle;

        // Types 1, 2 and 4 show only the brief, in tv_briefness. All other types show the title
        // and description views and hide tv_briefness.
        if (topic.type == 1 || topic.type == 2 || topic.type == 4) {
            holder.tv_InvestTitle.setVisibility(View.GONE);
            holder.tv_describe.setVisibility(View.GONE);
            holder.tv_briefness.setVisibility(View.VISIBLE);
            holder.tv_briefness.setText(topic.brief);
        } else {
            holder.tv_InvestTitle.setVisibility(View.VISIBLE);
            holder.tv_describe.setVisibility(View.VISIBLE);
            holder.tv_briefness.setVisibility(View.GONE);

            holder.tv_InvestTitle.setText(recommendTitle);
            holder.tv_describe.setText(topic.brief);
        }

        // A topic with a positive investId shows the range block, but only when highestRange is
        // not blank. The 0.01 threshold matches bindInvestmentView. Such topics never load a
        // picture.
        if (topic.investId > 0) {
            if (!StringUtil.isBlank(topic.highestRange)) {

                if (Float.valueOf(topic.highestRange) > 0.01) {
                    holder.tv_amount.setTextColor(ResourceUtils.getColor(R.color.C2));
                    holder.tv_amount.setText(StringUtil.formatSignedPercent(Float.valueOf(topic.highestRange)));
                } else {
                    holder.tv_amount.setTextColor(ResourceUtils.getColor(R.color.G4));
                    holder.tv_amount.setText("--");
                }

                holder.ll_Range.setVisibility(View.VISIBLE);
                holder.tv_amount.setVisibility(View.VISIBLE);
            }
        } else {
            // Without an investId, the topic picture wins. Otherwise, a topic whose referenceType
            // is 5 uses the reference's normalPhotoURL when both are non-null. With neither, the
            // picture view stays hidden.
            String url = "";
            if (!StringUtil.isBlank(topic.picture)) {
                holder.iv_picture.setVisibility(View.VISIBLE);
                url = topic.picture;
                Glide.with(EStockApp.instance)
                        .load(url)
                        .centerCrop()
                        .placeholder(R.drawable.translucence_black_bg)
                        .crossFade()
                        .into(holder.iv_picture);

            } else if (topic.referenceType == 5) {
                if (topic.reference != null && topic.reference.normalPhotoURL != null) {
                    holder.iv_picture.setVisibility(View.VISIBLE);
                    url = topic.reference.normalPhotoURL;
                    Glide.with(EStockApp.instance)
                            .load(url)
                            .centerCrop()
                            .placeholder(R.drawable.translucence_black_bg)
                            .crossFade()
                            .into(holder.iv_picture);
                }
            }
        }

        // Types 5 and 6 read stockList, and a null stockList leaves every slot hidden. Every other
        // type reads investStockList, which has no null check and so must be non-null.
        if (6 == topic.type || 5 == topic.type) {
            if (topic.stockList != null && topic.stockList.size() > 0) {
                holder.stock1.setVisibility(View.VISIBLE);
                final StockListVO stock = topic.stockList.get(0);
                holder.stockId1 = stock.stockId;
                if (Float.valueOf(stock.range) > 0) {
                    holder.stock1.setBackgroundResource(R.drawable.rise_bg);
                    holder.tv_stockName1.setTextColor(ResourceUtils.getColor(R.color.white));
                    holder.tv_stock1Amount.setTextColor(ResourceUtils.getColor(R.color.white));
                } else if (Float.valueOf(stock.range) < 0) {
                    holder.stock1.setBackgroundResource(R.drawable.fall_bg);
                    holder.tv_stockName1.setTextColor(ResourceUtils.getColor(R.color.white));
                    holder.tv_stock1Amount.setTextColor(ResourceUtils.getColor(R.color.white));
                } else {
                    holder.stock1.setBackgroundResource(R.drawable.keep_bg);
                    holder.tv_stockName1.setTextColor(ResourceUtils.getColor(R.color.G1));
                    holder.tv_stock1Amount.setTextColor(ResourceUtils.getColor(R.color.G1));
                }
                // The name falls back from stockName to name when stockName is blank.
                String stockName = stock.name;
                if (!StringUtil.isBlank(stock.stockName)) {
                    stockName = stock.stockName;
                }
                holder.tv_stockName1.setText(stockName);
                // These rows show current rather than price. The range string is passed unparsed
                // to formatSignedPercentValue, while the branch colour above still uses
                // Float.valueOf on it.
                holder.tv_stock1Amount.setText(stock.current + "(" + StringUtil.formatSignedPercentValue(stock.range) + ")");
                // Here a delisted or suspended slot gets a flat G4 background colour, unlike
                // bindInvestmentView, which uses the keep_bg drawable.
                if (stock.isDelist == 1 || stock.suspensionInd == 1) {
                    holder.stock1.setBackgroundColor(ResourceUtils.getColor(R.color.G4));
                    if (stock.isDelist == 1) {
                        holder.tv_stock1Amount.setText("退市");
                    } else {
                        holder.tv_stock1Amount.setText("停牌");
                    }
                }
            }
            if (topic.stockList != null && topic.stockList.size() > 1) {
                holder.stock2.setVisibility(View.VISIBLE);
                final StockListVO stock = topic.stockList.get(1);
                holder.stockId2 = stock.stockId;
                if (Float.valueOf(stock.range) > 0) {
                    holder.stock2.setBackgroundResource(R.drawable.rise_bg);
                    holder.tv_stockName2.setTextColor(ResourceUtils.getColor(R.color.white));
                    holder.tv_stock2Amount.setTextColor(ResourceUtils.getColor(R.color.white));
                } else if (Float.valueOf(stock.range) < 0) {
                    holder.stock2.setBackgroundResource(R.drawable.fall_bg);
                    holder.tv_stockName2.setTextColor(ResourceUtils.getColor(R.color.white));
                    holder.tv_stock2Amount.setTextColor(ResourceUtils.getColor(R.color.white));
                } else {
                    holder.stock2.setBackgroundResource(R.drawable.keep_bg);
                    holder.tv_stockName2.setTextColor(ResourceUtils.getColor(R.color.G1));
                    holder.tv_stock2Amount.setTextColor(ResourceUtils.getColor(R.color.G1));
                }
                String stockName = stock.name;
                if (!StringUtil.isBlank(stock.stockName)) {
                    stockName = stock.stockName;
                }
                holder.tv_stockName2.setText(stockName);
                holder.tv_stock2Amount.setText(stock.current + "(" + StringUtil.formatSignedPercentValue(stock.range) + ")");
                if (stock.isDelist == 1 || stock.suspensionInd == 1) {
                    holder.stock2.setBackgroundColor(ResourceUtils.getColor(R.color.G4));
                    if (stock.isDelist == 1) {
                        holder.tv_stock2Amount.setText("退市");
                    } else {
                        holder.tv_stock2Amount.setText("停牌");
                    }
                }
            }
            if (topic.stockList != null && topic.stockList.size() > 2) {
                holder.stock3.setVisibility(View.VISIBLE);
                final StockListVO stock = topic.stockList.get(2);
                holder.stockId3 = stock.stockId;
                if (Float.valueOf(stock.range) > 0) {
                    holder.stock3.setBackgroundResource(R.drawable.rise_bg);
                    holder.tv_stockName3.setTextColor(ResourceUtils.getColor(R.color.white));
                    holder.tv_stock3Amount.setTextColor(ResourceUtils.getColor(R.color.white));
                } else if (Float.valueOf(stock.range) < 0) {
                    holder.stock3.setBackgroundResource(R.drawable.fall_bg);
                    holder.tv_stockName3.setTextColor(ResourceUtils.getColor(R.color.white));
                    holder.tv_stock3Amount.setTextColor(ResourceUtils.getColor(R.color.white));
                } else {
                    holder.stock3.setBackgroundResource(R.drawable.keep_bg);
                    holder.tv_stockName3.setTextColor(ResourceUtils.getColor(R.color.G1));
                    holder.tv_stock3Amount.setTextColor(ResourceUtils.getColor(R.color.G1));
                }
                String stockName = stock.name;
                if (!StringUtil.isBlank(stock.stockName)) {
                    stockName = stock.stockName;
                }
                holder.tv_stockName3.setText(stockName);
                holder.tv_stock3Amount.setText(stock.current + "(" + StringUtil.formatSignedPercentValue(stock.range) + ")");
                if (stock.isDelist == 1 || stock.suspensionInd == 1) {
                    holder.stock3.setBackgroundColor(ResourceUtils.getColor(R.color.G4));
                    if (stock.isDelist == 1) {
                        holder.tv_stock3Amount.setText("退市");
                    } else {
                        holder.tv_stock3Amount.setText("停牌");
                    }
                }
            }
        } else {
            // Same range colouring and delist rules as the stockList branch, but with objectName
            // and price from InvestStockListItem.
            if (topic.investStockList.size() > 0) {
                holder.stock1.setVisibility(View.VISIBLE);
                final InvestStockListItem stock = topic.investStockList.get(0);
                holder.stockId1 = stock.objectId;
                if (Float.valueOf(stock.range) > 0) {
                    holder.stock1.setBackgroundResource(R.drawable.rise_bg);
                    holder.tv_stockName1.setTextColor(ResourceUtils.getColor(R.color.white));
                    holder.tv_stock1Amount.setTextColor(ResourceUtils.getColor(R.color.white));
                } else if (Float.valueOf(stock.range) < 0) {
                    holder.stock1.setBackgroundResource(R.drawable.fall_bg);
                    holder.tv_stockName1.setTextColor(ResourceUtils.getColor(R.color.white));
                    holder.tv_stock1Amount.setTextColor(ResourceUtils.getColor(R.color.white));
                } else {
                    holder.stock1.setBackgroundResource(R.drawable.keep_bg);
                    holder.tv_stockName1.setTextColor(ResourceUtils.getColor(R.color.G1));
                    holder.tv_stock1Amount.setTextColor(ResourceUtils.getColor(R.color.G1));
                }
                holder.tv_stockName1.setText(stock.objectName);
                holder.tv_stock1Amount.setText(stock.price + "(" + StringUtil.formatSignedPercentValue(stock.range) + ")");
                if (stock.isDelist == 1 || stock.suspensionInd == 1) {
                    holder.stock1.setBackgroundColor(ResourceUtils.getColor(R.color.G4));
                    if (stock.isDelist == 1) {
                        holder.tv_stock1Amount.setText("退市");
                    } else {
                        holder.tv_stock1Amount.setText("停牌");
                    }
                }
            }
            if (topic.investStockList.size() > 1) {
                holder.stock2.setVisibility(View.VISIBLE);
                final InvestStockListItem stock = topic.investStockList.get(1);
                holder.stockId2 = stock.objectId;
                if (Float.valueOf(stock.range) > 0) {
                    holder.stock2.setBackgroundResource(R.drawable.rise_bg);
                    holder.tv_stockName2.setTextColor(ResourceUtils.getColor(R.color.white));
                    holder.tv_stock2Amount.setTextColor(ResourceUtils.getColor(R.color.white));
                } else if (Float.valueOf(stock.range) < 0) {
                    holder.stock2.setBackgroundResource(R.drawable.fall_bg);
                    holder.tv_stockName2.setTextColor(ResourceUtils.getColor(R.color.white));
                    holder.tv_stock2Amount.setTextColor(ResourceUtils.getColor(R.color.white));
                } else {
                    holder.stock2.setBackgroundResource(R.drawable.keep_bg);
                    holder.tv_stockName2.setTextColor(ResourceUtils.getColor(R.color.G1));
                    holder.tv_stock2Amount.setTextColor(ResourceUtils.getColor(R.color.G1));
                }
                holder.tv_stockName2.setText(stock.objectName);
                holder.tv_stock2Amount.setText(stock.price + "(" + StringUtil.formatSignedPercentValue(stock.range) + ")");
                if (stock.isDelist == 1 || stock.suspensionInd == 1) {
                    holder.stock2.setBackgroundColor(ResourceUtils.getColor(R.color.G4));
                    if (stock.isDelist == 1) {
                        holder.tv_stock2Amount.setText("退市");
                    } else {
                        holder.tv_stock2Amount.setText("停牌");
                    }
                }
            }
            if (topic.investStockList.size() > 2) {
                holder.stock3.setVisibility(View.VISIBLE);
                final InvestStockListItem stock = topic.investStockList.get(2);
                holder.stockId3 = stock.objectId;
                if (Float.valueOf(stock.range) > 0) {
                    holder.stock3.setBackgroundResource(R.drawable.rise_bg);
                    holder.tv_stockName3.setTextColor(ResourceUtils.getColor(R.color.white));
                    holder.tv_stock3Amount.setTextColor(ResourceUtils.getColor(R.color.white));
                } else if (Float.valueOf(stock.range) < 0) {
                    holder.stock3.setBackgroundResource(R.drawable.fall_bg);
                    holder.tv_stockName3.setTextColor(ResourceUtils.getColor(R.color.white));
                    holder.tv_stock3Amount.setTextColor(ResourceUtils.getColor(R.color.white));
                } else {
                    holder.stock3.setBackgroundResource(R.drawable.keep_bg);
                    holder.tv_stockName3.setTextColor(ResourceUtils.getColor(R.color.G1));
                    holder.tv_stock3Amount.setTextColor(ResourceUtils.getColor(R.color.G1));
                }
                holder.tv_stockName3.setText(stock.objectName);
                holder.tv_stock3Amount.setText(stock.price + "(" + StringUtil.formatSignedPercentValue(stock.range) + ")");
                if (stock.isDelist == 1 || stock.suspensionInd == 1) {
                    holder.stock3.setBackgroundColor(ResourceUtils.getColor(R.color.G4));
                    if (stock.isDelist == 1) {
                        holder.tv_stock3Amount.setText("退市");
                    } else {
                        holder.tv_stock3Amount.setText("停牌");
                    }
                }
            }
        }

        // The title colour is reset to G1 before the read check, so a recycled row never keeps the
        // grey of an earlier read topic.
        holder.tv_InvestTitle.setTextColor(ResourceUtils.getColor(R.color.G1));
        String readKey = "topicId_" + topic.topicId;
        if (AppUIUtils.isTopicRead(readKey))
            holder.tv_InvestTitle.setTextColor(ResourceUtils.getColor(R.color.G3));

        // Later checks overwrite earlier ones, so the precedence is: type 5 or 6, then a
        // combination, then an investment, then the default b3_guandian. For example, a topic with
        // investId 3 and combinationId 9 ends with b3_zuhe.
        holder.imgTopictype.setVisibility(View.VISIBLE);
        holder.imgTopictype.setImageBitmap(ResourceUtils.decodeBitmap(R.drawable.b3_guandian));
        if (topic.investId > 0){
            holder.imgTopictype.setImageBitmap(ResourceUtils.decodeBitmap(R.drawable.b3_jihui));
        }
        if (topic.combinationId > 0) {
            holder.imgTopictype.setImageBitmap(ResourceUtils.decodeBitmap(R.drawable.b3_zuhe));
        }
        if (topic.type == 5 || topic.type == 6) {
            holder.imgTopictype.setImageBitmap(ResourceUtils.decodeBitmap(R.drawable.b3_zixun));
        }

        holder.tv_time.setText(StringUtil.formatSmartDateTime(topic.createTime));

        long id = topic.expertId;
        // Unlike bindInvestmentView, the name text is not cleared here, so it is written only when
        // a member or expert matches.
        holder.iv_expertAvatar.setImageBitmap(ResourceUtils.decodeBitmap(R.drawable.default_avatar));

        holder.img_expert_v.setVisibility(View.VISIBLE);
        boolean found = false;
        // Here a null members list is allowed and simply skips member matching. experts is still
        // iterated unconditionally.
        if (topic.supportMemberId > 0 && members != null) {
            for(MemberInfo member : members) {
                if(topic.supportMemberId == (member.memberId)) {
                    found = true;
                    holder.tv_expertName.setText(member.nickname);
                    String url = member.avatarThumb;
                    Glide.with(EStockApp.instance)
                            .load(url)
                            .asBitmap()
                            .into((new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    holder.iv_expertAvatar.setImageBitmap(bitmap);
                                }
                            }));
                    holder.img_expert_v.setVisibility(View.GONE);
                    break;
                }
            }
        }
        // The same expert fallback as bindInvestmentView. The name is set after the image request
        // is started, which makes no visible difference because the bitmap arrives later.
        if (!found) {
            for (ExpertInfo expert : experts) {
                if (id == expert.expertId) {
                    String url = expert.avatarThumb;
                    Glide.with(EStockApp.instance)
                            .load(url)
                            .asBitmap()
                            .into((new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    holder.iv_expertAvatar.setImageBitmap(bitmap);
                                }
                            }));
                    holder.tv_expertName.setText(expert.nickname);
                    break;
                }
            }
        }
    }



    //点击过的投资机会和热点主题置灰
    public static void markTopicRead(String topicId) {

        // Records a topic as read, with the info ids A's lists grey out. Any exception is logged and swallowed so that a click never fails because of this.
        try {
            // The stored key is the full string passed in. Callers in this class pass "topicId_"
            // plus the id, which is the form isTopicRead looks up.
            ActivityUtil.saveReadInfoId(MyAppContext.instance, topicId);
        } catch ( Exception e ) {
            Logger.debug(e);
        }
    }
    //点击过的投资机会和热点主题置灰
    public static boolean isTopicRead(String topicId) {
        // Reports false whenever the lookup throws.
        // In that case the title keeps the unread color.
        boolean rival = false;
        try {
            // The key must be built the same way as in markTopicRead, or a read topic is never
            // found and stays in the unread colour.
            if (ActivityUtil.hasReadInfo(MyAppContext.instance, topicId)) {
                rival = true;
            }
            return rival;
        } catch ( Exception e ) {
            Logger.debug(e);
            return rival;
        }
    }
}
