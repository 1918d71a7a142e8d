/*
 * Feeds the search results list with up to three sections in fixed order: stocks, experts, then
 * topics. Each section may be framed by a header and a footer view supplied by the caller. Callers
 * set the lists, the frame views and the search keyword through setters, none of which calls a
 * notify method. getItemViewType maps a flat position to a section by summing the sizes of earlier
 * parts, and onBindViewHolder subtracts the same sums to index that section's list. Stock rows
 * reflect and change the user's favorite stocks through Domain; expert and topic rows open detail
 * screens on the search activity.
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
import torritec.com.easestock.ui.activity.GlobalSearchActivity;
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

public class GlobalResearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * View type codes, three per section (header, item, footer). They are only compared for
	 * equality, so all that matters is that they differ.
	 */
	private int TYPE_STOCK_HEADER = 1;
	private int TYPE_STOCK_ITEM = 2;
	private int TYPE_STOCK_FOOTER = 3;
	private int TYPE_EXPERT_HEADER = 4;
	private int TYPE_EXPERT_ITEM = 5;
	private int TYPE_EXPERT_FOOTER = 6;
	private int TYPE_TOPIC_HEADER = 7;
	private int TYPE_TOPIC_ITEM = 8;
	private int TYPE_TOPIC_FOOTER = 9;

	/**
	 * Caller-supplied frame views, wrapped directly in holders rather than inflated. A section
	 * shows its header or footer only when the matching view is non-null, which is what the count
	 * helpers below test.
	 */
	private View stockHeaderView;
	private View stockFooterView;
	private View topicHeaderView;
	private View topicFooterView;
	private View expertHeaderView;
	private View expertFooterView;
	/**
	 * Any of the three lists may be null; the count helpers treat a null list as empty.
	 */
	private List<SearchStockListVO> stockList;
	List<ExpertVO> expertList;
	private List<TopicVO> topicList;
	/**
	 * Maps an expert id to the author shown on topic rows. When the map is null or lacks an id,
	 * that topic row shows the default avatar and a fixed fallback name.
	 */
	private Map<Long, ExpertInfo> expertInfoMap;
	/**
	 * Ids of stocks already in the favorites. The set is replaced on construction, on every
	 * stock-row bind and after each successful add; bind uses it to pick the icon, and addStock
	 * uses it to skip duplicates.
	 */
	private Set<String> addedStockIds;
	/**
	 * Search text that every bind passes to ActivityUtil.highlightText for stock names and
	 * symbols, expert names, topic titles and briefs.
	 */
	private String keyword;
	/**
	 * Used to resolve strings and to start every detail screen, always with request code 1.
	 */
	public GlobalSearchActivity activity;
	private MyAppContext appContext;
	private BitmapUtils bitmapUtils;

	/**
	 * Loads the favorite set at once, so addedStockIds is non-null before any stock row is bound
	 * or its add button is tapped.
	 */
	public GlobalResearchAdapter(MyAppContext application, GlobalSearchActivity activity) {
		appContext = application;
		this.activity = activity;
		bitmapUtils = BitmapHelp.getBitmapUtils(appContext);
		loadAddedStockIds();
	}

	public void setStockList(List<SearchStockListVO> stockList) {
		this.stockList = stockList;
	}

	public void setExpertList(List<ExpertVO> expertList) {
		this.expertList = expertList;
	}

	/**
	 * Takes the author map together with the topics, because each topic row looks up its author in
	 * that map.
	 */
	public void setTopics(List<TopicVO> topicList, Map<Long, ExpertInfo> expertInfoMap) {
		this.topicList = topicList;
		this.expertInfoMap = expertInfoMap;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * Worked example: a stock header, 2 stocks, no stock footer, an expert header, 3 experts and
	 * nothing else. Position 0 is the stock header, and positions 1–2 are stock items because they
	 * are below 1+2=3. Position 3 is below 3+1=4, so it is the expert header. Positions 4–6 are
	 * expert items because they are below 4+3=7. An empty section with a header still yields its
	 * header.
	 */
	@Override
	public int getItemViewType(int position) {
		// The header test must come first; with a header present, position 0 would otherwise also
		// pass the item test below.
		if (getStockHeaderCount() > 0 && position == 0) return TYPE_STOCK_HEADER;
		if (position < getStockCount() + getStockHeaderCount()) return TYPE_STOCK_ITEM;
		if (position < getStockFooterCount() + getStockCount() + getStockHeaderCount()) return TYPE_STOCK_FOOTER;

		if (position < getExpertHeaderCount() + getStockFooterCount() + getStockCount() + getStockHeaderCount())
			return TYPE_EXPERT_HEADER;
		if (position < getExpertCount() + getExpertHeaderCount() + getStockFooterCount() + getStockCount() + getStockHeaderCount())
			return TYPE_EXPERT_ITEM;
		if (position < getExpertFooterCount() + getExpertCount() + getExpertHeaderCount() + getStockFooterCount() + getStockCount() + getStockHeaderCount())
			return TYPE_EXPERT_FOOTER;

		if (position < getTopicHeaderCount() + getExpertFooterCount() + getExpertCount() + getExpertHeaderCount() + getStockFooterCount() + getStockCount() + getStockHeaderCount())
			return TYPE_TOPIC_HEADER;
		if (position < getTopicCount() + getTopicHeaderCount() + getExpertFooterCount() + getExpertCount() + getExpertHeaderCount() + getStockFooterCount() + getStockCount() + getStockHeaderCount())
			return TYPE_TOPIC_ITEM;
		if (position < getTopicFooterCount() + getTopicCount() + getTopicHeaderCount() + getExpertFooterCount() + getExpertCount() + getExpertHeaderCount() + getStockFooterCount() + getStockCount() + getStockHeaderCount())
			return TYPE_TOPIC_FOOTER;

		// Reached only for positions at or past the sum of all counts, that is beyond
		// getItemCount().
		return TYPE_STOCK_HEADER;
	}

	/**
	 * Item types inflate a fresh row layout each time, while header and footer types wrap the
	 * single caller-supplied view of that section. For positions below getItemCount, a frame type
	 * is produced only when its view is non-null, because its count is zero otherwise. An
	 * unmatched type returns null.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;

		if (viewType == TYPE_STOCK_HEADER) {
			holder = new StockHeaderViewHolder(stockHeaderView);
		}

		if (viewType == TYPE_STOCK_ITEM) {
			holder = new StockViewHolder(LayoutInflater.from(parent.getContext()).inflate(
					R.layout.search_stock_item, parent, false));
		}

		if (viewType == TYPE_STOCK_FOOTER) {
			holder = new StockFooterViewHolder(stockFooterView);
		}

		if (viewType == TYPE_TOPIC_HEADER) {
			holder = new TopicHeaderViewHolder(topicHeaderView);
		}

		if (viewType == TYPE_TOPIC_ITEM) {
			holder = new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(
					R.layout.search_topic_item, parent, false));
		}

		if (viewType == TYPE_TOPIC_FOOTER) {
			holder = new TopicFooterViewHolder(topicFooterView);
		}

		if (viewType == TYPE_EXPERT_HEADER) {
			holder = new ExpertHeaderViewHolder(expertHeaderView);
		}

		if (viewType == TYPE_EXPERT_ITEM) {
			holder = new ExpertViewHolder(LayoutInflater.from(parent.getContext()).inflate(
					R.layout.search_expert_item, parent, false));
		}

		if (viewType == TYPE_EXPERT_FOOTER) {
			holder = new ExpertFooterViewHolder(expertFooterView);
		}
		return holder;
	}

	/**
	 * Only item rows are bound; frame views stay as the caller supplied them. Each branch turns
	 * the position into a list index by subtracting every earlier part, mirroring getItemViewType.
	 * In the example above, position 5 becomes expert index 5-1-0-2-1 = 1.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (getItemViewType(position) == TYPE_STOCK_ITEM) {
			StockViewHolder stockViewHolder = (StockViewHolder) holder;
			int stockPosition = position - getStockHeaderCount();
			SearchStockListVO stockVO = stockList.get(stockPosition);
			if (stockVO != null) {
				stockViewHolder.stockNameView.setText(ActivityUtil.highlightText(stockVO.getName(), keyword,
						"#ef2d2c"));
				stockViewHolder.stockSymbolView.setText(ActivityUtil.highlightText("(" + stockVO.getSymbol() + ")",
						keyword, "#ef2d2c"));

				// Reloads the favorite set synchronously on every stock bind, so the icon reflects
				// favorites changed outside this adapter. toBlocking().single() blocks the binding
				// thread until the io scheduler emits, and it fails unless exactly one set is
				// emitted.
				loadAddedStockIds();

				if (addedStockIds.contains(stockVO.getStockId())) {
					stockViewHolder.addView.setImageResource(R.drawable.search_added);
				} else {
					stockViewHolder.addView.setImageResource(R.drawable.search_add);
				}
				// Stored as a string for the holder's click listeners, which read it at click time
				// rather than at bind time.
				stockViewHolder.stockId = String.valueOf(stockVO.getStockId());
			}
		}

		if (getItemViewType(position) == TYPE_EXPERT_ITEM) {
			ExpertViewHolder expertViewHolder = (ExpertViewHolder) holder;
			int expertPosition = position - getExpertHeaderCount() - getStockFooterCount() - getStockCount()
					- getStockHeaderCount();
			ExpertVO expertVO = expertList.get(expertPosition);
			if (expertVO != null) {
				String nickname = expertVO.getNickname();
				// Nicknames longer than 13 characters are cut to 13 plus "..", so a 20-character
				// name becomes 15 characters. A null nickname passes through unchanged.
				nickname = nickname != null && nickname.length() > 13 ? nickname.substring(0, 13) + ".." : nickname;
				expertViewHolder.expertName.setText(ActivityUtil.highlightText(nickname, keyword,
						"#ef2d2c"));
				// Resets the shared BitmapUtils failure image before each load, because picture
				// references in topic rows switch it to no_pic.
				bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
				bitmapUtils.display(expertViewHolder.avatar, expertVO.getAvatarThumb());
				expertViewHolder.followSum.setText(activity.getString(R.string.follower)
						+ String.valueOf(expertVO.getFollowSum()) + activity.getString(R.string.people));
				expertViewHolder.expertId = String.valueOf(expertVO.getExpertId());
			} else {
				// A null entry gets the default avatar and a fixed fallback name.
				expertViewHolder.avatar.setImageResource(R.drawable.default_avatar);
				expertViewHolder.expertName.setText("易选股专家");
			}
		}

		if (getItemViewType(position) == TYPE_TOPIC_ITEM) {
			TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
			int topicPosition = position - getTopicHeaderCount() - getExpertFooterCount() - getExpertCount()
					- getExpertHeaderCount() - getStockFooterCount() - getStockCount() - getStockHeaderCount();
			TopicVO topicVO = topicList.get(topicPosition);

			// Same reset as for expert rows, since an earlier picture-reference bind may have
			// changed the shared failure image.
			bitmapUtils.configDefaultLoadFailedImage(R.drawable.default_avatar);
			// The lookup repeats once inside; the inner null check can only fail if the map
			// changes between the two calls.
			if (expertInfoMap != null && expertInfoMap.get(topicVO.getExpertId()) != null) {
				ExpertInfo expertInfo = expertInfoMap.get(topicVO.getExpertId());
				if (expertInfo != null) {
					bitmapUtils.display(topicViewHolder.avatar, expertInfo.avatarThumb);
					topicViewHolder.expertName.setText(expertInfo.nickname);
				}
			} else {
				topicViewHolder.avatar.setImageResource(R.drawable.default_avatar);
				topicViewHolder.expertName.setText("易选股专家");
			}

			// Only type 3 topics show a title. A non-blank recommend title wins over the plain
			// title, and the chosen text is highlighted.
			if (topicVO.getType() == 3) {
				topicViewHolder.title.setVisibility(View.VISIBLE);
				String title;
				if (!StringUtil.isBlank(topicVO.getRecommendTitle())) {
					title = topicVO.getRecommendTitle();
				} else {
					title = topicVO.getTitle();
				}
				topicViewHolder.title.setText(ActivityUtil.highlightText(title, keyword,
						"#ef2d2c"));

				// visit flag 0 with pay default type 2: show the limited title instead
				if (topicVO.getVisitFlag() == 0 && topicVO.getPayInfo() != null
						&& topicVO.getPayInfo().getDefaultType() == 2) {
					// Falls back to the title chosen above when no limited title exists. The text
					// set here with an icon replaces the highlighted title set just before.
					String limitedTitle;
					if (!StringUtil.isBlank(topicVO.getLimitedTitle())) {
						limitedTitle = topicVO.getLimitedTitle();
					} else {
						limitedTitle = title;
					}
					topicViewHolder.title.setText(ActivityUtil.highlightTextWithIcon(limitedTitle,
							keyword, "#ef2d2c"));
				}
			} else {
				topicViewHolder.title.setVisibility(View.GONE);
			}

			topicViewHolder.brief.setText(ActivityUtil.highlightText(topicVO.getBrief(), keyword,
					"#ef2d2c"));
			int referenceType = topicVO.getReferenceType();
			// Declared final so the listeners below can capture it. Each bind replaces
			// referenceLl's listener, so a recycled holder opens its current topic's reference.
			final Reference reference = topicVO.getReference();
			// The reference row is hidden when the type is zero or below or no reference
			// exists; every other case shows it.
			if (referenceType <= 0 || reference == null) {
				topicViewHolder.referenceLl.setVisibility(View.GONE);
			} else {
				topicViewHolder.referenceLl.setVisibility(View.VISIBLE);
				// Stays empty for picture references (type 5, where the label view is hidden) and
				// for types outside 1–6.
				String referenceLabel = "";
				// Each handled case sets the visibility of all seven reference sub-blocks, because
				// the holder may last have shown a different reference type.
				switch (referenceType) {
					// Stock reference: formats the range as a signed percent and colors it with
					// getRangeTextColor from the same value. A tap opens the stock detail screen.
					case 3:
						topicViewHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
						topicViewHolder.mReferenceLlImage.setVisibility(View.GONE);
						topicViewHolder.referenceName.setVisibility(View.VISIBLE);
						topicViewHolder.referenceInfoUrl.setVisibility(View.GONE);
						topicViewHolder.mReferenceCombination.setVisibility(View.GONE);
						topicViewHolder.mReferenceTheme.setVisibility(View.GONE);
						topicViewHolder.mReferenceStock.setVisibility(View.VISIBLE);
						referenceLabel = activity.getString(R.string.name_stock);
						topicViewHolder.mStockName.setText(reference.getName());
						topicViewHolder.mStockSymbol.setText(reference.getSymbol());
						topicViewHolder.mStockCurrent.setText(reference.getCurrent());
						topicViewHolder.mStockRange.setText(StringUtil.formatSignedPercentString(reference.getRange()));
						topicViewHolder.mStockRange.setTextColor(ActivityUtil.getRangeTextColor((Context) appContext,
								reference.getRange()));
						topicViewHolder.referenceLl.setOnClickListener(new View.OnClickListener() {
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
					// Theme reference: shows the theme title and its daily income range. A tap
					// opens the theme detail screen with themeId.
					case 1:
						topicViewHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
						topicViewHolder.mReferenceLlImage.setVisibility(View.GONE);
						topicViewHolder.referenceName.setVisibility(View.VISIBLE);
						topicViewHolder.referenceInfoUrl.setVisibility(View.GONE);
						topicViewHolder.mReferenceCombination.setVisibility(View.GONE);
						topicViewHolder.mReferenceTheme.setVisibility(View.VISIBLE);
						topicViewHolder.mReferenceStock.setVisibility(View.GONE);
						referenceLabel = activity.getString(R.string.name_theme);
						topicViewHolder.mThemeName.setText(reference.getThemeTitle());
						topicViewHolder.mThemeRange.setText(StringUtil.formatSignedPercentString(reference.getDailyIncomeRange()));
						topicViewHolder.mThemeRange.setTextColor(ActivityUtil.getRangeTextColor((Context) appContext,
								reference.getDailyIncomeRange()));
						topicViewHolder.referenceLl.setOnClickListener(new View.OnClickListener() {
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
					// Combination reference: shows the title and its income range since start. A
					// tap opens the combination detail screen.
					case 2:
						topicViewHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
						topicViewHolder.mReferenceLlImage.setVisibility(View.GONE);
						topicViewHolder.referenceName.setVisibility(View.VISIBLE);
						topicViewHolder.referenceInfoUrl.setVisibility(View.GONE);
						topicViewHolder.mReferenceCombination.setVisibility(View.VISIBLE);
						topicViewHolder.mReferenceTheme.setVisibility(View.GONE);
						topicViewHolder.mReferenceStock.setVisibility(View.GONE);
						referenceLabel = activity.getString(R.string.name_combination);
						topicViewHolder.mCombinationName.setText(reference.getTitle());
						topicViewHolder.mCombinationRange.setText(StringUtil.formatSignedPercentString(reference.getFromBeginIncomeRange()));
						topicViewHolder.mCombinationRange.setTextColor(ActivityUtil.getRangeTextColor((Context) appContext,
								reference.getFromBeginIncomeRange()));
						topicViewHolder.referenceLl.setOnClickListener(new View.OnClickListener() {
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
					// Link reference: a tap opens the URL screen with url_type 1. The page title
					// falls back to the info_tab string when the reference title is blank.
					case 4:
						topicViewHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
						topicViewHolder.mReferenceLlImage.setVisibility(View.GONE);
						topicViewHolder.referenceName.setVisibility(View.VISIBLE);
						topicViewHolder.referenceInfoUrl.setVisibility(View.VISIBLE);
						topicViewHolder.mReferenceCombination.setVisibility(View.GONE);
						topicViewHolder.mReferenceTheme.setVisibility(View.GONE);
						topicViewHolder.mReferenceStock.setVisibility(View.GONE);
						referenceLabel = activity.getString(R.string.name_info);
						topicViewHolder.referenceInfoUrl.setText(reference.getTitle());
						topicViewHolder.referenceLl.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(activity, URLDetailActivity.class);
								Bundle bundle = new Bundle();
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
					// Picture reference: clears referenceLl's listener, so only the thumbnail
					// reacts to taps. Because the failure image switches to no_pic here, the
					// avatar binds reset it.
					case 5:
						topicViewHolder.referenceLl.setOnClickListener(null);
						topicViewHolder.referenceLlNonImage.setVisibility(View.GONE);
						topicViewHolder.mReferenceLlImage.setVisibility(View.VISIBLE);
						topicViewHolder.referenceName.setVisibility(View.GONE);
						topicViewHolder.referenceInfoUrl.setVisibility(View.GONE);
						topicViewHolder.mReferenceCombination.setVisibility(View.GONE);
						topicViewHolder.mReferenceTheme.setVisibility(View.GONE);
						topicViewHolder.mReferenceStock.setVisibility(View.GONE);
						bitmapUtils.configDefaultLoadFailedImage(R.drawable.no_pic);
						bitmapUtils.display(topicViewHolder.mReferenceImage1, reference.getThumbPhotoURL());
						topicViewHolder.mReferenceImage1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								CommonAPIUtils.openPhotoPreview(activity, reference.getNormalPhotoURL(),
										reference.getOriginalPhotoURL());
							}
						});
						break;
					// Info reference: same layout as the link case, but a tap opens the info
					// detail screen with the infoId string.
					case 6:
						topicViewHolder.referenceLlNonImage.setVisibility(View.VISIBLE);
						topicViewHolder.mReferenceLlImage.setVisibility(View.GONE);
						topicViewHolder.referenceName.setVisibility(View.VISIBLE);
						topicViewHolder.referenceInfoUrl.setVisibility(View.VISIBLE);
						topicViewHolder.mReferenceCombination.setVisibility(View.GONE);
						topicViewHolder.mReferenceTheme.setVisibility(View.GONE);
						topicViewHolder.mReferenceStock.setVisibility(View.GONE);
						referenceLabel = activity.getString(R.string.name_info);
						topicViewHolder.referenceInfoUrl.setText(reference.getTitle());
						topicViewHolder.referenceLl.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(activity, InfoDetailActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("infoId", reference.getInfoId());
								intent.putExtras(bundle);
								activity.startActivityForResult(intent, 1);
							}
						});
						break;
				}
				// Set after the switch so every handled case shares one assignment.
				topicViewHolder.referenceName.setText(referenceLabel);
			}
			topicViewHolder.time.setText(StringUtil.formatDateOrTimeToday(topicVO.getTopicDateTime()));
			// Both ids are kept as strings for openTopicDetail and openExpertDetail, which read
			// them at click time.
			topicViewHolder.topicId = String.valueOf(topicVO.getTopicId());
			topicViewHolder.expertId = String.valueOf(topicVO.getExpertId());
		}
	}

	/**
	 * Sums the same nine counts as getItemViewType in a different order. The total must match the
	 * last range boundary there, or positions past it fall back to TYPE_STOCK_HEADER.
	 */
	@Override
	public int getItemCount() {
		return getStockHeaderCount() + getStockCount() + getStockFooterCount() + getTopicHeaderCount()
				+ getTopicCount() + getTopicFooterCount() + getExpertHeaderCount() + getExpertCount()
				+ getExpertFooterCount();
	}

	public void setStockHeaderView(View headerView) {
		stockHeaderView = headerView;
	}

	public void setStockFooterView(View footerView) {
		stockFooterView = footerView;
	}

	public void setTopicHeaderView(View headerView) {
		topicHeaderView = headerView;
	}

	public void setTopicFooterView(View footerView) {
		topicFooterView = footerView;
	}

	public void setExpertHeaderView(View headerView) {
		expertHeaderView = headerView;
	}

	public void setExpertFooterView(View footerView) {
		expertFooterView = footerView;
	}

	/**
	 * Header and footer counts are 1 exactly when the caller has set that view and 0 otherwise.
	 */
	private int getTopicHeaderCount() {
		return topicHeaderView == null ? 0 : 1;
	}

	private int getExpertHeaderCount() {
		return expertHeaderView == null ? 0 : 1;
	}

	private int getStockHeaderCount() {
		return stockHeaderView == null ? 0 : 1;
	}

	private int getTopicFooterCount() {
		return topicFooterView == null ? 0 : 1;
	}

	private int getExpertFooterCount() {
		return expertFooterView == null ? 0 : 1;
	}

	private int getStockFooterCount() {
		return stockFooterView == null ? 0 : 1;
	}

	/**
	 * List counts treat a null list as empty, so a section without data adds nothing to the
	 * positions.
	 */
	private int getTopicCount() {
		return topicList == null ? 0 : topicList.size();
	}

	private int getExpertCount() {
		return expertList == null ? 0 : expertList.size();
	}

	private int getStockCount() {
		return stockList == null ? 0 : stockList.size();
	}

	/**
	 * Reaches Domain through MyAppContext.instance rather than the appContext field. The fetch
	 * subscribes on the io scheduler but is awaited with toBlocking().single(), so the caller's
	 * thread waits for the result, and the field is replaced only when the call returns.
	 */
	private void loadAddedStockIds() {
		Domain domain = MyAppContext.instance.getAppComponent().getDomain();
		AppSchedulers appSchedulers = MyAppContext.instance.getAppComponent().getSchedulers();
		addedStockIds = domain.fetchFavoriteStockIds(true).subscribeOn(appSchedulers.ioScheduler())
				.observeOn(appSchedulers.immediateScheduler()).toBlocking().single();
	}

	/**
	 * Finds its three views manually rather than by injection. Both listeners read stockId when
	 * clicked, so they always use the id from the latest bind.
	 */
	public class StockViewHolder extends RecyclerView.ViewHolder {
		public TextView stockNameView;
		public TextView stockSymbolView;
		public ImageView addView;

		String stockId;

		public StockViewHolder(View view) {
			super(view);
			stockNameView = (TextView) view.findViewById(R.id.stock_history_item_name);
			stockSymbolView = (TextView) view.findViewById(R.id.stock_history_item_symbol);
			addView = (ImageView) view.findViewById(R.id.stock_history_item_add);

			addView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					addStock(stockId);
				}
			});
			view.setOnClickListener(new View.OnClickListener() {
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

		/**
		 * Does nothing when the stock is already a favorite. Otherwise the add runs on the io
		 * scheduler and its result is delivered on the main thread, where the success or error
		 * handler updates the UI.
		 */
		private void addStock(String stockId) {
			if (!addedStockIds.contains(stockId)) {
				Domain domain = appContext.getAppComponent().getDomain();
				AppSchedulers appSchedulers = appContext.getAppComponent().getSchedulers();
				domain.addFavoriteStock(stockId).subscribeOn(appSchedulers.ioScheduler())
						.observeOn(appSchedulers.mainThread())
						.subscribe(Subscribers.create(baseVO -> onAddStockSuccess(baseVO), throwable -> onAddStockError(throwable)));
			}
		}

		/**
		 * Shows the reward popup only for a non-null response, then reloads the favorite set so
		 * later binds and adds see the new stock. The icon is set directly because the row is not
		 * rebound.
		 */
		private void onAddStockSuccess(BaseVO params) {
			if (params != null) {
				ActivityUtil.showRewardPopup(params.getRewardScore());
			}
			ActivityUtil.showToast(activity, R.string.stock_add_successful);
			loadAddedStockIds();
			addView.setImageDrawable(activity.getResources().getDrawable(R.drawable.search_added));
		}

		private void onAddStockError(Throwable error) {
			// Shows the failure's message as a toast; the favorite set and the icon stay as they
			// were.
			ActivityUtil.showToastText(activity, error.getMessage());
		}
	}

	/**
	 * The view fields are filled by ButterKnife through TopicViewHolder$$ViewInjector. topicId and
	 * expertId stay empty strings until the first bind.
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
		public String topicId = "";
		public String expertId = "";
		@InjectView(R.id.avatar_ll)
		LinearLayout avatar_ll;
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

		public TopicViewHolder(View view) {
			super(view);
			// Must run before the listeners below, since avatar_ll is null until injection.
			ButterKnife.inject(this, view);

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openTopicDetail();
				}
			});
			// Taps on the author area open the expert; taps elsewhere on the row open the topic.
			avatar_ll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openExpertDetail();
				}
			});
		}

		final void openTopicDetail() {
			Intent intent = new Intent();
			intent.setClass(activity, TopicDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("topicId", topicId);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 1);
		}

		final void openExpertDetail() {
			Intent intent = new Intent();
			intent.setClass(activity, ExpertDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("expertId", expertId);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 1);
		}

	}

	/**
	 * Its three views are injected by ExpertViewHolder$$ViewInjector. expertId is an empty string
	 * until the first bind, and the detail screen receives whatever value is current at click
	 * time.
	 */
	public class ExpertViewHolder extends RecyclerView.ViewHolder {
		@InjectView(R.id.avatar)
		CircleImageView avatar;
		@InjectView(R.id.expert_name)
		TextView expertName;
		@InjectView(R.id.followSum)
		TextView followSum;
		public String expertId = "";

		public ExpertViewHolder(View view) {
			super(view);
			ButterKnife.inject(this, view);

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openExpertDetail();
				}
			});
		}

		final void openExpertDetail() {
			Intent intent = new Intent();
			intent.setClass(activity, ExpertDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("expertId", expertId);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 1);
		}

	}

	/**
	 * Frame holders only wrap the caller's view and need no adapter state, hence static.
	 */
	public static class ExpertFooterViewHolder extends RecyclerView.ViewHolder {
		public ExpertFooterViewHolder(View view) {
			super(view);
		}
	}

	public static class TopicFooterViewHolder extends RecyclerView.ViewHolder {
		public TopicFooterViewHolder(View view) {
			super(view);
		}
	}

	public static class StockFooterViewHolder extends RecyclerView.ViewHolder {
		public StockFooterViewHolder(View view) {
			super(view);
		}
	}

	public static class ExpertHeaderViewHolder extends RecyclerView.ViewHolder {
		public ExpertHeaderViewHolder(View view) {
			super(view);
		}
	}

	public static class TopicHeaderViewHolder extends RecyclerView.ViewHolder {
		public TopicHeaderViewHolder(View view) {
			super(view);
		}
	}

	public static class StockHeaderViewHolder extends RecyclerView.ViewHolder {
		public StockHeaderViewHolder(View view) {
			super(view);
		}
	}
}
