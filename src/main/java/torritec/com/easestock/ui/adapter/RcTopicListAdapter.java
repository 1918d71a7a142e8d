/*
 * Feeds a RecyclerView of topic rows from a list of TopicVO plus a map of expert info keyed by
 * expert id. setData stores both; onBindViewHolder reads them per position to fill the author,
 * title, brief, a reference block, the time and the like/comment counts. Each row's holder keeps
 * the topic and expert ids as strings, and its click listeners use them to start detail
 * activities. The like button posts a vote; if the server answers not-logged-in, the holder logs
 * in with the stored session credentials and then votes again. Network callbacks check that the
 * activity and fragment are still live before touching any views.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.PreferencesCookieStore;

import java.util.List;
import java.util.Map;

import torritec.com.easestock.API.BaseAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertInfo;
import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.VO.TopicVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;
import torritec.com.easestock.ui.activity.ExpertDetailActivity;
import torritec.com.easestock.ui.activity.InfoDetailActivity;
import torritec.com.easestock.ui.activity.StockDetailActivity;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.ui.activity.URLDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.CommonAPIUtils;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.CircleImageView;
import torritec.com.easestock.widget.LoginAlertDialog;

/**
 * Every row uses the single view type made by onCreateViewHolder. The activity is taken from the
 * fragment once, in the constructor, and is used for every string lookup and activity start.
 */
public class RcTopicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {		
	/**
	 * Holds the caller's list as given. getItemCount and onBindViewHolder read it directly, so it
	 * must not shrink without the list being refreshed.
	 */
	private List<TopicVO> topicList;
	/**
	 * Keyed by TopicVO.getExpertId(). May be null, in which case the avatar and name are not
	 * touched during binding.
	 */
	private Map<Long, ExpertInfo> expertMap;
	MyAppContext appContext;
	public Fragment fragment;
	public Activity activity;
	/**
	 * Shared by all rows. Its failure image is changed during binding, which is why
	 * onBindViewHolder sets it again at the start of each bind.
	 */
	private BitmapUtils bitmapUtils;

	public RcTopicListAdapter(MyAppContext appContext, Fragment fragment) {
		super();
		this.appContext = appContext;
		this.fragment = fragment;
		// fragment.getActivity() is read once, so the fragment must already be attached when the
		// adapter is built.
		this.activity = fragment.getActivity();
		bitmapUtils = BitmapHelp.getBitmapUtils(appContext);
	}

	/**
	 * Only stores the references, and either may be null. getItemCount treats a null list as zero
	 * rows.
	 */
	public void setData(List<TopicVO> topicList, Map<Long, ExpertInfo> expertMap) {
		this.topicList = topicList;
		this.expertMap = expertMap;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// attachToRoot is false because RecyclerView adds the row itself; the parent is still
		// passed so the layout params of the item root are resolved against it.
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.topic_list_item, viewGroup, false);

		return new TopicViewHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// The cast holds because onCreateViewHolder only creates TopicViewHolder.
		final TopicViewHolder topicHolder = (TopicViewHolder)viewHolder;
		TopicVO topic = topicList.get(position);

		// A null entry leaves the holder exactly as its previous bind set it.
		if (topic != null) {
			// Resets the failure image to the avatar default because a previous bind may have
			// switched it to no_pic for a reference photo.
			bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
			if (expertMap != null) {
				// The ExpertInfo is looked up by expert id. With no match, the default avatar and
				// a fixed placeholder name are shown instead.
				ExpertInfo avatarUrl = expertMap.get(topic.getExpertId());
				if (avatarUrl != null) {
					bitmapUtils.display(topicHolder.avatar,avatarUrl.avatarThumb);
					topicHolder.expertName.setText(avatarUrl.nickname);
				} else {
					topicHolder.avatar.setImageResource(R.drawable.default_avatar);
					topicHolder.expertName.setText("示例专家");
				}
			}
			// The tag is visible only for a positive expert id; ids of 0 or below hide it.
			if (topic.getExpertId() > 0) {
				topicHolder.mExpertTag.setVisibility(View.VISIBLE);
			} else {
				topicHolder.mExpertTag.setVisibility(View.GONE);
			}
			// Only topics of type 3 show a title, and a non-blank recommend title wins over the
			// plain title. When the three-part condition below holds, the limited title (or, if
			// that is blank, the title just chosen) replaces the text with
			// ActivityUtil.appendScoreIcon applied.
			if (topic.getType() == 3) {
				topicHolder.title.setVisibility(View.VISIBLE);
				String title;
				if (!StringUtil.isBlank(topic.getRecommendTitle())) {
					title = topic.getRecommendTitle();
				}
				else {
					title = topic.getTitle();
				}
				topicHolder.title.setText(title);
				if (topic.getVisitFlag() == 0 && topic.getPayInfo() != null && topic.getPayInfo().getDefaultType() == 2) {
					String limited_title;
					if (!StringUtil.isBlank(topic.getLimitedTitle())) {
						limited_title = topic.getLimitedTitle();
					}
					else {
						limited_title = title;
					}
					topicHolder.title.setText(ActivityUtil.appendScoreIcon(limited_title));
				}
			} else {
				topicHolder.title.setVisibility(View.GONE);
			}

			// 判断是否已经读过该文章
			if (ActivityUtil.hasReadInfo(MyAppContext.instance, "topic" + topic.getTopicId())) {
				// The key is "topic" plus the topic id, the same key openTopicDetail saves. For
				// example, topic 42 is checked as "topic42", and a read topic gets the light color
				// for both title and brief.
				topicHolder.title.setTextColor(appContext.getResources().getColor(R.color.text_light_color));
				topicHolder.brief.setTextColor(appContext.getResources().getColor(R.color.text_light_color));
			}
			else {
				topicHolder.title.setTextColor(appContext.getResources().getColor(R.color.g5));
				topicHolder.brief.setTextColor(appContext.getResources().getColor(R.color.g5));
			}
			topicHolder.brief.setText(topic.getBrief());
			// 引用的主题/组合/股票/系统资讯 or 用户上传图片
			int referenceType = topic.getReferenceType();
			final Reference reference = topic.getReference();
			// The reference block appears only when the type is positive and a Reference object
			// exists; otherwise the whole container is hidden.
			if (referenceType > 0 && reference != null) {
				topicHolder.referenceLl.setVisibility(View.VISIBLE);
				String strReferenceTitle = "";
				// Every case sets the visibility of each sub-block explicitly because holders are
				// reused: a row that last showed a stock must hide it when it now shows a theme.
				switch (referenceType) {
					case 1:
						topicHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
						topicHolder.mReferenceLlImage.setVisibility(View.GONE);
						topicHolder.referenceName.setVisibility(View.VISIBLE);
						topicHolder.referenceInfoUrl.setVisibility(View.GONE);
						topicHolder.mReferenceCombination.setVisibility(View.GONE);
						topicHolder.mReferenceTheme.setVisibility(View.VISIBLE);
						topicHolder.mReferenceStock.setVisibility(View.GONE);
						// The label shown in referenceName comes from a string resource per type;
						// case 5 leaves it empty but also hides referenceName.
						strReferenceTitle =activity.getString(R.string.name_theme);
						topicHolder.mThemeName.setText(reference.getThemeTitle());
						topicHolder.mThemeRange.setText(StringUtil.formatSignedPercentString(reference.getDailyIncomeRange()));
						topicHolder.mThemeRange.setTextColor(ActivityUtil.getRangeTextColor(appContext, reference.getDailyIncomeRange()));
						topicHolder.referenceLl.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(activity, ThemeDetailActivity.class);
								Bundle bundle = new Bundle();
								// Ids are passed as strings in the extras. Every detail screen is
								// started for result with request code 1.
								bundle.putString("themeId",String.valueOf(reference.getThemeId()));							
								intent.putExtras(bundle);									
								activity.startActivityForResult(intent, 1);
							}});					
						break;
					case 2:
						topicHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
						topicHolder.mReferenceLlImage.setVisibility(View.GONE);
						topicHolder.referenceName.setVisibility(View.VISIBLE);
						topicHolder.referenceInfoUrl.setVisibility(View.GONE);
						topicHolder.mReferenceCombination.setVisibility(View.VISIBLE);
						topicHolder.mReferenceTheme.setVisibility(View.GONE);
						topicHolder.mReferenceStock.setVisibility(View.GONE);
						strReferenceTitle =activity.getString(R.string.name_combination);
						topicHolder.mCombinationName.setText(reference.getTitle());
						topicHolder.mCombinationRange.setText(StringUtil.formatSignedPercentString(reference.getFromBeginIncomeRange()));
						topicHolder.mCombinationRange.setTextColor(ActivityUtil.getRangeTextColor(appContext,reference.getFromBeginIncomeRange()));
						topicHolder.referenceLl.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(activity, CombinationDetailActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("combinationId",String.valueOf(reference.getCombinationId()));							
								intent.putExtras(bundle);									
								activity.startActivityForResult(intent, 1);
							}});
						break;
					case 3:
						topicHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
						topicHolder.mReferenceLlImage.setVisibility(View.GONE);
						topicHolder.referenceName.setVisibility(View.VISIBLE);
						topicHolder.referenceInfoUrl.setVisibility(View.GONE);
						topicHolder.mReferenceCombination.setVisibility(View.GONE);
						topicHolder.mReferenceTheme.setVisibility(View.GONE);
						topicHolder.mReferenceStock.setVisibility(View.VISIBLE);
						strReferenceTitle =activity.getString(R.string.name_stock);
						topicHolder.mStockName.setText(reference.getName());
						topicHolder.mStockSymbol.setText(reference.getSymbol());
						topicHolder.mStockCurrent.setText(reference.getCurrent());
						topicHolder.mStockRange.setText(StringUtil.formatSignedPercentString(reference.getRange()));
						topicHolder.mStockRange.setTextColor(ActivityUtil.getRangeTextColor(appContext,reference.getRange()));
						topicHolder.referenceLl.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(activity, StockDetailActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("stockId",String.valueOf(reference.getStockId()));							
								intent.putExtras(bundle);									
								activity.startActivityForResult(intent, 1);
							}});
						break;
					case 4:
						topicHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
						topicHolder.mReferenceLlImage.setVisibility(View.GONE);
						topicHolder.referenceName.setVisibility(View.VISIBLE);
						topicHolder.referenceInfoUrl.setVisibility(View.VISIBLE);
						topicHolder.mReferenceCombination.setVisibility(View.GONE);
						topicHolder.mReferenceTheme.setVisibility(View.GONE);
						topicHolder.mReferenceStock.setVisibility(View.GONE);
						strReferenceTitle =activity.getString(R.string.name_info);
						topicHolder.referenceInfoUrl.setText(reference.getTitle());
						topicHolder.referenceLl.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(activity, URLDetailActivity.class);
								Bundle bundle = new Bundle();
								// Falls back to the info_tab string when the reference title is
								// blank, so the URL screen always receives a title.
								if (!StringUtil.isBlank(reference.getTitle())) {
									bundle.putString("title", reference.getTitle());
								} else {
									bundle.putString("title", activity.getString(R.string.info_tab));
								}
								bundle.putInt("url_type", 1);
								// url_type is fixed at 1 for this case, and the URL is passed as
								// returned by the Reference.
								bundle.putString("url", reference.getUrl());
								intent.putExtras(bundle);
								activity.startActivityForResult(intent, 1);
							}});
						break;
					case 5:
						topicHolder.referenceLlNonImage.setVisibility(View.GONE);
						// The container's click listener is cleared here, so only the first image
						// reacts to taps; the preview opens with the normal and original photo
						// URLs.
						topicHolder.referenceLl.setOnClickListener(null);
						topicHolder.mReferenceLlImage.setVisibility(View.VISIBLE);
						topicHolder.referenceName.setVisibility(View.GONE);
						topicHolder.referenceInfoUrl.setVisibility(View.GONE);
						topicHolder.mReferenceCombination.setVisibility(View.GONE);
						topicHolder.mReferenceTheme.setVisibility(View.GONE);
						topicHolder.mReferenceStock.setVisibility(View.GONE);

						// The no_pic failure image stays configured on the shared BitmapUtils
						// until the next bind resets it.
						bitmapUtils.configDefaultLoadFailedImage(R.drawable.no_pic);
						bitmapUtils.display(topicHolder.mReferenceImage1, reference.getThumbPhotoURL());
						topicHolder.mReferenceImage1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								CommonAPIUtils.openPhotoPreview(activity, reference.getNormalPhotoURL(), reference.getOriginalPhotoURL());
							}});
						break;

					case 6:
						topicHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
						topicHolder.mReferenceLlImage.setVisibility(View.GONE);
						topicHolder.referenceName.setVisibility(View.VISIBLE);
						topicHolder.referenceInfoUrl.setVisibility(View.VISIBLE);
						topicHolder.mReferenceCombination.setVisibility(View.GONE);
						topicHolder.mReferenceTheme.setVisibility(View.GONE);
						topicHolder.mReferenceStock.setVisibility(View.GONE);
						strReferenceTitle =activity.getString(R.string.name_info);
						topicHolder.referenceInfoUrl.setText(reference.getTitle());
						topicHolder.referenceLl.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(activity, InfoDetailActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("infoId",reference.getInfoId());							
								intent.putExtras(bundle);									
								activity.startActivityForResult(intent, 1);
							}});					
						break;
					// For any other positive type the container stays visible, the sub-block
					// visibility keeps its previous state, and the label becomes empty.
					default:
						break;
				} 
				topicHolder.referenceName.setText(strReferenceTitle);
			} else {
				topicHolder.referenceLl.setVisibility(View.GONE);
			}
			// formatDateOrTimeToday picks the display form for the topic's timestamp.
			topicHolder.time.setText(StringUtil.formatDateOrTimeToday(topic.getTopicDateTime()));
			// Any positive haveVote value shows the liked icon.
			if (topic.getHaveVote() > 0) {
				topicHolder.likeIcon.setImageResource(R.drawable.liked);
			} else {
				topicHolder.likeIcon.setImageResource(R.drawable.like);
			}
			// A positive count shows the number and hides the plain label. With 0, the count text
			// is cleared to blank, which vote() then treats as "no likes yet".
			if (topic.getVoteSum() > 0) {
				topicHolder.likeSum.setText(String.valueOf(topic.getVoteSum()));
				topicHolder.likeSum.setVisibility(View.VISIBLE);
				topicHolder.like.setVisibility(View.GONE);
			}else{
				topicHolder.likeSum.setText("");
				topicHolder.likeSum.setVisibility(View.GONE);
				topicHolder.like.setVisibility(View.VISIBLE);
			}
			// Same pattern for comments, but the comment count text is not cleared when hidden.
			if (topic.getCommentSum() > 0) {
				topicHolder.commentSum.setText(String.valueOf(topic.getCommentSum()));
				topicHolder.commentSum.setVisibility(View.VISIBLE);
				topicHolder.comment.setVisibility(View.GONE);
			}else{
				topicHolder.commentSum.setVisibility(View.GONE);
				topicHolder.comment.setVisibility(View.VISIBLE);
			}
			// Stored as strings for the click handlers and the vote request. An expert id of 0
			// becomes "0", not blank.
			topicHolder.topicId = String.valueOf(topic.getTopicId());
			topicHolder.expertId = String.valueOf(topic.getExpertId());
		}
	}

	@Override
	public int getItemCount() {
		// A null list reports zero rows, so binding never runs before setData supplies data.
		return topicList == null ? 0 : topicList.size();
	}

	/**
	 * Inner, not static, so its listeners can reach the adapter's activity, fragment and
	 * appContext.
	 */
	public class TopicViewHolder extends RecyclerView.ViewHolder{
		@InjectView(R.id.avatar)
		CircleImageView avatar;
		@InjectView(R.id.avatar_ll)
		LinearLayout avatar_ll;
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
		@InjectView(R.id.expert_tag)
		ImageView mExpertTag;

		/**
		 * Empty until the first bind; a click before binding would send empty ids.
		 */
		public String topicId = "";
		public String expertId = "";

		public TopicViewHolder (View v) {
			super(v);
			// Injection has to run first, because the listeners below are attached to injected
			// views that are null until then.
			ButterKnife.inject(this, v);

			// Tapping anywhere else on the row opens the topic; the like, comment and avatar areas
			// have their own listeners.
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openTopicDetail();
				}
			});

			likeLl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					vote();
				}
			});
			commentLl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// When appContext.shouldUseAppNotifications() returns false, a login prompt
					// labelled with add_comment is shown in place of the topic screen. Otherwise
					// the topic screen opens with toAddComment set to 1.
					if (!appContext.shouldUseAppNotifications()) {
						LoginAlertDialog.showLoginAlertForFeature(activity, activity.getString(R.string.add_comment));
					} else {
						Intent intent = new Intent();
						intent.setClass(activity, TopicDetailActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("topicId",topicId);
						bundle.putInt("toAddComment",1);
						intent.putExtras(bundle);
						activity.startActivityForResult(intent, 1);
					}

				}
			});
			avatar_ll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openExpertDetail();
				}
			});
		}

		/**
		 * Saves the read marker under the same "topic"+id key that onBindViewHolder checks, then
		 * recolors title and brief at once so the change shows before any rebind.
		 */
		final void openTopicDetail(){
			ActivityUtil.saveReadInfoId(MyAppContext.instance, "topic" + topicId);
			title.setTextColor(appContext.getResources().getColor(R.color.text_light_color));
			brief.setTextColor(appContext.getResources().getColor(R.color.text_light_color));

			Intent intent = new Intent();
			intent.setClass(activity, TopicDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("topicId",topicId);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 1);
		}

		final void openExpertDetail(){
			Intent intent = new Intent();
			intent.setClass(activity, ExpertDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("expertId",expertId);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 1);
		}

		/**
		 * Posts the vote with the topic as object and the expert id as owner. The result is
		 * applied directly to this holder's views, not to the TopicVO, so a later rebind shows the
		 * model's counts again.
		 */
		public void vote() {
			RequestParams params = ApiHelper.baseParams();
			params.addBodyParameter("voteType", "2");
			params.addBodyParameter("voteObjectId", topicId);
			params.addBodyParameter("ownerType", "10002");
			params.addBodyParameter("ownerId", String.valueOf(expertId));

			ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.service.example/forum/voteObjectWithOwner", params, new RequestCallBack<String>() {
				@Override
				public void onStart() {}

				@Override
				public void onLoading(long total, long current, boolean isUploading) {}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					// Returns early when the activity is gone or finishing, or the fragment is
					// detached, so no views or dialogs are touched on a dead screen.
					if (activity == null) {
						return;
					}
					if (activity.isFinishing() || !fragment.isAdded()) {
						return;
					}

					// A blank body is ignored silently: no toast, no icon change.
					if (StringUtil.isBlank(responseInfo.result)) {
						return;
					}

					int res = HttpUtil.getRetCode(responseInfo.result);

					if (res == ReturnCode.SUCCESS) {
						// On success, the reward popup uses the score from the parsed result, and
						// then the icon switches to liked.
						ActivityUtil.showRewardPopup(BaseAPI.getAPIResult(responseInfo.result).getRewardScore());

						likeIcon.setImageResource(R.drawable.liked);
						try {
							// Increments the count text shown on screen. Blank becomes "1", and
							// "5" becomes 6, which then passes through formatWanYiWhole. If the
							// text does not parse as an int, the exception is caught, so the count
							// keeps its old text while the icon has already changed.
							String countText = likeSum.getText().toString();
							if (StringUtil.isBlank(countText)) {
								likeSum.setText("1");
							} else {
								int count = Integer.valueOf(countText).intValue();
								countText = String.valueOf(count + 1);
								countText = StringUtil.formatWanYiWhole(countText);
								likeSum.setText(countText);
							}
							likeSum.setVisibility(View.VISIBLE);
							like.setVisibility(View.GONE);
						} catch (Exception e) {
						}
					}
					// 10011: log in again with the stored credentials, then retry the vote
					else if (res == ReturnCode.NOT_LOGGED_IN) {
						// With no stored session, blank credentials are sent and the server
						// decides; login() then either re-votes or shows the login prompt.
						UserSession us = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
						String mobile = "";
						String tokenPassword = "";
						if (us != null) {
							mobile = us.getUsername();
							tokenPassword = us.getPasswordToken();
						}
						login(mobile, tokenPassword);
					}
					else {
						// Any other return code shows the server's message as a toast.
						ActivityUtil.showToastText(appContext, HttpUtil.getRetMsg(responseInfo.result));
					}
				}

				@Override
				public void onFailure(HttpException error, String msg) {
					// Transport failures only show a generic error toast; nothing is retried.
					ActivityUtil.showToast(appContext, R.string.server_internal_error);
				}
			});
		}

		/**
		 * Uses its own HttpUtils with a PreferencesCookieStore on appContext, so cookies returned
		 * by the login are stored in preferences for later requests.
		 */
		public void login(final String mobile, final String tokenPassword) {
			RequestParams params = ApiHelper.baseParams();
			params.addBodyParameter("mobile", mobile);
			params.addBodyParameter("tokenPassword", tokenPassword);
			params.addBodyParameter("loginType", String.valueOf(1));

			HttpUtils httpUtils = new HttpUtils();
			httpUtils.configCookieStore(new PreferencesCookieStore(appContext));
			httpUtils.send(HttpRequest.HttpMethod.POST, "https://passport.service.example/member/loginMobile", params, new RequestCallBack<String>() {
				@Override
				public void onStart() {}

				@Override
				public void onLoading(long total, long current, boolean isUploading) {}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					if (activity == null) {
						return;
					}
					if (activity.isFinishing() || !fragment.isAdded()) {
						return;
					}

					if (StringUtil.isBlank(responseInfo.result)) {
						return;
					}

					int res = HttpUtil.getRetCode(responseInfo.result);

					// On success the credentials are saved to the session; a failure while saving
					// is caught so the vote retry still runs. vote() is then called again from the
					// start.
					if (res == ReturnCode.SUCCESS) {
						try {
							MyAppContext.instance.getAppComponent().getUserSessionDao().login(mobile, tokenPassword);
						} catch (Exception e) {
						}
						vote();
					} else {
						// A failed login clears the stored session and shows the login prompt
						// labelled with do_like, with no further vote attempt.
						MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
						LoginAlertDialog.showLoginAlertForFeature(activity, activity.getString(R.string.do_like));
					}
				}

				@Override
				public void onFailure(HttpException error, String msg) {
					ActivityUtil.showToast(appContext, R.string.server_internal_error);
				}
			});
		}
	}
}
