/*
 * Builds, in code, a list of discussion themes for one stock inside the fragment_theme layout. The
 * caller passes a stock id and a parcelable list whose first element is the theme list.
 * onCreateView empties the container, then adds either a single no-content label or, for each
 * theme, a title row, a row with the index, daily change and heat, and a divider. Both rows of a
 * theme open ThemeDetailActivity with that theme's id and the stock id. onAttach must run before
 * onCreateView, because the build uses the activity it stores.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;

/**
 * A simple {@link Fragment} subclass.
 */
public class ThemeFragment extends Fragment {

    private MyAppContext appContext;
    /**
     * Host activity saved in onAttach; onCreateView and the click handlers use it to create views
     * and to start the detail screen.
     */
    Activity activity;
    /**
     * Read from the arguments and forwarded to the detail screen so it knows which stock the theme
     * list belongs to.
     */
    String stockId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with no parent, so the root's layout params are decided by whoever attaches the
        // returned view.
        View myFragmentView = inflater.inflate(R.layout.fragment_theme, null);

        LinearLayout theme_list = (LinearLayout) myFragmentView.findViewById(R.id.theme_list);

        appContext = (MyAppContext) activity.getApplicationContext();

        //先将之前的视图消除，再重新绘制
        int count = theme_list.getChildCount();
        // Removes children from last to first so each removeViewAt index stays valid; with 3
        // children it removes indexes 2, 1 and 0.
        if(count > 0){
            for(int i = count ; i > 0 ; i--){
                theme_list.removeViewAt(i-1);
            }
        }

        Bundle savedInstances = this.getArguments();
        // With no arguments, the emptied container is returned as it is.
        if(savedInstances != null){
            stockId = savedInstances.getString("stockId","");
            //获取主题列表数据
            ArrayList result = savedInstances.getParcelableArrayList("themeList");

            // The theme list arrives wrapped as element 0 of the parcelable list, so that outer
            // list must be present and non-empty before this cast.
            List<ThemeListVO> themes = (List<ThemeListVO>) result.get(0);

            //判断无相关热议主题列表则直接返回该view,否则继续添加数据
            if(themes == null || themes.size() <= 0){

                // Empty case: a single centred label 100dp high stands in for the whole list.
                TextView textView = new TextView(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(appContext,100.0F));
                params.height = ActivityUtil.dpToPx(appContext,100.0F);
                textView.setLayoutParams(params);

                textView.setGravity(Gravity.CENTER);
                textView.setText(getString(R.string.no_content));
                theme_list.addView(textView,params);

                return myFragmentView;
            }

            for(int i = 0 ; i < themes.size() ; i ++){
                final ThemeListVO vo = themes.get(i);

                // themeTitle holds the title and start date; themeAbout holds the index value, the
                // daily change and the heat indicator.
                LinearLayout themeTitle = new LinearLayout(activity);
                LinearLayout themeAbout = new LinearLayout(activity);
                TextView title = new TextView(activity);
                title.setTextColor(Color.parseColor("#5c6165"));
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);

                TextView beginTime = new TextView(activity);
                title.setText(vo.getThemeTitle());
                themeTitle.addView(title);
                // The start date is right-aligned by giving its view MATCH_PARENT width so it
                // fills the rest of the title row.
                beginTime.setText(StringUtil.formatDashDate(vo.getThemeBeginDateTime()));
                beginTime.setGravity(Gravity.RIGHT);
                themeTitle.addView(beginTime, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                TextView index = new TextView(activity);
                TextView todayIndex = new TextView(activity);
                TextView dailyIncomeRange = new TextView(activity);
                //热度
                LinearLayout hotLL = new LinearLayout(activity);
                hotLL.setOrientation(LinearLayout.HORIZONTAL);

                LinearLayout.LayoutParams hotParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                hotParams.setMargins(0,8,0,0);

                hotLL.setGravity(Gravity.RIGHT);

                TextView hot = new TextView(activity);
                ImageView hotImage = new ImageView(activity);

                index.setText("\u6307\u6570 ");
                todayIndex.setText( StringUtil.formatGroupedDouble(Double.valueOf(vo.getTodayIndex())));
                todayIndex.setTextColor(Color.parseColor("#5c6165"));
                todayIndex.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
                dailyIncomeRange.setText("("+StringUtil.formatSignedPercent(vo.getDailyIncomeRange())+")");
                // The text colour comes from ActivityUtil, based on the daily change rendered as a
                // string.
                dailyIncomeRange.setTextColor(ActivityUtil.getRangeTextColor((Context) appContext,String.valueOf(vo.getDailyIncomeRange())));

                dailyIncomeRange.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);

                hot.setText(ThemeFragment.this.getString(R.string.hot)+" ");

                // Heat is bucketed into six images in steps of 20: 0 gives hot0, 35 gives hot2, 80
                // gives hot4, and anything above 80 gives hot5. A negative value matches no branch
                // and leaves the image empty.
                int hotNum = vo.getThemeHot();
                if(hotNum == 0){
                    hotImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.hot0));
                }
                if(hotNum > 0 && hotNum <= 20 ){
                    hotImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.hot1));
                }
                if(hotNum > 20 && hotNum <= 40){
                    hotImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.hot2));
                }
                if(hotNum > 40 && hotNum <= 60){
                    hotImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.hot3));
                }
                if(hotNum > 60 && hotNum <= 80){
                    hotImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.hot4));
                }
                if(hotNum > 80 ){
                    hotImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.hot5));
                }

                themeAbout.addView(index);
                themeAbout.addView(todayIndex);
                themeAbout.addView(dailyIncomeRange);

                // The 8 in hotParams is a raw pixel margin, unlike the dp-converted margins used
                // for the other rows.
                themeAbout.addView(hotLL, hotParams);

                hotLL.addView(hot);
                hotLL.addView(hotImage);

                LinearLayout.LayoutParams themeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                themeParams.setMargins(0, ActivityUtil.dpToPx(appContext,10.0F),0,0);
                theme_list.addView(themeTitle,themeParams);

                LinearLayout.LayoutParams aboutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                aboutParams.setMargins(0, ActivityUtil.dpToPx(appContext,2.0F),0,0);
                theme_list.addView(themeAbout,aboutParams);

                // A TextView with a background colour and a 0.5dp height serves as the divider;
                // its 10dp margins above and below space out consecutive themes.
                TextView line = new TextView(activity);
                line.setBackgroundColor(Color.parseColor("#dddddd"));
                line.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  ActivityUtil.dpToPx(appContext,0.5F));
                lineParams.setMargins(0, ActivityUtil.dpToPx(appContext,10.0F),0,ActivityUtil.dpToPx(appContext,10.0F));
                theme_list.addView(line,lineParams);

                // One listener is shared by both rows of the theme; it captures this theme's vo,
                // and reads the fragment's stockId when clicked.
                View.OnClickListener onThemeClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent();
                        intent.setClass(activity, ThemeDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("themeId", String.valueOf(vo.getThemeId()));
                        //纪录themeFragment的股票ID
                        bundle.putString("stockId", stockId);
                        intent.putExtras(bundle);
                        // Started through the host activity with request code 1, so the result
                        // goes to the activity's onActivityResult rather than to this fragment's.
                        ThemeFragment.this.getActivity().startActivityForResult(intent, 1);
                    }
                };
                themeTitle.setOnClickListener(onThemeClick);
                themeAbout.setOnClickListener(onThemeClick);
            }
        }

        return myFragmentView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Stored here because onCreateView reads this field rather than calling getActivity().
        this.activity = activity;

    }
}
