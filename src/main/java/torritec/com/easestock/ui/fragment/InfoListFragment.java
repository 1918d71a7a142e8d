/*
 * Builds a static list of news rows from fragment arguments without an adapter, creating every
 * view in code. onCreateView clears the container, reads the page type, a stock name and a list of
 * InfoListVO, and adds one row plus a divider for each item, or a no-content message when the list
 * is empty. The "ThemeDetailWorthFragment" page type makes the rows taller and adds a two-line
 * summary. Tapping a row either downloads a PDF with progress shown in a notification and then
 * opens it, or marks the item as read and opens InfoDetailActivity.
 */
package torritec.com.easestock.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.List;

import torritec.com.easestock.Constants;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.InfoListVO;
import torritec.com.easestock.service.DownloadNotificationControl;
import torritec.com.easestock.ui.activity.InfoDetailActivity;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;

/**
 * 显示资讯列表的fragment
 */
public class InfoListFragment extends Fragment {

	private static final String TAG = "InfoListFragment";

	MyAppContext appContext;
	Activity activity;
	/**
	 * Compared with "ThemeDetailWorthFragment" to choose the row layout. It is replaced by the
	 * argument whenever arguments are present.
	 */
	private String pageType = "";

	String stockName = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Depends on onAttach having already set activity, which happens before onCreateView.
		appContext = (MyAppContext) activity.getApplicationContext();
		// Inflated without a parent; the rows below are added to its info_list container.
		View rootView = inflater.inflate(R.layout.fragment_info_list, null);

		// 资讯列表
		LinearLayout infoListView = (LinearLayout) rootView
				.findViewById(R.id.info_list);

		// Clears any children that the layout declares, removing from the last index down so the
		// remaining indexes stay valid.
		int childCount = infoListView.getChildCount();
		if (childCount > 0) {
			while (childCount > 0) {
				infoListView.removeViewAt(childCount - 1);
				childCount--;
			}
		}
		// Without arguments the list stays empty and no placeholder is shown.
		Bundle bundle = getArguments();
		if (bundle != null) {
			pageType = bundle.getString("PageType");
			stockName = bundle.getString("stockName");
			// The list is read as raw entries because its first element is itself the List of
			// InfoListVO to display.
			List<?> infoList = bundle
					.getParcelableArrayList("infoList");
			// 第一个元素是资讯列表本身
			List<InfoListVO> infoListTmp = (List<InfoListVO>) infoList.get(0);
			if (infoListTmp != null && infoListTmp.size() > 0) {
				for (int i = 0; i < infoListTmp.size(); i++) {
					final InfoListVO vo = infoListTmp.get(i);

					LinearLayout infoLayout = new LinearLayout(activity);
					infoLayout.setOrientation(LinearLayout.VERTICAL);
					infoLayout.setGravity(Gravity.CENTER_VERTICAL);

					// Fixed row height: 65dp by default, or 100dp on the theme-worth page to make
					// room for the summary.
					LinearLayout.LayoutParams infoLayoutlp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							ActivityUtil.dpToPx(appContext, 65));

					if (pageType.equals("ThemeDetailWorthFragment")) {
						infoLayoutlp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								ActivityUtil.dpToPx(appContext, 100));
					}
					infoListView.addView(infoLayout, infoLayoutlp);

					// 标题
					final TextView infoTitle = new TextView(activity);
					// Screen width minus 30dp, so a long title is cut off with an ellipsis on a
					// single line instead of wrapping.
					int titleWidth = MyAppContext.getScreenWidth(appContext)
							- ActivityUtil.dpToPx(appContext, 30);
					infoTitle.setWidth(titleWidth);
					infoTitle.setEllipsize(TruncateAt.END);
					infoTitle
							.setHorizontallyScrolling(false /* default false */);
					infoTitle.setSingleLine(true);
					infoTitle.setText(vo.getInfoTitle());
					infoTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
					// Items already opened get the light text color, so read and unread rows look
					// different.
					if (ActivityUtil.hasReadInfo(MyAppContext.instance,
							vo.getInfoId())) {
						infoTitle.setTextColor(activity.getResources().getColor(
								R.color.text_light_color));
					} else {
						infoTitle.setTextColor(activity.getResources().getColor(
								R.color.text_black_color));
					}
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(0, 0, 0, 5);
					infoLayout.addView(infoTitle, lp);

					// 摘要
					if (pageType.equals("ThemeDetailWorthFragment")) {
						// The summary appears only on the theme-worth page and uses the same width
						// as the title.
						TextView infoBrief = new TextView(activity);
						infoBrief.setWidth(titleWidth);
						infoBrief.setEllipsize(TruncateAt.END);
						infoBrief
								.setHorizontallyScrolling(false /* default false */);
						infoBrief.setLines(2);
						// Newlines are removed so the text fills both lines instead of breaking
						// early.
						infoBrief.setText(vo.getInfoBrief().replaceAll("\\n",
								""));
						infoBrief.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
						infoBrief.setTextColor(Color.parseColor("#75797d"));
						lp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						lp.setMargins(0, 0, 0, 5);
						infoLayout.addView(infoBrief, lp);
					}

					// Horizontal row that holds the source on the left and the time on the right.
					LinearLayout sourceLayout = new LinearLayout(activity);
					sourceLayout.setOrientation(LinearLayout.HORIZONTAL);
					lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.setMargins(0, 8, 0, 0);
					infoLayout.addView(sourceLayout, lp);

					// 出处
					final TextView source = new TextView(activity);
					source.setText(getString(R.string.source)
							+ vo.getSiteName() + "");
					source.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
					source.setTextColor(Color.parseColor("#75797d"));
					sourceLayout.addView(source);

					// 时间
					LinearLayout infoTimeParent = new LinearLayout(activity);
					// The time sits in a full-width container with right gravity, which pushes it
					// to the far right of the row.
					infoTimeParent.setGravity(Gravity.RIGHT);
					sourceLayout.addView(infoTimeParent,
							new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									LinearLayout.LayoutParams.WRAP_CONTENT));
					final TextView infoTime = new TextView(activity);
					infoTime.setText(StringUtil.formatDateOrTimeToday(vo
							.getInfoDateTime()));
					infoTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
					infoTime.setTextColor(Color.parseColor("#75797d"));
					infoTimeParent.addView(infoTime,
							new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT));

					// A 0.5dp TextView with a background color is used as the separator under each
					// row.
					TextView diverLine = new TextView(activity);
					diverLine.setBackgroundColor(Color.parseColor("#dddddd"));
					diverLine.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
					LinearLayout.LayoutParams diverLp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							ActivityUtil.dpToPx(appContext, 0.5f));
					infoListView.addView(diverLine, diverLp);

					infoLayout.setClickable(true);
					infoLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The check ignores case, so a URL with ".PDF" anywhere in it is also
							// downloaded as a file.
							if (vo.getUrl().toLowerCase().indexOf(".pdf") >= 0) {
								// The file is saved under Constants.downloadDir with the last path
								// segment as its name, e.g. a URL ending in "/a/report.pdf" is
								// saved as downloadDir + "report.pdf".
								String[] urlArr = vo.getUrl().split("/");
								String fileName = Constants.downloadDir
										+ urlArr[urlArr.length - 1];

								final String finalFileName = fileName;
								// Shortens the notification title: a 10-character title keeps its
								// first 6 characters followed by "..", while a title of 6 or fewer
								// characters stays as it is.
								final String title = vo.getInfoTitle().length() > 6 ? vo
										.getInfoTitle().substring(0, 6) + ".."
										: vo.getInfoTitle();
								RequestCallBack<File> callback = new RequestCallBack<File>() {
									// One notification control is created for each download and is
									// tied to the file URL.
									DownloadNotificationControl downloadControl = new DownloadNotificationControl(
											vo.getUrl(), appContext);

									@Override
									public void onStart() {
										ActivityUtil.showToastText(
												MyAppContext.instance,
												"正在下载,请稍候...");
										downloadControl.showDownloading();
									}

									// 接口返回进度 ，刷新界面
									@Override
									public void onLoading(long total,
											long current, boolean isUploading) {

										// Percent from the byte counts, e.g. 512 of 2048 bytes
										// gives 25.
										final int progress = (int) (current * 100 / total);

										downloadControl.updateProgress(
												progress, title);
									}

									// 下载完成，打开pdf
									@Override
									public void onSuccess(
											ResponseInfo<File> responseInfo) {
										// The notification is only marked complete and the PDF
										// only opened while the fragment is still attached.
										if(activity != null && !activity.isFinishing() && isAdded()) {
											downloadControl.showComplete(title);

											File file = responseInfo.result;

											// A missing or empty file is not opened.
											if (file.exists()
													&& file.length() > 0) {
												Uri uri = Uri.fromFile(file);
												Intent i = new Intent(
														Intent.ACTION_VIEW);
												i.setDataAndType(uri,
														"application/pdf");
												// Passed to whatever app handles the PDF intent.
												i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
												// startActivity throws when no installed app can
												// view PDFs, so the exception becomes a no-PDF
												// toast.
												try {
													startActivity(i);
												} catch (Exception e) {
													ActivityUtil.showToastText(
															appContext,
															getString(R.string.no_pdf));
												}
											}
										}
									}

									// 下载不成功
									@Override
									public void onFailure(
											HttpException error, String msg) {
										// A failed download also ends the progress notification,
										// using the same call as a finished one.
										downloadControl.showComplete(title);
									}

								};
								// A new HttpUtils is created for each download.
								new HttpUtils().download(vo.getUrl(),
										finalFileName, callback);
							} else {
								// 保存已读资讯id
								ActivityUtil.saveReadInfoId(
										MyAppContext.instance,
										vo.getInfoId());
								// 修改标题颜色
								infoTitle.setTextColor(activity.getResources()
										.getColor(R.color.text_light_color));

								// Sent only for non-PDF items, after their id is saved as read and
								// the title is recolored right away.
								Intent intent = new Intent();
								intent.setClass(activity,
										InfoDetailActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("infoId", vo.getInfoId());
								// stockName is passed on only when it is not blank.
								if (!StringUtil.isBlank(stockName)) {
									bundle.putString("stockName", stockName);
								}
								intent.putExtras(bundle);
								// Started through the host activity, so result code 1 reaches the
								// activity's onActivityResult, not this fragment's.
								getActivity().startActivityForResult(intent, 1);
							}
						}
					});
				}
			} else {
				// Shown when the first element of the argument list is null or empty.
				TextView noContentView = new TextView(activity);
				LinearLayout.LayoutParams noContentParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						ActivityUtil.dpToPx(appContext, 100));
				noContentParams.height = ActivityUtil.dpToPx(appContext, 100);
				noContentView.setLayoutParams(noContentParams);
				noContentView.setGravity(Gravity.CENTER);
				noContentView.setText(getString(R.string.no_content));
				infoListView.addView(noContentView, noContentParams);
			}
		}

		return rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Saved here because onCreateView and the click handlers use this activity, not
		// getActivity().
		this.activity = activity;
	}
}
