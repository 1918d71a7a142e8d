/*
 * Feeds a RecyclerView with topic rows for LiveroomDetailActivity. The activity hands in a topic
 * list and an expert map through setData; onBindViewHolder fills each TopicViewHolder from one
 * TopicVO, looks the author up in the map, shows one of six reference kinds chosen by reference
 * type, and finally stores the topic and expert ids on the holder. Taps on the row, avatar, like
 * and comment areas and on the reference go to separate listener classes, which start a detail
 * activity with request code 1 or, for likes, post a vote and, on a not-logged-in reply, log in
 * again with the stored session before retrying.
 */
package torritec.com.easestock.ui.adapter;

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
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;
import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.VO.TopicVO;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.ExpertDetailActivity;
import torritec.com.easestock.ui.activity.LiveroomDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;

/**
 * There is a single view type, so every holder this adapter sees is a TopicViewHolder.
 */
public class LiveroomDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-visible so the listener and callback classes can read it for toasts and the
     * notifications check.
     */
    MyAppContext appContext;

    /**
     * Null until setData; getItemCount then reports no rows, so bind is never reached with a null
     * list.
     */
    private List<TopicVO> topics;
    /**
     * Keyed by expert id; when the whole map is null, bind skips the author block and leaves the
     * avatar and name views as they were.
     */
    private Map<Long, ExpertInfo> expertInfos;
    /**
     * One loader shared by all rows; binds change its load-failure image, so each bind sets the
     * avatar fallback again before loading.
     */
    private BitmapUtils bitmapUtils;
    
    /**
     * Public because the listener classes start activities and read strings through it; every
     * detail screen is started from this activity.
     */
    public LiveroomDetailActivity activity;

    /**
     * Inner so each holder reaches the adapter's activity; click handlers read topicIdText and
     * expertIdText at tap time rather than at construction, because holders are reused for other
     * rows.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder {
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
        @InjectView(R.id.like_icon)
        ImageView likeIcon;
        @InjectView(R.id.like)
        TextView like;
        @InjectView(R.id.like_sum)
        TextView likeSum;
        @InjectView(R.id.comment)
        TextView comment;
        @InjectView(R.id.comment_sum)
        TextView commentSum;
        @InjectView(R.id.like_ll)
        LinearLayout likeLl;
        @InjectView(R.id.avatar_ll)
        LinearLayout avatar_ll;
        @InjectView(R.id.comment_ll)
        LinearLayout commentLl;
        @InjectView(R.id.reference_name)
        TextView referenceName;
        @InjectView(R.id.reference_info_url)
        TextView referenceInfoUrl;
        @InjectView(R.id.reference_ll)
        LinearLayout referenceLl;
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
        

        /**
         * Empty until the first bind, which overwrites both at its end; likeTopic also sends
         * expertIdText as the ownerId.
         */
        public String topicIdText = "";
        public String expertIdText = "";

        // the enclosing adapter, reachable from the listener and callback classes
        final LiveroomDetailAdapter adapter = LiveroomDetailAdapter.this;

        public TopicViewHolder(final View itemView) {
            super(itemView);
            // Must run before the listener calls below, which use fields this injection fills.
            ButterKnife.inject(this, itemView);

            // One listener per tap area, created once per holder; they hold no row data and read
            // the holder's ids when clicked.
            itemView.setOnClickListener(new LiveroomDetailAdapter$TopicViewHolder$1(this, LiveroomDetailAdapter.this));
            avatar_ll.setOnClickListener(new LiveroomDetailAdapter$TopicViewHolder$2(this, LiveroomDetailAdapter.this));

            likeLl.setOnClickListener(new LiveroomDetailAdapter$TopicViewHolder$3(this, LiveroomDetailAdapter.this));
            commentLl.setOnClickListener(new LiveroomDetailAdapter$TopicViewHolder$4(this, LiveroomDetailAdapter.this));
        }

        /**
         * Opens the topic's detail screen for the id stored by the latest bind.
         */
        final void openTopicDetail() {
            Intent intent = new Intent();
            intent.setClass(activity, TopicDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("topicId", topicIdText);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
        }

        /**
         * Same pattern as openTopicDetail, keyed by expertId with the latest bound expert id.
         */
        final void openExpertDetail() {
            Intent intent = new Intent();
            intent.setClass(activity, ExpertDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("expertId", expertIdText);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 1);
        }

        /**
         * Posts a vote for the current topic, naming its expert as owner; the reply goes to
         * TopicViewHolder$5, which updates this holder's like views or, on a not-logged-in reply,
         * calls loginWithMobile.
         */
        public void likeTopic() {

            RequestParams params = ApiHelper.baseParams();

            params.addBodyParameter("voteType", "2");
            params.addBodyParameter("voteObjectId", this.topicIdText);
            params.addBodyParameter("ownerType", "10002");
            params.addBodyParameter("ownerId", String.valueOf(this.expertIdText));
            ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                    "https://data.tradeservice.example/forum/voteObjectWithOwner", params,
                    new LiveroomDetailAdapter$TopicViewHolder$5(this));
        }

        /**
         * Sends the given account and password token with loginType 1; TopicViewHolder$6 keeps
         * both so it can save them and call likeTopic again when the server accepts them.
         */
        public void loginWithMobile(final String account, final String password) {

            RequestParams params = ApiHelper.baseParams();

            params.addBodyParameter("mobile", account);
            params.addBodyParameter("tokenPassword", password);
            params.addBodyParameter("loginType", String.valueOf(1));
            ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                    "https://passport.tradeservice.example/member/loginMobile", params,
                    new LiveroomDetailAdapter$TopicViewHolder$6(this, account, password));
        }
    }

    /**
     * The bitmap loader is fetched once here, so all rows share it.
     */
    public LiveroomDetailAdapter(MyAppContext context, LiveroomDetailActivity liveroomDetailActivity) {
        this.appContext = context;
        this.activity = liveroomDetailActivity;
        bitmapUtils = BitmapHelp.getBitmapUtils(context);
    }

    /**
     * Keeps the caller's list and map as given, without copying or notifying; the caller must tell
     * the RecyclerView that the data changed for new rows to appear.
     */
    public void setData(List<TopicVO> topics, Map<Long, ExpertInfo> experts_map) {
        this.topics = topics;
        this.expertInfos = experts_map;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent so its layout params apply, but with attachToRoot false
        // because the RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_list_item, parent, false);
        return new TopicViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates TopicViewHolder.
        TopicViewHolder topicHolder = (TopicViewHolder) holder;

        TopicVO topic = topics.get(position);

        // Reset on every bind because an image reference switches the shared loader to no_pic;
        // without this, an avatar that fails to load after such a row would show no_pic.
        bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);

        String avatarUrl = "";
        ExpertInfo expertInfo = null;
        if (expertInfos != null) {
            // Looks the author up by the topic's expert id; a missing entry gets the default
            // avatar and a fixed name.
            expertInfo = expertInfos.get(topic.getExpertId());
            if (expertInfo != null) {
                avatarUrl = expertInfo.avatarThumb;

                bitmapUtils.display(topicHolder.avatar, avatarUrl);

                topicHolder.expertName.setText(expertInfo.nickname);

            } else {
                topicHolder.avatar.setImageResource(R.drawable.default_avatar);
                topicHolder.expertName.setText("示例专家");
            }
        }

        // topics of type 3 carry a title
        if (topic.getType() == 3) {
            topicHolder.title.setVisibility(View.VISIBLE);
            topicHolder.title.setText(topic.getTitle());

        } else {
            // Hidden for other types so a reused holder does not keep the previous topic's title.
            topicHolder.title.setVisibility(View.GONE);
        }
        topicHolder.brief.setText(topic.getContent());

        int refType = topic.getReferenceType();
        Reference reference = topic.getReference();

        // The reference block appears only for a positive type with a reference object; otherwise
        // the whole block is hidden below.
        if (refType > 0 && reference != null) {
            topicHolder.referenceLl.setVisibility(View.VISIBLE);

            String referenceTitle = "";
            // Each case sets the visibility of every sub-panel and of both labels, so a reused
            // holder shows only this kind; types 1, 2, 3, 4 and 6 use the non-image panel and type
            // 5 the image panel. Each case also installs a new listener bound to this reference,
            // replacing the one from an earlier bind.
            switch (refType) {
                case 2: // combination
                    topicHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
                    topicHolder.mReferenceLlImage.setVisibility(View.GONE);
                    
                    topicHolder.referenceName.setVisibility(View.VISIBLE);
                    topicHolder.referenceInfoUrl.setVisibility(View.GONE);
                    
                    topicHolder.mReferenceCombination.setVisibility(View.VISIBLE);
                    topicHolder.mReferenceTheme.setVisibility(View.GONE);
                    topicHolder.mReferenceStock.setVisibility(View.GONE);
                    
                    // referenceTitle collects the kind label and is applied once after the switch;
                    // any positive type not listed leaves it empty.
                    referenceTitle = activity.getString(R.string.name_combination);
                    
                    topicHolder.mCombinationName.setText(reference.getTitle());
                    // The same fromBeginIncomeRange value drives both the signed percent text and
                    // its colour, so the two agree.
                    topicHolder.mCombinationRange.setText(StringUtil.formatSignedPercentString(reference.getFromBeginIncomeRange()));
                    topicHolder.mCombinationRange.setTextColor(ActivityUtil.getRangeTextColor(appContext, reference.getFromBeginIncomeRange()));
                    
                    topicHolder.referenceLl.setOnClickListener(new LiveroomDetailAdapter$2(this, reference));

                    break;
                case 3: // stock
                    topicHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
                    topicHolder.mReferenceLlImage.setVisibility(View.GONE);
                    
                    topicHolder.referenceName.setVisibility(View.VISIBLE);
                    topicHolder.referenceInfoUrl.setVisibility(View.GONE);
                    
                    topicHolder.mReferenceCombination.setVisibility(View.GONE);
                    topicHolder.mReferenceTheme.setVisibility(View.GONE);
                    topicHolder.mReferenceStock.setVisibility(View.VISIBLE);

                    referenceTitle = activity.getString(R.string.name_stock);
                    
                    topicHolder.mStockName.setText(reference.getName());
                    topicHolder.mStockSymbol.setText(reference.getSymbol());
                    // getCurrent is shown as given, without formatting.
                    topicHolder.mStockCurrent.setText(reference.getCurrent());
                    topicHolder.mStockRange.setText(StringUtil.formatSignedPercentString(reference.getRange()));
                    topicHolder.mStockRange.setTextColor(ActivityUtil.getRangeTextColor(appContext, reference.getRange()));

                    topicHolder.referenceLl.setOnClickListener(new LiveroomDetailAdapter$3(this, reference));

                    break;
                case 6: // info
                    topicHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
                    topicHolder.mReferenceLlImage.setVisibility(View.GONE);
                    
                    topicHolder.referenceName.setVisibility(View.VISIBLE);
                    topicHolder.referenceInfoUrl.setVisibility(View.VISIBLE);
                    
                    topicHolder.mReferenceCombination.setVisibility(View.GONE);
                    topicHolder.mReferenceTheme.setVisibility(View.GONE);
                    topicHolder.mReferenceStock.setVisibility(View.GONE);

                    // Info and web-page references share the name_info label and both show the
                    // reference title in referenceInfoUrl; only their listener, and so the screen
                    // that opens, differs.
                    referenceTitle = activity.getString(R.string.name_info);
                    
                    topicHolder.referenceInfoUrl.setText(reference.getTitle());
                    
                    topicHolder.referenceLl.setOnClickListener(new LiveroomDetailAdapter$5(this, reference));

                    break;
                case 1: // theme
                    topicHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
                    topicHolder.mReferenceLlImage.setVisibility(View.GONE);
                    
                    topicHolder.referenceName.setVisibility(View.VISIBLE);
                    topicHolder.referenceInfoUrl.setVisibility(View.GONE);
                    
                    topicHolder.mReferenceCombination.setVisibility(View.GONE);
                    topicHolder.mReferenceTheme.setVisibility(View.VISIBLE);
                    topicHolder.mReferenceStock.setVisibility(View.GONE);
                    
                    referenceTitle = activity.getString(R.string.name_theme);
                    
                    topicHolder.mThemeName.setText(reference.getThemeTitle());
                    // Themes show the daily range, where combinations show the range since the
                    // beginning.
                    topicHolder.mThemeRange.setText(StringUtil.formatSignedPercentString(reference.getDailyIncomeRange()));
                    topicHolder.mThemeRange.setTextColor(ActivityUtil.getRangeTextColor(appContext, reference.getDailyIncomeRange()));

                    topicHolder.referenceLl.setOnClickListener(new LiveroomDetailAdapter$1(this, reference));

                    break;
                case 4: // web page
                    topicHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
                    topicHolder.mReferenceLlImage.setVisibility(View.GONE);
                    
                    topicHolder.referenceName.setVisibility(View.VISIBLE);
                    topicHolder.referenceInfoUrl.setVisibility(View.VISIBLE);
                    
                    topicHolder.mReferenceCombination.setVisibility(View.GONE);
                    topicHolder.mReferenceTheme.setVisibility(View.GONE);
                    topicHolder.mReferenceStock.setVisibility(View.GONE);

                    referenceTitle = activity.getString(R.string.name_info);
                    
                    topicHolder.referenceInfoUrl.setText(reference.getTitle());
                    
                    topicHolder.referenceLl.setOnClickListener(new LiveroomDetailAdapter$4(this, reference));

                    break;
                    
                case 5: // image
                    topicHolder.referenceLlNonImage.setVisibility(View.GONE);
                    topicHolder.mReferenceLlImage.setVisibility(View.VISIBLE);
                    
                    topicHolder.referenceName.setVisibility(View.GONE);
                    topicHolder.referenceInfoUrl.setVisibility(View.GONE);
                    
                    topicHolder.mReferenceCombination.setVisibility(View.GONE);
                    topicHolder.mReferenceTheme.setVisibility(View.GONE);
                    topicHolder.mReferenceStock.setVisibility(View.GONE);
                    
                    // Switched for this image load only; the next bind resets it to the avatar
                    // fallback before any load.
                    bitmapUtils.configDefaultLoadFailedImage(R.drawable.no_pic);
                    bitmapUtils.display(topicHolder.mReferenceImage1, reference.getThumbPhotoURL());
                    
                    // The tap is on the image itself, not on referenceLl, so the listener a
                    // previous bind left on referenceLl is cleared.
                    topicHolder.referenceLl.setOnClickListener(null);
                    topicHolder.mReferenceImage1.setOnClickListener(new LiveroomDetailAdapter$6(this, reference));

                    break;

                default:
                    break;
            }
            // Runs for every kind; in the image case the label is hidden, so the empty text it
            // gets there is not seen.
            topicHolder.referenceName.setText(referenceTitle);
        } else {
            topicHolder.referenceLl.setVisibility(View.GONE);
        }
        
        topicHolder.time.setText(StringUtil.formatDateOrTimeToday(topic.getTopicDateTime()));

        // A positive haveVote shows the liked icon and anything else the plain one, so a reused
        // holder never keeps the previous topic's icon.
        if (topic.getHaveVote() > 0) {
            topicHolder.likeIcon.setImageResource(R.drawable.liked);
        } else {
            topicHolder.likeIcon.setImageResource(R.drawable.like);
        }

        // The empty text on a zero count matters: after a successful vote the like callback reads
        // this text and turns blank into 1.
        if (topic.getVoteSum() > 0) {
            topicHolder.likeSum.setText(String.valueOf(topic.getVoteSum()));
            topicHolder.likeSum.setVisibility(View.VISIBLE);
            topicHolder.like.setVisibility(View.GONE);
        } else {
            topicHolder.likeSum.setText("");
            topicHolder.likeSum.setVisibility(View.GONE);
            topicHolder.like.setVisibility(View.VISIBLE);
        }

        // On a zero count the number is only hidden, not cleared; no shown code reads it back.
        if (topic.getCommentSum() > 0) {
            topicHolder.commentSum.setText(String.valueOf(topic.getCommentSum()));
            topicHolder.commentSum.setVisibility(View.VISIBLE);
            topicHolder.comment.setVisibility(View.GONE);
        } else {
            topicHolder.commentSum.setVisibility(View.GONE);
            topicHolder.comment.setVisibility(View.VISIBLE);
        }
        
        // Written last; the tap handlers and likeTopic read these later, so they always reflect
        // the topic most recently bound to this holder.
        topicHolder.topicIdText = String.valueOf(topic.getTopicId());
        topicHolder.expertIdText = String.valueOf(topic.getExpertId());
    }

    @Override
    public int getItemCount() {
        // Reports zero before setData so the RecyclerView asks for no rows while the list is null.
        return topics == null ? 0 : topics.size();
    }
}
