/*
 * Binds a list of theme records to RecyclerView rows and opens a theme detail screen when a row is
 * tapped. Each row shows the theme title, a trend label and a daily change percentage drawn on a
 * colored background. On each bind the adapter copies the shared context, the fragment and the
 * theme id into the holder. The holder's click listener reads those values later to build the
 * Intent. A null list counts as zero rows.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.util.StringUtil;

public class MyThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private MyAppContext context;
    public Fragment fragment;
    private List<ThemeListVO> themes;

    public MyThemeListAdapter(MyAppContext context, Fragment fragment, List<ThemeListVO> themeList) {
        this.context = context;
        this.fragment = fragment;

        // A null list leaves themes null, and getItemCount then reports zero rows.
        if (themeList != null) {
            this.themes = themeList;
        }
    }

    public void setThemes(List<ThemeListVO> themeList) {
        this.themes = themeList;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_theme_list, parent, false);

        return new ThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ThemeViewHolder instances, so this cast holds for
        // every holder bound here.
        ThemeViewHolder themeListHolder = (ThemeViewHolder) holder;
        // The context and fragment are copied in on every bind because the holder's click listener
        // reads fragment when the row is tapped.
        themeListHolder.context = context;
        themeListHolder.fragment = fragment;


        ThemeListVO theme = themes.get(position);
        themeListHolder.themeNameView.setText(theme.getThemeTitle());
        // The trend code is matched against 1, 0 and -1 to pick the up, equal or down string
        // resource.
        if (theme.getTrend() == 1) {
            themeListHolder.trendView.setText(themeListHolder.context.getResources().getString(R.string.up));
        }
        if (theme.getTrend() == 0) {
            themeListHolder.trendView.setText(themeListHolder.context.getResources().getString(R.string.equal));
        }
        if (theme.getTrend() == -1) {
            themeListHolder.trendView.setText(themeListHolder.context.getResources().getString(R.string.down));
        }

        // The daily range comes in as text and is parsed to a double, and its sign picks the
        // background. For example, "1.5" parses to 1.5 and gets bg_red, "-0.3" gets bg_green, and
        // "0" gets bg_gray.
        double dailyIncomeRange = Double.valueOf(theme.getDailyIncomeRange());
        if (dailyIncomeRange > 0) {
            themeListHolder.dailyIncomeView.setBackgroundResource(R.drawable.bg_red);
        }
        if (dailyIncomeRange < 0) {
            themeListHolder.dailyIncomeView.setBackgroundResource(R.drawable.bg_green);
        }
        if (dailyIncomeRange == 0) {
            themeListHolder.dailyIncomeView.setBackgroundResource(R.drawable.bg_gray);
        }
        themeListHolder.dailyIncomeView.setText(StringUtil.formatSignedPercent(dailyIncomeRange));

        // The id is stored on the holder so that a tap opens the theme bound most recently. A
        // recycled holder has this id overwritten on its next bind.
        themeListHolder.themeId = String.valueOf(theme.getThemeId());

    }

    @Override
    public int getItemCount() {
        return (themes == null) ? 0 : themes.size();
    }

    public static class ThemeViewHolder extends RecyclerView.ViewHolder {
        public MyAppContext context;
        public Fragment fragment;

        public TextView themeNameView;
        public TextView trendView;
        public TextView dailyIncomeView;

        /**
         * The id stays empty until the holder is first bound.
         */
        public String themeId = "";

        public ThemeViewHolder(View itemView) {
            super(itemView);
            themeNameView = (TextView) itemView.findViewById(R.id.theme_name);
            trendView = (TextView) itemView.findViewById(R.id.theme_trend);
            dailyIncomeView = (TextView) itemView.findViewById(R.id.theme_daily_income);

            // One listener is attached per holder, and it reads themeId and fragment when the
            // click happens rather than when it is created. The fragment's activity serves both as
            // the Intent's source context and as the launcher, with request code 1.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(fragment.getActivity(), ThemeDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("themeId", themeId);
                    intent.putExtras(bundle);
                    fragment.getActivity().startActivityForResult(intent, 1);
                }
            });
        }
    }
}
