/*
 * Builds a vertical list of rows for a stock from a mixed list of feed items passed in the
 * fragment arguments, together with maps of experts and members used to show author names.
 * onAttach keeps the host activity, and onCreateView uses it to read the application context,
 * inflate each row and build click handlers. Each item's object type picks which nested value
 * object supplies the title, time, name, icon and click target. Read state is kept through
 * ActivityUtil by id, which dims titles of rows already opened. openDetail is shared by the stock
 * chips of invest rows to open a stock or theme page.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.InvestObjectVO;
import torritec.com.easestock.VO.MemberBasicInfoVO;
import torritec.com.easestock.VO.StockMixedInfoVO;
import torritec.com.easestock.ui.activity.InfoDetailActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;

/**
 * Fragment that renders its whole list once in onCreateView from its arguments; it has no adapter,
 * so the row views are built directly into a LinearLayout and rebuilt only when the view is
 * created again.
 */
public class StockInfoListFragment extends Fragment {

    private static final String TAG = "InfoListFragment";

    /**
     * Feed items read from element 0 of the "infoList" argument; stays null when the argument or
     * that element is missing, which leads to the empty-content placeholder.
     */
    List<StockMixedInfoVO> stockInfoList;
    /**
     * Experts keyed by the decimal string of an expert id, read from element 1 of "infoList"; used
     * by topic rows and as the fallback author lookup for invest rows.
     */
    Map<String, ExpertVO> expertMap;
    /**
     * Members keyed by the decimal string of a member id, read from element 2 of "infoList";
     * invest rows check it before expertMap.
     */
    Map<String, MemberBasicInfoVO> memberMap;

    private MyAppContext appContext;

    /**
     * Host activity stored in onAttach; onCreateView and every click handler depend on it being
     * set, which the fragment lifecycle does before the view is created.
     */
    Activity activity;

    private String pageType = "";
    /**
     * Forwarded to InfoDetailActivity from the news, research and announcement rows, and only when
     * StringUtil.isBlank reports it as not blank.
     */
    String stockName = "";

    /**
     * Returns the inflated list view; when there are no arguments it returns the layout with its
     * children removed and adds no rows or placeholders.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs activity from onAttach; appContext is then used only by dpToPx to size the
        // placeholder rows.
        appContext = (MyAppContext) activity.getApplicationContext();

        View view = inflater.inflate(R.layout.fragment_info_list, null);

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.info_list);
        // Clears any children the layout file defines, going from the last index down so each
        // removal leaves the lower indexes unchanged; with 3 children it removes index 2, then 1,
        // then 0.
        int count = layout.getChildCount();
        if (count > 0) {
            for (int i = count; i > 0;i-- ){
                layout.removeViewAt(i-1);
            }

        }

        // Arguments read here are "PageType", "stockName" and "infoList"; getString returns null
        // for a missing key, so stockName may become null and is later checked with
        // StringUtil.isBlank.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            pageType = bundle.getString("PageType");
            stockName = bundle.getString("stockName");

            // index 0: info list, 1: expert map, 2: member map
            ArrayList<Parcelable> infoList = bundle.getParcelableArrayList("infoList");
            // Each element is taken only if the list is long enough, so a one-element list fills
            // stockInfoList and leaves expertMap and memberMap null, which the name lookups below
            // check before use.
            if (infoList != null && infoList.size() > 0) {

                stockInfoList = (List<StockMixedInfoVO>) infoList.get(0);
            }
            if (infoList != null && infoList.size() > 1) {

                expertMap = (Map<String, ExpertVO>) infoList.get(1);
            }
            if (infoList != null && infoList.size() > 2) {

                memberMap = (Map<String, MemberBasicInfoVO>) infoList.get(2);
            }


            // Rows are added in list order; a null or empty list adds a single no_content
            // placeholder instead.
            if (stockInfoList != null && stockInfoList.size() > 0) {
                for (int i = 0; i < stockInfoList.size(); i++) {
                    final StockMixedInfoVO infoVO = stockInfoList.get(i);

                    int objectType = infoVO.getObjectType();


                    // A type of zero or below gets a no_support placeholder; a positive type
                    // always adds the inflated stock_info_view row, even when no case below
                    // matches or its id check fails, in which case the row keeps the text of the
                    // layout file.
                    if (objectType > 0) {
                        LinearLayout infoView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.stock_info_view, null);
                        // Rows fill the width and size their height to their content, unlike the
                        // fixed 100 dp placeholders.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        ImageView typeIcon = (ImageView) infoView.findViewById(R.id.type_icon);
                        final TextView tv2 = (TextView) infoView.findViewById(R.id.info_title_text);
                        final TextView nametext = (TextView) infoView.findViewById(R.id.type_vo_name);
                        TextView tvtime = (TextView) infoView.findViewById(R.id.type_vo_time);
                        final TextView stock1 = (TextView) infoView.findViewById(R.id.stock_name1);
                        final TextView stock2 = (TextView) infoView.findViewById(R.id.stock_name2);
                        final TextView stock3 = (TextView) infoView.findViewById(R.id.stock_name3);

                        // Each case reads only the nested value object that belongs to its type,
                        // so an item whose type and filled object disagree would reach a null
                        // object here.
                        switch (objectType) {
                            case 10001:
                                typeIcon.setImageResource(R.drawable.newstab);
                                // The row is filled and made clickable only when the id is
                                // non-null and non-empty; otherwise it is added with only the icon
                                // set.
                                final String infoId = infoVO.getInfoNewsVO().getInfoId();
                                if (infoId != null && !"".equals(infoId)) {
                                    if (infoVO.getInfoNewsVO().getTitle() != null) {
                                        tv2.setText(infoVO.getInfoNewsVO().getTitle());
                                    } else {
                                        tv2.setText("");
                                    }

                                    // A null or empty time clears the field; otherwise
                                    // StringUtil.formatDateOrTimeToday produces the text shown.
                                    if (infoVO.getInfoNewsVO().getObjectDateTime() != null && !"".equalsIgnoreCase(infoVO.getInfoNewsVO().getObjectDateTime()))  tvtime.setText(StringUtil.formatDateOrTimeToday(infoVO.getInfoNewsVO().getObjectDateTime()));
                                    else tvtime.setText("");
                                    // A null site name leaves the name field as inflated rather
                                    // than clearing it, unlike topic and invest rows which set an
                                    // empty string.
                                    if (infoVO.getInfoNewsVO().getSiteName()!=null)
                                        nametext.setText(infoVO.getInfoNewsVO().getSiteName());
                                    // Clicking records the id as read first and dims the title at
                                    // once, so the row looks read without rebuilding the list.
                                    infoView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ActivityUtil.saveReadInfoId(MyAppContext.instance, infoId);
                                            tv2.setTextColor(activity.getResources().getColor(R.color.text_light_color));

                                            Intent intent = new Intent();
                                            intent.setClass(activity, InfoDetailActivity.class);
                                            Bundle bundle =new Bundle();
                                            bundle.putString("infoId", infoId);
                                            // The stock name is added only when present, so
                                            // InfoDetailActivity receives just "infoId" when the
                                            // list is not tied to a named stock.
                                            if (!StringUtil.isBlank(stockName)) {
                                                bundle.putString("stockName",stockName);
                                            }
                                            intent.putExtras(bundle);
                                            // Started through the host activity, so the request
                                            // code 1 result is delivered to the activity's
                                            // onActivityResult rather than to this fragment.
                                            getActivity().startActivityForResult(intent, 1);
                                        }
                                    });

                                    // Unread news titles use text_black_color while research and
                                    // topic rows use g5; read titles all use text_light_color.
                                    if (ActivityUtil.hasReadInfo(MyAppContext.instance,infoId)){
                                        tv2.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                                    }else{
                                        tv2.setTextColor(activity.getResources().getColor(R.color.text_black_color));
                                    }

                                }
                                break;
                            case 10002:
                                typeIcon.setImageResource(R.drawable.researchtab);
                                // Same flow as the 10001 case but reading getInfoResearchVO and
                                // using g5 for an unread title.
                                final String researchId = infoVO.getInfoResearchVO().getInfoId();
                                if (researchId != null && !"".equals(researchId)) {
                                    if (infoVO.getInfoResearchVO().getTitle() != null) {
                                        tv2.setText(infoVO.getInfoResearchVO().getTitle());
                                    } else {
                                        tv2.setText("");
                                    }

                                    if (infoVO.getInfoResearchVO().getObjectDateTime() != null && !"".equalsIgnoreCase(infoVO.getInfoResearchVO().getObjectDateTime())) tvtime.setText(StringUtil.formatDateOrTimeToday(infoVO.getInfoResearchVO().getObjectDateTime()));
                                    else tvtime.setText("");
                                    if (infoVO.getInfoResearchVO().getSiteName()!=null)
                                        nametext.setText(infoVO.getInfoResearchVO().getSiteName());
                                    infoView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ActivityUtil.saveReadInfoId(MyAppContext.instance, researchId);
                                            tv2.setTextColor(activity.getResources().getColor(R.color.text_light_color));

                                            Intent intent = new Intent();
                                            intent.setClass(activity, InfoDetailActivity.class);
                                            Bundle bundle =new Bundle();
                                            bundle.putString("infoId", researchId);
                                            if (!StringUtil.isBlank(stockName)) {
                                                bundle.putString("stockName",stockName);
                                            }
                                            intent.putExtras(bundle);
                                            getActivity().startActivityForResult(intent, 1);
                                        }
                                    });
                                    if (ActivityUtil.hasReadInfo(MyAppContext.instance,researchId)){
                                        tv2.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                                    }else{
                                        tv2.setTextColor(activity.getResources().getColor(R.color.g5));
                                    }
                                }
                                break;
                            case 10006:
                                typeIcon.setImageResource(R.drawable.announcementtab);
                                // Same flow as the 10001 case but reading getInfoAnnouncementVO,
                                // with text_black_color for an unread title.
                                final String announcementId = infoVO.getInfoAnnouncementVO().getInfoId();
                                if (announcementId != null && !"".equals(announcementId)) {
                                    if (infoVO.getInfoAnnouncementVO().getTitle() != null) {
                                        tv2.setText(infoVO.getInfoAnnouncementVO().getTitle());
                                    } else {
                                        tv2.setText("");
                                    }

                                    if (infoVO.getInfoAnnouncementVO().getObjectDateTime() != null && !"".equalsIgnoreCase(infoVO.getInfoAnnouncementVO().getObjectDateTime())) tvtime.setText(StringUtil.formatDateOrTimeToday(infoVO.getInfoAnnouncementVO().getObjectDateTime()));
                                    else tvtime.setText("");
                                    if (infoVO.getInfoAnnouncementVO().getSiteName()!=null)
                                        nametext.setText(infoVO.getInfoAnnouncementVO().getSiteName());
                                    infoView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ActivityUtil.saveReadInfoId(MyAppContext.instance, announcementId);
                                            tv2.setTextColor(activity.getResources().getColor(R.color.text_light_color));

                                            Intent intent = new Intent();
                                            intent.setClass(activity, InfoDetailActivity.class);
                                            Bundle bundle =new Bundle();
                                            bundle.putString("infoId", announcementId);
                                            if (!StringUtil.isBlank(stockName)) {
                                                bundle.putString("stockName",stockName);
                                            }
                                            intent.putExtras(bundle);
                                            getActivity().startActivityForResult(intent, 1);
                                        }
                                    });

                                    if (ActivityUtil.hasReadInfo(MyAppContext.instance,announcementId)){
                                        tv2.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                                    }else{
                                        tv2.setTextColor(activity.getResources().getColor(R.color.text_black_color));
                                    }

                                }
                                break;
                            case 10007:
                                typeIcon.setImageResource(R.drawable.topictab);
                                final long topicId = infoVO.getTopicVO().getTopicId();
                                // Topic ids are longs and only positive ones fill the row; a topic
                                // with id 0 is added with just its icon.
                                if (topicId > 0) {

                                    // Title falls back in order: recommend title, then title (each
                                    // only when non-empty), then brief even when empty, then an
                                    // empty string.
                                    if (infoVO.getTopicVO().getRecommendTitle() != null && !"".equalsIgnoreCase(infoVO.getTopicVO().getRecommendTitle())) {
                                        tv2.setText(infoVO.getTopicVO().getRecommendTitle());
                                    } else if (infoVO.getTopicVO().getTitle() != null && !"".equalsIgnoreCase(infoVO.getTopicVO().getTitle())) {
                                        tv2.setText(infoVO.getTopicVO().getTitle());
                                    } else if (infoVO.getTopicVO().getBrief() != null) {
                                        tv2.setText(infoVO.getTopicVO().getBrief());
                                    } else {
                                        tv2.setText("");
                                    }
                                    if (infoVO.getTopicVO().getObjectDateTime() != null && !"".equalsIgnoreCase(infoVO.getTopicVO().getObjectDateTime())) tvtime.setText(StringUtil.formatDateOrTimeToday(infoVO.getTopicVO().getObjectDateTime()));
                                    else tvtime.setText("");


                                    // The expert is looked up by the decimal string of the id, so
                                    // expert id 7 matches the key "7"; a missing map, a zero id or
                                    // an unknown key all clear the name.
                                    if (infoVO.getTopicVO().getExpertId() > 0 && expertMap!=null){
                                        ExpertVO expert = expertMap.get(String.valueOf(infoVO.getTopicVO().getExpertId()));
                                        if (expert!=null)
                                            nametext.setText(expert.getNickname());
                                        else
                                            nametext.setText("");
                                    }
                                    else
                                        nametext.setText("");

                                    infoView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The read key is prefixed so topic ids cannot collide
                                            // with plain info ids in the saved read list; topic 42
                                            // is stored as "topic42".
                                            ActivityUtil.saveReadInfoId(MyAppContext.instance, "topic" + topicId);
                                            tv2.setTextColor(activity.getResources().getColor(R.color.text_light_color));

                                            Intent intent = new Intent();
                                            intent.setClass(activity, TopicDetailActivity.class);

                                            Bundle bundle =new Bundle();
                                            bundle.putString("topicId",String.valueOf(topicId));
                                            intent.putExtras(bundle);
                                            // Unlike the info rows, this uses the fragment's own
                                            // startActivityForResult, so the result with request
                                            // code 1 comes back to this fragment.
                                            startActivityForResult(intent, 1);
                                        }
                                    });
                                    if (ActivityUtil.hasReadInfo(MyAppContext.instance,"topic" + topicId)){
                                        tv2.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                                    }else{
                                        tv2.setTextColor(activity.getResources().getColor(R.color.g5));
                                    }

                                }
                                break;

                            case 10008:

                                // Invest rows use the topic id of getInvestVO; they open
                                // TopicDetailActivity like topic rows but keep read state under a
                                // separate "invest" prefix.
                                final long topicId2 = infoVO.getInvestVO().getTopicId();
                                if (topicId2 > 0) {
                                    // Title falls back from a non-empty recommend title to a
                                    // non-empty title, then to an empty string; there is no brief
                                    // fallback here.
                                    if (infoVO.getInvestVO().getRecommendTitle() != null && !"".equalsIgnoreCase(infoVO.getInvestVO().getRecommendTitle())) {

                                        tv2.setText(infoVO.getInvestVO().getRecommendTitle());

                                    } else if (infoVO.getInvestVO().getTitle() != null && !"".equalsIgnoreCase(infoVO.getInvestVO().getTitle())) {
                                        tv2.setText(infoVO.getInvestVO().getTitle());
                                    } else {
                                        tv2.setText("");
                                    }


                                    if (infoVO.getInvestVO().getObjectDateTime() != null && !"".equalsIgnoreCase(infoVO.getInvestVO().getObjectDateTime())) {
                                        tvtime.setText(StringUtil.formatDateOrTimeToday(infoVO.getInvestVO().getObjectDateTime()));
                                    } else {
                                        tvtime.setText("");
                                    }


                                    // The member takes priority: when the member id is positive
                                    // and memberMap exists, the expert is not consulted even if
                                    // the member lookup misses.
                                    if (infoVO.getInvestVO().getMemberId() > 0 && memberMap != null) {

                                        MemberBasicInfoVO memberBasicInfoVO = memberMap.get(String.valueOf(infoVO.getInvestVO().getMemberId()));
                                        if (memberBasicInfoVO != null) {
                                            nametext.setText(memberBasicInfoVO.getNickname());
                                        } else {
                                            nametext.setText("");
                                        }
                                    } else if (infoVO.getInvestVO().getExpertId() > 0 && expertMap != null) {
                                        ExpertVO expert = expertMap.get(String.valueOf(infoVO.getInvestVO().getExpertId()));
                                        if (expert != null) {
                                            nametext.setText(expert.getNickname());
                                        } else {
                                            nametext.setText("");
                                        }

                                    } else {
                                        nametext.setText("");
                                    }
                                    // Up to three invested objects are shown as chips, taken from
                                    // the start of the list; with 5 entries only entries 0 to 2
                                    // appear. Chips beyond the list size keep the visibility set
                                    // by the layout file.
                                    if (infoVO.getInvestVO().getInvestStockList().size() > 0) {
                                        final InvestObjectVO stockvo = infoVO.getInvestVO().getInvestStockList().get(0);
                                        stock1.setVisibility(View.VISIBLE);
                                        stock1.setText(stockvo.getObjectName());
                                        // A chip click calls openDetail with the object's own type
                                        // and id, so it opens a stock or theme page instead of the
                                        // row's topic.
                                        stock1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                               openDetail(stockvo.getType(), stockvo.getObjectId());
                                            }
                                        });

                                    }
                                    if (infoVO.getInvestVO().getInvestStockList().size() > 1) {
                                        final InvestObjectVO stockvo = infoVO.getInvestVO().getInvestStockList().get(1);
                                        stock2.setVisibility(View.VISIBLE);
                                        stock2.setText(stockvo.getObjectName());
                                        stock2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                openDetail(stockvo.getType(), stockvo.getObjectId());
                                            }
                                        });
                                    }
                                    if (infoVO.getInvestVO().getInvestStockList().size() > 2) {
                                        final InvestObjectVO stockvo = infoVO.getInvestVO().getInvestStockList().get(2);
                                        stock3.setVisibility(View.VISIBLE);
                                        stock3.setText(stockvo.getObjectName());
                                        stock3.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                openDetail(stockvo.getType(), stockvo.getObjectId());
                                            }
                                        });
                                    }
                                    // Read state is checked before the click handler is set; both
                                    // use the same "invest" key, so topic 42 is stored as
                                    // "invest42".
                                    if (ActivityUtil.hasReadInfo(MyAppContext.instance, "invest" + topicId2)) {
                                        tv2.setTextColor(activity.getResources().getColor(R.color.text_light_color));
                                    } else {
                                        tv2.setTextColor(activity.getResources().getColor(R.color.g5));
                                    }
                                    infoView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ActivityUtil.saveReadInfoId(MyAppContext.instance, "invest" + topicId2);
                                            tv2.setTextColor(activity.getResources().getColor(R.color.text_light_color));

                                            Intent intent = new Intent();
                                            intent.setClass(activity, TopicDetailActivity.class);

                                            Bundle bundle = new Bundle();
                                            bundle.putString("topicId", String.valueOf(topicId2));
                                            intent.putExtras(bundle);
                                            startActivityForResult(intent,1);
                                        }
                                    });
                                }
                                // Placed after the id check, so every 10008 row gets this icon
                                // even when its topic id is not positive.
                                typeIcon.setImageResource(R.drawable.investtab);
                                break;
                        }
                        // The same params object is passed with the view; each row gets a new
                        // params instance from inside the loop.
                        layout.addView(infoView, params);
                    }else{
                        // Placeholder for an item type of zero or below, sized to 100 dp converted
                        // to pixels through appContext.
                        TextView textView = new TextView(activity);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(appContext, 100));
                        // The height passed to the constructor is set again here, so both give the
                        // same 100 dp value.
                        params.height =  ActivityUtil.dpToPx(appContext, 100);
                        textView.setLayoutParams(params);
                        textView.setGravity(Gravity.CENTER);
                        textView.setText(getString(R.string.no_support));
                        layout.addView(textView,params);
                    }
                }
            }else{
                // Single placeholder used when there are arguments but no feed items; it shows the
                // no_content string at the same 100 dp height.
                TextView textView = new TextView(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(appContext, 100));
                params.height =  ActivityUtil.dpToPx(appContext, 100);
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER);
                textView.setText(getString(R.string.no_content));
                layout.addView(textView,params);
            }

        }
        return view;
    }

    /**
     * Keeps the activity for use in onCreateView and click handlers; this overload takes an
     * Activity, matching the android.app.Fragment base class.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Used only by the invest stock chips. Type 0 opens StockDetailActivity with "stockId" and
     * type 1 opens ThemeDetailActivity with "themeId"; both pass objectId unchanged as a string.
     */
    final void openDetail(int type, String objectId) {
        Intent subintent = new Intent();
        Bundle bundle = new Bundle();
        if (type == 0) {
            subintent.setClass(activity, StockDetailActivity.class);
            bundle.putString("stockId",objectId);
        }  else if (type == 1){
            subintent.setClass(activity, ThemeDetailActivity.class);
            bundle.putString("themeId", objectId);
        }
        subintent.putExtras(bundle);
        // Started through the host activity with request code 1, so the result reaches the
        // activity rather than this fragment.
        getActivity().startActivityForResult(subintent, 1);
    }
}
