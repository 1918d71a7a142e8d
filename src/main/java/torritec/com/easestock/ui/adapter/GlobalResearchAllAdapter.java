/*
 * Shows one kind of search result, either stocks, experts or topics, in a RecyclerView, with the
 * kind fixed by the searchType passed to the constructor. The activity supplies data through the
 * setters. onBindViewHolder then reads the list for that kind by position and fills one of three
 * holder classes, each inflated from its own layout. Each holder keeps the ids of the item it
 * shows, so its click listeners, set once at creation, open the matching detail screen through the
 * activity with request code 1. The favourite stock id set is fetched synchronously at
 * construction, on every stock bind and after each successful add, and it decides the add button
 * icon.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lidroid.xutils.BitmapUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.BaseVO;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.ExpertVO;
import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.VO.SearchStockListVO;
import torritec.com.easestock.VO.TopicVO;
import torritec.com.easestock.domain.Domain;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;
import torritec.com.easestock.ui.activity.ExpertDetailActivity;
import torritec.com.easestock.ui.activity.GlobalSearchAllActivity;
import torritec.com.easestock.ui.activity.InfoDetailActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.ui.activity.URLDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.CommonAPIUtils;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;

import rx.observers.Subscribers;

/**
 * 搜索结果Adapter
 */
public class GlobalResearchAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Serves as the Context for intents, strings and toasts, and is the target of every
     * startActivityForResult call.
     */
    public GlobalSearchAllActivity activity;
    /**
     * 1 means stocks, 2 experts and 3 topics, and getItemViewType treats any other value as
     * stocks.
     */
    private int searchType;
    private MyAppContext appContext;

    /**
     * All three lists stay null until their setter runs, and the count helpers treat null as
     * empty.
     */
    List<ExpertVO> expertList;
    private List<TopicVO> topicList;
    private List<SearchStockListVO> stockList;
    /**
     * Topic binds look up each topic's expert id here to get the avatar and nickname. While the
     * map is null, those two views keep whatever a previous bind left.
     */
    private Map<Long, ExpertInfo> expertInfoMap;
    /**
     * Each loadAddedStockIds call replaces the whole set. Stock binds pick the add icon from it,
     * and addStock uses it to skip stocks already added.
     */
    private Set<String> addedStockIds;
    /**
     * These values equal searchType codes 1 to 3, which lets getItemViewType and
     * onCreateViewHolder agree.
     */
    private int TYPE_STOCK = 1;
    private int TYPE_EXPERT = 2;
    private int TYPE_TOPIC = 3;
    /**
     * The load-failed image is a setting on this one instance, not per call, so binds set it again
     * before each display.
     */
    private BitmapUtils bitmapUtils;
    private String keyword;
    /**
     * loadAddedStockIds runs here so addedStockIds is non-null before any bind or addStock reads
     * it. The call blocks until the favourite set arrives.
     */
    public GlobalResearchAllAdapter(MyAppContext appContext, GlobalSearchAllActivity activity, int searchType) {
        this.appContext = appContext;
        this.activity = activity;
        this.searchType = searchType;
        bitmapUtils = BitmapHelp.getBitmapUtils(appContext);
        loadAddedStockIds();
    }

    /**
     * This stores the reference only and makes no notify call, so the RecyclerView shows new data
     * only after the adapter is notified.
     */
    public void setStockList(List<SearchStockListVO> stockList) {
        this.stockList = stockList;
    }


    public void setExpertList(List<ExpertVO> expertList) {
        this.expertList = expertList;
    }


    /**
     * The topics and the expert map are set together because each topic bind looks its expert up
     * in the map.
     */
    public void setTopicList(List<TopicVO> topicList,Map<Long, ExpertInfo> expertInfoMap) {
        this.topicList = topicList;
        this.expertInfoMap = expertInfoMap;
    }
    /**
     * Passed to every highlightText call together with the colour "#ef2d2c" to mark matches in
     * names, symbols, titles and briefs.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, chosen only by searchType. For example, searchType 2
        // gives TYPE_EXPERT for every row, while 0 or 4 falls back to TYPE_STOCK.
        return searchType == 1 ? TYPE_STOCK :
                searchType == 2 ? TYPE_EXPERT :
                searchType == 3 ? TYPE_TOPIC : TYPE_STOCK;
    }

    /**
     * 创建对应的ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // vh stays null only for a viewType other than 1, 2 or 3, which getItemViewType never
        // returns. The three checks are separate ifs, but at most one can match because the
        // constants differ.
        RecyclerView.ViewHolder vh = null;

        if (viewType == TYPE_STOCK){
            // attachToRoot is false so the RecyclerView attaches the row itself, while parent
            // still supplies the layout params.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_stock_item, parent, false);
            vh = new StockViewHolder(v);
        }
        if (viewType == TYPE_TOPIC){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_topic_item, parent, false);
            vh = new TopicViewHolder(v);
        }
        if (viewType == TYPE_EXPERT){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_expert_item, parent, false);
            vh = new ExpertViewHolder(v);
        }

        return vh;
    }

    /**
     * 绑定ViewHolder数据
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Only the list matching searchType is indexed by position. getItemCount() sums all three
        // lists, so position runs up to that total minus one.
        if (getItemViewType(position) == TYPE_STOCK){
            final StockViewHolder holder = (StockViewHolder) viewHolder;
            // A null entry skips the block, so the holder keeps the text, icon and stockId from
            // its previous bind.
            SearchStockListVO stockVO = stockList.get(position);
            if (stockVO != null) {
                holder.stockNameView.setText(ActivityUtil.highlightText(stockVO.getName(), keyword, "#ef2d2c"));
                holder.stockSymbolView.setText(ActivityUtil.highlightText("("+stockVO.getSymbol()+")", keyword, "#ef2d2c"));

                // The favourite set is reloaded synchronously on every stock bind, blocking the
                // binding thread, so an add made elsewhere shows the added icon once the row
                // rebinds.
                loadAddedStockIds();
                if (addedStockIds.contains(stockVO.getStockId())) {
                    holder.addButton.setImageResource(R.drawable.search_added);
                } else {
                    holder.addButton.setImageResource(R.drawable.search_add);
                }
                // The click listeners created in the constructor read this field when clicked, so
                // they follow each rebind.
                holder.stockId = String.valueOf(stockVO.getStockId());

            }
        }
        if (getItemViewType(position) == TYPE_EXPERT){
            final ExpertViewHolder holder = (ExpertViewHolder) viewHolder;
            final ExpertVO expert = expertList.get(position);
            if (expert != null){
                String nickName = expert.getNickname();
                // A nickname longer than 13 characters keeps its first 13 and gets ".." appended.
                // A 15-character name therefore becomes 13 + 2 = 15 characters, while a name of
                // exactly 13 is left as is.
                if (nickName != null && nickName.length() > 13) {
                    nickName = nickName.substring(0, 13) + "..";
                }
                holder.expertName.setText(ActivityUtil.highlightText(nickName, keyword, "#ef2d2c"));
                // A photo reference bind switches the shared failure image to no_pic, so the
                // avatar default is set again before this display.
                bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
                bitmapUtils.display(holder.avatar, expert.getAvatarThumb());
                // The text joins the follower string, the count and the people string, so a count
                // of 120 puts "120" between the two strings.
                holder.followSum.setText(activity.getString(R.string.follower)+String.valueOf(expert.getFollowSum())+activity.getString(R.string.people));
                holder.expertId = String.valueOf(expert.getExpertId());
            }else{
                // A null expert gets the default avatar and a fixed placeholder name. followSum
                // and expertId keep the values from the holder's previous use.
                holder.avatar.setImageResource(R.drawable.default_avatar);
                holder.expertName.setText("易选股专家");
            }
        }
        if (getItemViewType(position) == TYPE_TOPIC){
            final TopicViewHolder holder = (TopicViewHolder) viewHolder;
            final TopicVO topic = topicList.get(position);
            // The failure image is reset here for the same reason as in the expert bind, since a
            // photo reference below switches it to no_pic.
            bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
            // With no map, avatar and expertName are left untouched. With a map but no entry for
            // this expert id, the defaults are shown.
            if (expertInfoMap != null) {
                ExpertInfo tempExpert = expertInfoMap.get(topic.getExpertId());
                if (tempExpert != null) {
                    bitmapUtils.display(holder.avatar, tempExpert.avatarThumb);
                    holder.expertName.setText(tempExpert.nickname);
                }else{
                    holder.avatar.setImageResource(R.drawable.default_avatar);
                    holder.expertName.setText("易选股专家");
                }
            }

            // Only type 3 topics show a title. Other types hide the view, so a reused holder does
            // not keep an earlier title.
            if(topic.getType() == 3) {
                holder.title.setVisibility(View.VISIBLE);
                String recommendTitle;
                if(!StringUtil.isBlank(topic.getRecommendTitle())) {
                    recommendTitle = topic.getRecommendTitle();
                }else {
                    recommendTitle = topic.getTitle();
                }
                holder.title.setText(ActivityUtil.highlightText(recommendTitle, keyword, "#ef2d2c"));
                // For a paid topic (visitFlag 0, payInfo present, defaultType 2), the title set
                // above is overwritten by limitedTitle, or by recommendTitle when limitedTitle is
                // blank, highlighted with an icon.
                if (topic.getVisitFlag() == 0 && topic.getPayInfo() != null && topic.getPayInfo().getDefaultType() == 2) {
                    String limitedText;
                    if(!StringUtil.isBlank(topic.getLimitedTitle())) {
                        limitedText = topic.getLimitedTitle();
                    }else {
                        limitedText = recommendTitle;
                    }
                    holder.title.setText(ActivityUtil.highlightTextWithIcon(limitedText, keyword, "#ef2d2c"));
                }
            }
            else {
                holder.title.setVisibility(View.GONE);
            }

            holder.brief.setText(ActivityUtil.highlightText(topic.getBrief(), keyword, "#ef2d2c"));


            // The reference type decides which child panels show and which detail screen a click
            // on the block opens.
            int type = topic.getReferenceType();
            final Reference reference = topic.getReference();
            // The block is hidden when the type is 0 or below or no reference exists. Every
            // other combination shows it. A type outside 1 to 6 shows it with an empty name and
            // child visibilities left from the reused holder.
            if(type <= 0 || reference == null) {
                holder.referenceLl.setVisibility(View.GONE); //参考资料不可见
            }else {
                holder.referenceLl.setVisibility(View.VISIBLE); //参考资料可见
                // The name stays empty for case 5 and for unknown types, and it is written to
                // referenceName once the switch ends.
                String referenceName = "";
                switch (type) {
                    case 1: { // 主题
                        // Every case sets the visibility of all seven child views because a
                        // recycled holder may still show another type's panels.
                        holder.referenceLlNonImage.setVisibility(View.VISIBLE);
                        holder.mReferenceLlImage.setVisibility(View.GONE);
                        holder.referenceName.setVisibility(View.VISIBLE);
                        holder.referenceInfoUrl.setVisibility(View.GONE);
                        holder.mReferenceCombination.setVisibility(View.GONE);
                        holder.mReferenceTheme.setVisibility(View.VISIBLE);
                        holder.mReferenceStock.setVisibility(View.GONE);

                        referenceName =  activity.getString(R.string.name_theme);
                        holder.mThemeName.setText(reference.getThemeTitle());
                        holder.mThemeRange.setText(StringUtil.formatSignedPercentString(reference.getDailyIncomeRange()));
                        holder.mThemeRange.setTextColor(ActivityUtil.getRangeTextColor((Context) appContext, reference.getDailyIncomeRange()));

                        // Each bind replaces the block's listener, and the listener captures this
                        // bind's final reference, so it always opens the theme of the current
                        // topic.
                        holder.referenceLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(activity, ThemeDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("themeId", String.valueOf(reference.getThemeId()));
                                intent.putExtras(bundle);
                                activity.startActivityForResult(intent, 1);
                            }
                        });
                        break;
                    }
                    case 2:{ //组合
                        holder.referenceLlNonImage.setVisibility(View.VISIBLE);
                        holder.mReferenceLlImage.setVisibility(View.GONE);
                        holder.referenceName.setVisibility(View.VISIBLE);
                        holder.referenceInfoUrl.setVisibility(View.GONE);
                        holder.mReferenceCombination.setVisibility(View.VISIBLE);
                        holder.mReferenceTheme.setVisibility(View.GONE);
                        holder.mReferenceStock.setVisibility(View.GONE);

                        referenceName =  activity.getString(R.string.name_combination);
                        holder.mCombinationName.setText(reference.getTitle());
                        // Combinations show the income range since their start, where themes show
                        // the daily range, and the text colour comes from the same value.
                        holder.mCombinationRange.setText(StringUtil.formatSignedPercentString(reference.getFromBeginIncomeRange()));
                        holder.mCombinationRange.setTextColor(ActivityUtil.getRangeTextColor((Context) appContext, reference.getFromBeginIncomeRange()));

                        holder.referenceLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(activity, CombinationDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("combinationId", String.valueOf(reference.getCombinationId()));
                                intent.putExtras(bundle);
                                activity.startActivityForResult(intent, 1);
                            }
                        });
                        break;
                    }
                    case 3:{ //股票
                        holder.referenceLlNonImage.setVisibility(View.VISIBLE);
                        holder.mReferenceLlImage.setVisibility(View.GONE);
                        holder.referenceName.setVisibility(View.VISIBLE);
                        holder.referenceInfoUrl.setVisibility(View.GONE);
                        holder.mReferenceCombination.setVisibility(View.GONE);
                        holder.mReferenceTheme.setVisibility(View.GONE);
                        holder.mReferenceStock.setVisibility(View.VISIBLE);

                        referenceName =  activity.getString(R.string.name_stock);
                        holder.mStockName.setText(reference.getName());
                        holder.mStockSymbol.setText(reference.getSymbol());
                        holder.mStockCurrent.setText(reference.getCurrent());
                        holder.mStockRange.setText(StringUtil.formatSignedPercentString(reference.getRange()));
                        holder.mStockRange.setTextColor(ActivityUtil.getRangeTextColor((Context) appContext, reference.getRange()));

                        // A stock reference opens StockDetailActivity with the same "stockId" key
                        // that stock rows use.
                        holder.referenceLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(activity, StockDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("stockId", String.valueOf(reference.getStockId()));
                                intent.putExtras(bundle);
                                activity.startActivityForResult(intent, 1);
                            }
                        });
                        break;
                    }
                    case 4:{ //文章
                        holder.referenceLlNonImage.setVisibility(View.VISIBLE);
                        holder.mReferenceLlImage.setVisibility(View.GONE);
                        holder.referenceName.setVisibility(View.VISIBLE);
                        holder.referenceInfoUrl.setVisibility(View.VISIBLE);
                        holder.mReferenceCombination.setVisibility(View.GONE);
                        holder.mReferenceTheme.setVisibility(View.GONE);
                        holder.mReferenceStock.setVisibility(View.GONE);

                        referenceName =  activity.getString(R.string.name_info);
                        holder.referenceInfoUrl.setText(reference.getTitle());

                        holder.referenceLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(activity, URLDetailActivity.class);
                                Bundle bundle = new Bundle();
                                // A blank title falls back to the info_tab string so the opened
                                // screen always gets a title. url_type 1 is sent together with the
                                // reference URL.
                                if (!StringUtil.isBlank(reference.getTitle())) {
                                    bundle.putString("title", reference.getTitle());
                                } else {
                                    bundle.putString("title", activity.getString(R.string.info_tab));
                                }
                                bundle.putInt("url_type", 1);
                                bundle.putString("url", reference.getUrl());
                                intent.putExtras(bundle);
                                activity.startActivityForResult(intent, 1);
                            }
                        });
                        break;
                    }
                    case 5:{ //照片
                        // The listener is cleared so tapping the block does not run one left from
                        // an earlier reference type. Only the first image gets a listener, and the
                        // other two image views are not filled.
                        holder.referenceLl.setOnClickListener(null);
                        holder.referenceLlNonImage.setVisibility(View.GONE);
                        holder.mReferenceLlImage.setVisibility(View.VISIBLE);
                        holder.referenceName.setVisibility(View.GONE);
                        holder.referenceInfoUrl.setVisibility(View.GONE);
                        holder.mReferenceCombination.setVisibility(View.GONE);
                        holder.mReferenceTheme.setVisibility(View.GONE);
                        holder.mReferenceStock.setVisibility(View.GONE);

                        // This switches the shared failure image to no_pic. Later avatar binds set
                        // default_avatar again before displaying.
                        bitmapUtils.configDefaultLoadFailedImage(R.drawable.no_pic);
                        bitmapUtils.display(holder.mReferenceImage1, reference.getThumbPhotoURL());
                        holder.mReferenceImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The preview gets both the normal and the original photo URL,
                                // while the thumbnail URL is only used for the inline image.
                                CommonAPIUtils.openPhotoPreview(activity, reference.getNormalPhotoURL(), reference.getOriginalPhotoURL());
                            }
                        });
                        break;
                    }
                    case 6:{ //内链型
                        holder.referenceLlNonImage.setVisibility(View.VISIBLE);
                        holder.mReferenceLlImage.setVisibility(View.GONE);
                        holder.referenceName.setVisibility(View.VISIBLE);
                        holder.referenceInfoUrl.setVisibility(View.VISIBLE);
                        holder.mReferenceCombination.setVisibility(View.GONE);
                        holder.mReferenceTheme.setVisibility(View.GONE);
                        holder.mReferenceStock.setVisibility(View.GONE);

                        referenceName =  activity.getString(R.string.name_info);
                        holder.referenceInfoUrl.setText(reference.getTitle());

                        holder.referenceLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                intent.setClass(activity, InfoDetailActivity.class);
                                Bundle bundle = new Bundle();
                                // infoId is passed as the reference returns it. The other cases
                                // wrap their ids in String.valueOf.
                                bundle.putString("infoId", reference.getInfoId());
                                intent.putExtras(bundle);
                                activity.startActivityForResult(intent, 1);
                            }
                        });
                        break;
                    }
                }
                holder.referenceName.setText(referenceName);
            }

            // The stored ids feed openTopicDetail and openExpertDetail, which read them only when
            // a click happens.
            holder.time.setText(StringUtil.formatDashDateTime(topic.getTopicDateTime()));
            holder.topicId = String.valueOf(topic.getTopicId());
            holder.expertId = String.valueOf(topic.getExpertId());

        }
    }

    @Override
    public int getItemCount() {
        // The count sums all three lists, counting a null list as zero. For example, 3 stocks,
        // null topics and 2 experts give 5.
        return getStockCount() + getTopicCount() + getExpertCount();
    }


    private int getTopicCount() {
        return topicList == null ? 0 : topicList.size();
    }

    private int getExpertCount() {
        return expertList == null ? 0 : expertList.size();
    }

    private int getStockCount() {
        return stockList == null ? 0 : stockList.size();
    }

    private void loadAddedStockIds() {

        Domain domain = MyAppContext.instance.getAppComponent().getDomain();
        AppSchedulers schedulers = MyAppContext.instance.getAppComponent().getSchedulers();

        // The fetch is subscribed on the io scheduler, and toBlocking().single() then holds the
        // calling thread until exactly one set is emitted. In RxJava, single() throws if the
        // stream is empty, emits more than one value or fails, so any fetch error surfaces here to
        // the caller.
        addedStockIds = domain.fetchFavoriteStockIds(true)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.immediateScheduler())
                .toBlocking().single();
    }


    /**
     * Unlike the other two holders, this one finds its views with findViewById and casts them, so
     * each id must exist in search_stock_item with a matching view type.
     */
    public class StockViewHolder extends RecyclerView.ViewHolder {
        public TextView stockNameView;
        public TextView stockSymbolView;
        public ImageView addButton;
        /**
         * stockId is null until the first bind sets it.
         */
        String stockId;

        public StockViewHolder(View v) {
            super(v);

            stockNameView = (TextView) v.findViewById(R.id.stock_history_item_name);
            stockSymbolView = (TextView) v.findViewById(R.id.stock_history_item_symbol);
            addButton = (ImageView) v.findViewById(R.id.stock_history_item_add);


            // The listeners are attached once per holder and read stockId when clicked, not when
            // created.
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addStock(stockId);
                }
            });

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(activity, StockDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("stockId", stockId);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, 1);
                }
            });
        }

        private void addStock(String stockId) {

            // A stock already in the favourite set returns silently, with no request and no toast.
            if (addedStockIds.contains(stockId)) {
                return;
            }
            Domain domain = GlobalResearchAllAdapter.this.appContext.getAppComponent().getDomain();
            AppSchedulers schedulers = GlobalResearchAllAdapter.this.appContext.getAppComponent().getSchedulers();
            // The request runs on the io scheduler and its callbacks arrive on the main thread,
            // because they show toasts and change the button image.
            domain.addFavoriteStock(stockId)
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.mainThread())
                    .subscribe(Subscribers.create(vo -> onAddStockSuccess(vo), error -> onAddStockError(error)
                    ));
        }

        /**
         * A null result skips the reward popup but still shows the success toast. The favourite
         * set is then reloaded, blocking, before the icon changes.
         */
        private void onAddStockSuccess(BaseVO vo) {
            if (vo != null) {
                ActivityUtil.showRewardPopup(vo.getRewardScore());
            }
            ActivityUtil.showToast(activity, R.string.stock_add_successful);
            loadAddedStockIds();
            // The icon is updated on this holder directly instead of rebinding the row.
            addButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.search_added));

        }

        private void onAddStockError(Throwable error) {
            // The failure shows the error's message as a toast, and the button icon and favourite
            // set stay unchanged.
            ActivityUtil.showToastText(activity, error.getMessage());
        }
    }



    public class TopicViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.avatar_ll)
        LinearLayout avatar_ll;
        @InjectView(R.id.avatar)
        CircleImageView avatar;
        @InjectView(R.id.expert_name)
        TextView expertName;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.brief)
        TextView brief;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.reference_name)
        TextView referenceName;
        @InjectView(R.id.reference_info_url)
        TextView referenceInfoUrl;
        @InjectView(R.id.reference_ll_non_image)
        LinearLayout referenceLlNonImage;
        @InjectView(R.id.combination_name)
        TextView mCombinationName;
        @InjectView(R.id.combination_range)
        TextView mCombinationRange;
        @InjectView(R.id.reference_combination)
        RelativeLayout mReferenceCombination;
        @InjectView(R.id.theme_name)
        TextView mThemeName;
        @InjectView(R.id.theme_range)
        TextView mThemeRange;
        @InjectView(R.id.reference_theme)
        RelativeLayout mReferenceTheme;
        @InjectView(R.id.stock_name)
        TextView mStockName;
        @InjectView(R.id.stock_symbol)
        TextView mStockSymbol;
        @InjectView(R.id.stock_current)
        TextView mStockCurrent;
        @InjectView(R.id.stock_range)
        TextView mStockRange;
        @InjectView(R.id.reference_stock)
        RelativeLayout mReferenceStock;
        @InjectView(R.id.reference_image1)
        ImageView mReferenceImage1;
        @InjectView(R.id.reference_image2)
        ImageView mReferenceImage2;
        @InjectView(R.id.reference_image3)
        ImageView mReferenceImage3;
        @InjectView(R.id.reference_ll_image)
        LinearLayout mReferenceLlImage;
        @InjectView(R.id.reference_ll)
        LinearLayout referenceLl;

        /**
         * These ids stay empty until the first bind. The click handlers read them when clicked, so
         * they always use the latest bound topic.
         */
        public String topicId = "";
        public String expertId = "";

        public TopicViewHolder(View view) {
            super(view);
            // inject must run before avatar_ll is used below, because avatar_ll is null until then
            // and the listener call would throw.
            ButterKnife.inject(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {openTopicDetail();}
            });
            // The avatar row has its own click listener, so a tap on it opens the expert detail
            // instead of the topic detail set on the row.
            avatar_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openExpertDetail();
                }
            });
        }

        final void openTopicDetail(){
            Intent intent = new Intent();
            intent.setClass(activity, TopicDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", topicId);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
        }
        final void openExpertDetail(){
            Intent intent = new Intent();
            intent.setClass(activity, ExpertDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("expertId", expertId);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
        }

    }

    public class ExpertViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.avatar)
        CircleImageView avatar;
        @InjectView(R.id.expert_name)
        TextView expertName;
        @InjectView(R.id.followSum)
        TextView followSum;
        /**
         * expertId stays empty until a non-null expert is bound, and openExpertDetail sends
         * whatever value it holds at click time.
         */
        public String expertId = "";

        public ExpertViewHolder(View view) {
            super(view);
            // inject fills avatar, expertName and followSum from search_expert_item before any
            // bind uses them.
            ButterKnife.inject(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {openExpertDetail();}
            });

        }

        final void openExpertDetail(){
            Intent intent = new Intent();
            intent.setClass(activity, ExpertDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("expertId", expertId);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
        }

    }
}
