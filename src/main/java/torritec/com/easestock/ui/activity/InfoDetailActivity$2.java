/*
 * Handles the response of the detail request sent by InfoDetailActivity.requestInfoDetail and
 * fills the activity from it. On a success code it parses the item into activity.infoDetail,
 * writes title, source and time, lays out up to nine related stocks in three table rows, decides
 * whether to render the text in the WebView or offer only the source link, and sets up sharing the
 * first time. Other codes give a not-found toast and transport failures a server-error toast.
 */
package torritec.com.easestock.ui.activity;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import torritec.com.easestock.API.InfoDetailAPI;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.RelatedStockListVO;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;

class InfoDetailActivity$2 extends RequestCallBack<String> {

    final InfoDetailActivity activity;

    InfoDetailActivity$2(InfoDetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onStart() {}

    @Override
    public void onLoading(long total, long current, boolean isUploading) {}

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The response can arrive after the user has left; a finishing activity is not touched.
        if(activity != null && !activity.isFinishing()){
            if (!StringUtil.isBlank(responseInfo.result)) {
                int retCode = HttpUtil.getRetCode(responseInfo.result);
                if(retCode != ReturnCode.SUCCESS){
                    // Any code other than ReturnCode.SUCCESS only shows the not-found toast; the
                    // views keep their layout defaults.
                    ActivityUtil.showToastText(activity.appContext16, activity.getString(R.string.no_found));
                }else if(retCode == ReturnCode.SUCCESS){
                    activity.infoDetail = InfoDetailAPI.getAPIResult(responseInfo.result);

                    // A null parse result leaves the screen unfilled with no message.
                    if (activity.infoDetail != null) {
                        activity.infoTitle.setText(activity.infoDetail.getTitle());
                        String infoSourceString = activity.infoDetail.getSite_name();
                        // The source label is the site name unless the caller passed a non-blank
                        // companyShortName, which takes precedence.
                        if (!StringUtil.isBlank(activity.companyShortName)) {
                            infoSourceString = activity.companyShortName;
                        }
                        activity.infoSource.setText(infoSourceString);
                        activity.infoTime.setText(StringUtil.formatSlashDateTimeSeconds(activity.infoDetail.getPubtime()));
                        List<RelatedStockListVO> relatedStockList = activity.infoDetail.getRelatedStockList();
                        if (!(relatedStockList == null || relatedStockList.size() <= 0)) {
                            activity.relatedStockLayout.setVisibility(View.VISIBLE);
                            activity.separatorView.setVisibility(View.VISIBLE);
                            // 展示3 * 3个股票
                            int size = 9;
                            // size is the list length capped at nine, e.g. 4 stocks give size 4
                            // and 12 stocks give 9.
                            if (9 > relatedStockList.size()) {
                                size = relatedStockList.size();
                            }

                            boolean stockNameInRelated = false;

                            // 校验关联股票中是否有stockName
                            if (!(relatedStockList == null || relatedStockList.size() < 9)) {
                                for (int i = 0; i < 9; i++) {
                                    String name = relatedStockList.get(i).getName();
                                    if (name.equals(activity.stockName)) {
                                        stockNameInRelated = true;
                                    }
                                }
                            }

                            if (!(relatedStockList == null || relatedStockList.size() <= 0)) {
                                for (int i = 0; i < size; i++) {
                                    // Cells are created in list order and appended to the rows.
                                    final RelatedStockListVO relatedStock = relatedStockList.get(i);

                                    TextView tv = new TextView(activity);
                                    tv.setText(relatedStock.getName());
                                    // When stockName is set but was not found, the ninth cell shows stockName
                                    // instead. The VO's name is overwritten so the check below
                                    // colours it and leaves it unclickable.
                                    if (i == 8 && !stockNameInRelated && !StringUtil.isBlank(activity.stockName)) {
                                        tv.setText(activity.stockName);
                                        relatedStock.setName(activity.stockName);
                                    }
                                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                    // The index picks the row: 0 to 2 go to firstRow, 3 to 5 to
                                    // secondRow, 6 to 8 to thirdRow, forming the 3 by 3 grid; e.g.
                                    // five stocks fill row one and two cells of row two.
                                    if (i == 0 || i == 1 || i == 2) {
                                        activity.firstRow.addView(tv);
                                    }
                                    if (i == 3 || i == 4 || i == 5) {
                                        activity.secondRow.addView(tv);
                                    }
                                    if (i == 6 || i == 7 || i == 8) {
                                        activity.thirdRow.addView(tv);
                                    }

                                    // 如果股票名称与stockName相同，则不采用点击事件
                                    if (relatedStock.getName().equals(activity.stockName)) {
                                        tv.setTextColor(activity.getResources().getColorStateList(R.color.price_positive));
                                    } else {
                                        // Every other stock gets the link colour and a listener
                                        // that opens StockDetailActivity for it.
                                        tv.setTextColor(Color.parseColor("#497edb"));
                                        tv.setClickable(true);
                                        tv.setOnClickListener(new InfoDetailActivity$2$1(this, relatedStock));
                                    }
                                }
                            }
                        } else {
                            activity.relatedStockLayout.setVisibility(View.GONE);
                            activity.separatorView.setVisibility(View.GONE);
                        }

                        final String content = activity.infoDetail.getContent();

                        // 是否显示阅读原文的按钮
                        if (!StringUtil.isBlank(activity.infoDetail.getUrl())) {
                            // Only items with a source url get the link listener;
                            // showSourceLinkOnly is set when the text is blank or at most ten
                            // characters, e.g. 10 characters count as too short while 11 are
                            // rendered.
                            if (StringUtil.isBlank(content) || content.length() <= 10) {
                                activity.showSourceLinkOnly = true;
                            } else {
                                activity.showSourceLinkOnly = false;
                            }

                            if (!activity.showSourceLinkOnly) {
                                activity.mTextMargin.setVisibility(View.GONE);
                            } else {
                                activity.mTextMargin.setVisibility(View.VISIBLE);
                            }
                            activity.mGoToSource.setOnClickListener(new InfoDetailActivity$2$2(this));
                        }

                        // When the url is blank, showSourceLinkOnly keeps the value it had, false
                        // on a fresh activity, so only the content decides here.
                        if (StringUtil.isBlank(content) || activity.showSourceLinkOnly) {
                            activity.contentWebView.setVisibility(View.GONE);
                            activity.mGoToSource.setVisibility(View.VISIBLE);
                        } else {
                            // Clients are attached before loadUrl so the template page's start and
                            // finish events reach InfoDetailActivity$2$4, which injects the
                            // content after the load.
                            activity.contentWebView.setWebChromeClient(new InfoDetailActivity$2$3(this));
                            activity.contentWebView.setWebViewClient(new InfoDetailActivity$2$4(this, content));

                            activity.contentWebView.loadUrl("file:///android_asset/html4stockinfo/infodetail.html");
                        }
                        // shareReady makes setupShareButton run only for the first successful
                        // response that produced an item.
                        if (!activity.shareReady) {
                            activity.setupShareButton();
                        }
                    }
                }
            }

        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Shown even when the activity is finishing, unlike the success path, using the
        // application context.
        ActivityUtil.showToast(activity.appContext16, R.string.server_internal_error);
    }
}
