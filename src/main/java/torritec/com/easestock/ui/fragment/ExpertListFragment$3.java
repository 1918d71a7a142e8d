/*
 * Response handler for the full expert-list request sent by loadExperts. It shows the progress HUD
 * on the first load. On success it parses the body according to the fragment's expertType: types 1
 * and 2 yield a plain expert list, while type 3 also rebuilds the tag header and may stamp the
 * chosen tag name onto each expert. A not-logged-in code triggers a silent re-login with the
 * stored session. At the end it shows the list, an empty-list footer or the no-content text, and
 * hands expertList to the adapter.
 */
package torritec.com.easestock.ui.fragment;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.API.ExpertListAPI;
import torritec.com.easestock.API.ExpertListWithTagAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ExpertListVO;
import torritec.com.easestock.VO.ExpertListWithTagVO;
import torritec.com.easestock.VO.TagVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.Tag;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;

class ExpertListFragment$3 extends RequestCallBack<String>
{
		final ExpertListFragment fragment;
		/**
		 * 1 for a normal load, 2 when started by swipe refresh; only mode 2 has to stop the
		 * refresh spinner.
		 */
		final int requestMode;

		ExpertListFragment$3(ExpertListFragment listFragment, int pRequestMode) {
				fragment = listFragment;
				requestMode = pRequestMode;
		}

		@Override
		public void onStart() {
				// The HUD shows only until a successful response clears firstLoad, so later
				// reloads run without it.
				if (ActivityUtil.isActivityAlive(fragment.activity)
						&& fragment.firstLoad) {
						fragment.progressHud.show();
				}
		}

		@Override
		public void onLoading(long total, long current, boolean isUploading) {
		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
				// Once the activity is no longer alive, the response is dropped without touching
				// any view.
				if (!ActivityUtil.isActivityAlive(fragment.activity)) {
					return;
				}
				fragment.progressHud.dismiss();
				// Cleared before the body is checked, so a blank or failing first response still
				// suppresses the HUD on later loads.
				fragment.firstLoad = false;
				if (requestMode == 2) {
					if (null != fragment.recyclerSwipe) {
						fragment.recyclerSwipe.setRefreshing(false);
					}
				}
				if (StringUtil.isBlank(responseInfo.result)) {
					return;
				}
				int resultCode = HttpUtil.getResultCode(responseInfo.result);
				// A stored mobile and token are replayed through loginMobile, whose callback
				// reloads with mode 1 on success; this pass then reaches the SUCCESS check below
				// and returns.
				if (resultCode == ReturnCode.NOT_LOGGED_IN) {
					String mobile = "";
					String token = "";
					UserSession us = MyAppContext.instance.getAppComponent()
							.getUserSessionDao().getSession();
					if (us != null) {
							mobile = us.getUsername();
							token = us.getPasswordToken();
					}
					// Both values must be non-blank; with no session, or a session missing either
					// value, no login is attempted and the screen stays as it is.
					if (!StringUtil.isBlank(mobile)
							&& !StringUtil.isBlank(token)) {
							fragment.loginMobile(mobile, token);
					}
				}
				if (resultCode != ReturnCode.SUCCESS) {
					return;
				}
				if (fragment.expertType == 1
						|| fragment.expertType == 2) {
					ExpertListVO apiResult = ExpertListAPI
							.getAPIResult(responseInfo.result);
					if (apiResult != null) {
							fragment.expertList = apiResult
									.getExpertList();
					}
				}
				if (fragment.expertType == 3) {
					ExpertListWithTagVO apiResult = ExpertListWithTagAPI
							.getAPIResult(responseInfo.result);
					if (apiResult != null) {
						// Only the recommend-tag endpoint supplies a tag list and highlight; after
						// a tag click the plain endpoint is used and the tagList and highlight
						// chosen earlier are kept.
						if (fragment.requestUrl == "https://data.market-service.example/expert/getExpertListWithRecommendTag") {
								fragment.tagList = apiResult
										.getTagList();
								fragment.highlightTag = apiResult
										.getHighlightTag();
						}
						// The size is taken up front and index 0 is removed that many times, so
						// every old tag goes and the header is rebuilt from scratch on each
						// response.
						List<Tag> tList = fragment.tagView.getTags();
						int tagSize = tList.size();
						if (tList != null && tList.size() > 0) {
							for (int i = 0; i < tagSize; i++) {
									fragment.tagView.remove(0);
							}
						}
						if (fragment.tagList != null
								&& fragment.tagList.size() > 0) {
							for (int j = 0; j < fragment.tagList
									.size(); j++) {
									TagVO tagVo = fragment.tagList
											.get(j);
									if (tagVo != null) {
										Tag tag = new Tag(
												tagVo.getTag());
										tag.tagTextSize = 15;
										// The highlighted tag gets a filled background with white
										// text, using a fixed drawable for id 0 and a drawable
										// picked by tag name otherwise. The other tags get the
										// outline style: id 0 uses a fixed drawable with colour
										// c1, and other ids get a border and text colour picked by
										// tag name.
										if (tagVo.getId() == fragment.highlightTag
												.getId()) {
											if (tagVo.getId() == 0L) {
												tag.background = fragment
														.getResources()
														.getDrawable(
																R.drawable.expert_tag_c1_bg);
												tag.tagTextColor = fragment
														.getResources()
														.getColor(
																R.color.white);
											} else {
												tag.background = ActivityUtil
														.getExpertTagBgDrawable(fragment.appContext,
																fragment.tagList
																		.get(j)
																		.getTag());
												tag.tagTextColor = fragment
														.getResources()
														.getColor(
																R.color.white);
											}
										} else if (tagVo.getId() == 0L) {
											tag.background = fragment
													.getResources()
													.getDrawable(
															R.drawable.expert_tag_c1);
											tag.tagTextColor = fragment
													.getResources()
													.getColor(
															R.color.c1);
										} else {
											tag.background = ActivityUtil
													.getExpertTagBorderBg(fragment.appContext,
															fragment.tagList
																	.get(j)
																	.getTag());
											tag.tagTextColor = ActivityUtil
													.getExpertTagNameColor(fragment.appContext,
															fragment.tagList
																	.get(j)
																	.getTag());
										}
										// Tags are added in tagList order, which is what lets the
										// click listener map a position straight back to a tagList
										// entry.
										fragment.tagView.addTag(tag);
										fragment.tagView
												.setOnTagClickListener(new ExpertListFragment$3$1(this));
									}
									
							}
						}
						// The tag header is attached on every type-3 success, before the list it
						// heads is swapped in.
						fragment.expertListAdapter
								.setHeaderView(fragment.tagLayout);
						fragment.expertList = apiResult
								.getExpertList();
						// When browsing by a clicked tag (plain endpoint, sort 3, tagId above 0),
						// each expert's tags are replaced with one shared one-element list. For
						// example, picking tag id 7 named X shows only X on every row.
						if (fragment.requestUrl == "https://data.market-service.example/expert/getExpertList"
								&& fragment.sortType == 3
								&& fragment.tagId > 0L
								&& null != fragment.expertList
								&& fragment.expertList.size() > 0) {
							List<String> list = new ArrayList<String>();
							list.add(fragment.tagName);
							for (int i = 0; i < fragment.expertList
									.size(); i++) {
									fragment.expertList.get(i)
											.setTagList(list);
							}
						}
					}
				}
				// Type 3 never shows the no-content text; an empty result keeps the list visible
				// so the tag header stays usable, with noContentLayout as its footer. Types 1 and
				// 2 show the text instead.
				if (fragment.expertList != null
						&& fragment.expertList.size() > 0) {
					fragment.noContent.setVisibility(View.GONE);
					fragment.recyclerSwipe
							.setVisibility(View.VISIBLE);
					fragment.expertListAdapter.setFooterView((View) null);
				} else if (fragment.expertType == 3) {
					fragment.noContent.setVisibility(View.GONE);
					fragment.recyclerSwipe
							.setVisibility(View.VISIBLE);
					fragment.expertListAdapter
							.setFooterView(fragment.noContentLayout);
				} else {
					fragment.noContent
							.setVisibility(View.VISIBLE);
					fragment.noContent.setText(fragment
							.getString(R.string.no_content));
				}
				// expertList is handed to the adapter in every branch, including when it is empty.
				fragment.expertListAdapter.setItems(fragment.expertList);
				fragment.expertListAdapter.notifyDataSetChanged();
		}

		/**
		 * The failure toast uses the application context, so it shows even after the activity is
		 * gone; the HUD and spinner are touched only while the activity is alive.
		 */
		@Override
		public void onFailure(HttpException error, String msg) {
				ActivityUtil.showToast(fragment.appContext,
						R.string.server_internal_error);
				if (ActivityUtil.isActivityAlive(fragment.activity)) {
					fragment.progressHud.dismiss();
					if (requestMode == 2) {
						if (null != fragment.recyclerSwipe) {
								fragment.recyclerSwipe.setRefreshing(false);
						}
					}
				}
		}
}
