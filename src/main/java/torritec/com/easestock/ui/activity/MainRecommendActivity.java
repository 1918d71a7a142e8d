/*
 * Shows a tabbed ViewPager of recommendation pages with a search button and a title bar that
 * refreshes the current page on double tap, and asks the server for a tip dialog when the screen
 * resumes. onCreate inflates the layout and binds the views through ButterKnife, then
 * initViewPager wires up the tabs, search and refresh. requestTips reads four private
 * SharedPreferences files, posts their values, and in its callback writes them back and builds one
 * of three dialog layouts chosen by tip type. needsRefresh ties the lifecycle together: onStop
 * sets it when the whole app has gone to the background, onResume fetches only while it is set,
 * and a tip with an operation id clears it.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import torritec.com.easestock.API.TipAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.TipVO;
import torritec.com.easestock.base.base3.BaseActivity3;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.adapter.SimpleFragmentPagerAdapter;
import torritec.com.easestock.ui.fragment.HomeFragment;
import torritec.com.easestock.ui.fragment.RcExpertListFragment;
import torritec.com.easestock.ui.fragment.RcInvestListFragment;
import torritec.com.easestock.ui.fragment.RcTopicListFragment;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.CommonAPIUtils;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.util.SystemUtils;

/**
 * The only interaction handler here is the single empty onFragmentInteraction, so callbacks from
 * the pager's fragments have no effect on this activity.
 */
public class MainRecommendActivity extends BaseActivity3 implements HomeFragment.OnFragmentInteractionListener,
        RcExpertListFragment.OnFragmentInteractionListener, RcInvestListFragment.OnFragmentInteractionListener,
        RcTopicListFragment.OnFragmentInteractionListener {

    /**
     * Bound to R.id.global_search; two clicks on it within 250 ms refresh the page in the current
     * tab.
     */
    @InjectView(R.id.global_search)
    RelativeLayout mTitleBarRl;
    /**
     * Bound to R.id.button_search; a click logs a search event and opens GlobalSearchActivity.
     */
    @InjectView(R.id.button_search)
    ImageView mGlobalSearch;

    @InjectView(R.id.viewpager_tabs)
    protected TabLayout mViewpagerTabs;
    @InjectView(R.id.viewpager)
    protected ViewPager mViewpager;

    private SimpleFragmentPagerAdapter pagerAdapter;

    /**
     * Used only by image tips (tip type 2), which load their picture from the tip's content.
     */
    BitmapUtils imageLoader;

    /**
     * Time of the previous title-bar click in milliseconds. Because it starts at 0, the very first
     * click can never count as a double tap.
     */
    long lastTabClickTime = 0;
    /**
     * Holds the activity so the anonymous listeners, where this means the listener, can start
     * activities and check whether the activity is still alive.
     */
    Activity currentActivity = this;
    /**
     * Index of the selected tab, written by the tab listener and passed to refreshPage. It starts
     * at 0, matching the pager's first page.
     */
    int currentTab = 0;

    /**
     * Starts true so the first onResume fetches a tip.
     */
    public boolean needsRefresh = true;

    /**
     * Holds the stored pull time for the request under construction, or the default date when
     * nothing is stored yet.
     */
    private String lastPullTime = "";
    MyAppContext appContext = MyAppContext.instance;
    /**
     * A second alias of this, passed to the Analytics tracking calls from inside listeners.
     */
    Activity analyticsContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_recommend_page);
        // Must follow setContentView because the injector looks the views up in the inflated
        // layout, and initViewPager needs these fields to be non-null.
        ButterKnife.inject(this);
        // The loader is built once here and reused for every image tip.
        imageLoader = BitmapHelp.getBitmapUtils(appContext);

        initViewPager();
    }

    private void initViewPager() {
        pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), this);
        mViewpager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the visible one alive, so switching tabs does
        // not recreate those fragments.
        mViewpager.setOffscreenPageLimit(3);

        mViewpagerTabs.setupWithViewPager(mViewpager);
        // This listener moves the pager itself with setCurrentItem and records the new index, so
        // currentTab always follows the selected tab.
        mViewpagerTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                mViewpager.setCurrentItem(currentTab);

                // Tab 0 logs nothing; tabs 1 to 3 each log their own analytics event.
                if (currentTab == 1) {
                    Analytics.trackFindTabOpportunity(analyticsContext);
                } else if (currentTab == 2) {
                    Analytics.trackFindTabViewpoint(analyticsContext);
                } else if (currentTab == 3) {
                    Analytics.trackFindTabExpert(analyticsContext);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mGlobalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The event is logged before the search screen starts, under request code 1.
                Analytics.trackFindTabSearch(analyticsContext);
                Intent mainHome = new Intent();
                mainHome.setClass(currentActivity, GlobalSearchActivity.class);
                startActivityForResult(mainHome, 1);
            }
        });

        mTitleBarRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, clicks at 1000 ms and 1200 ms differ by 200, which is at most 250,
                // so the page refreshes; a third click at 1500 ms differs by 300 and does not.
                // Because the time is updated after every click, three taps each 250 ms apart
                // refresh twice.
                if (System.currentTimeMillis() - lastTabClickTime <= 250) { // double-click
                    pagerAdapter.refreshPage(currentTab);
                }
                lastTabClickTime = System.currentTimeMillis();
            }
        });

    }


    /**
     * Accepts the fragments' interaction callback and ignores it.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }



    /**
     * Builds the tip request from the stored state and sends it asynchronously. The response may
     * show one dialog and update the stored state for the next call.
     */
    private void requestTips() {
        // When offline, it shows a toast and leaves needsRefresh untouched, so the next onResume
        // tries again.
        if (!MyAppContext.instance.getAppComponent().getSystemState().isConnected()) {
            ActivityUtil.showToast(MyAppContext.instance, R.string.network_not_connected);
            return;
        }
        // controllerType is always sent as 1, on top of the common base parameters.
        final RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("controllerType", "1");
        // Each preferences file holds a single key with its own name. The files and values are
        // final so the callback and button listeners can capture them.
        final SharedPreferences lashPullIdPrefs = getSharedPreferences("lashPullId", MODE_PRIVATE);
        final String lastOperationId = appContext.getString(lashPullIdPrefs, "lashPullId");
        final SharedPreferences lashPullTimePrefs = getSharedPreferences("lashPullTime", MODE_PRIVATE);
        lastPullTime = appContext.getString(lashPullTimePrefs, "lashPullTime");
        final SharedPreferences tipShowCountPrefs = getSharedPreferences("tipShowCount", MODE_PRIVATE);
        final String showCountText = appContext.getString(tipShowCountPrefs, "tipShowCount");
        final SharedPreferences controllerTypePrefs = getSharedPreferences("tipControllerType", MODE_PRIVATE);
        final String controllerTypeValue = appContext.getString(controllerTypePrefs, "tipControllerType");
        // showCount, operationId and userSetting are sent only when a value is stored.
        // lastPullTime is always sent.
        if (!StringUtil.isBlank(showCountText)) {
            params.addBodyParameter("showCount", showCountText);
        }
        if (!StringUtil.isBlank(lastOperationId)) {
            params.addBodyParameter("operationId", lastOperationId);
        }
        // With no stored pull time, for example on the first run, a fixed early date is sent
        // instead.
        if (lastPullTime == null || lastPullTime.length() < 1) {
            lastPullTime = "2015-01-01 00:00:00";
        }
        params.addBodyParameter("lastPullTime", lastPullTime);
        if (!StringUtil.isBlank(controllerTypeValue)) {
            params.addBodyParameter("userSetting", controllerTypeValue);
        }
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.example/resource/getTip", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The response can arrive after the activity has finished, and the dialog
                        // code below needs a live activity. A blank body is dropped in the same
                        // way.
                        if (!ActivityUtil.isActivityAlive(currentActivity) || StringUtil.isBlank(responseInfo.result)) {
                            return;
                        }
                        if (HttpUtil.getRetCode(responseInfo.result) == ReturnCode.SUCCESS) {
                            final TipVO result = TipAPI.getAPIResult(responseInfo.result);
                            // A tip with an empty operation id means there is nothing to show: no
                            // preference is written and needsRefresh stays set.
                            if (result.getOperationId().length() > 0) {
                                // Clearing the flag stops later onResume calls from fetching until
                                // onStop sees the app in the background.
                                needsRefresh = false;
                                String tipShowCount = "0";
                                // If the same operation id comes back, the stored count goes up by
                                // one, for example "2" becomes "3". A count that fails to parse,
                                // such as a blank one, leaves "0". A different id, including when
                                // nothing was stored, resets the count to "1".
                                if (result.getOperationId().equals(lastOperationId)) {
                                    try {
                                        tipShowCount = "" + (Integer.parseInt(showCountText) + 1);
                                    } catch (Exception e) {
                                    }
                                } else {
                                    tipShowCount = "1";
                                }
                                appContext.saveString(tipShowCountPrefs, "tipShowCount", tipShowCount);
                                // The server's pull time and the operation id are saved so the
                                // next request sends them back.
                                appContext.saveString(lashPullTimePrefs, "lashPullTime", result.getCurrentPullTime());
                                appContext.saveString(lashPullIdPrefs, "lashPullId", result.getOperationId());
                                // When the tip has no controller parameters, all three flags stay
                                // 0 and none of the conditions below makes a button visible.
                                int showClose = 0, showLater = 0, goDetail = 0;
                                if (result.getControllerParams() != null) {
                                    showClose = result.getControllerParams().getShowClose();
                                    showLater = result.getControllerParams().getShowLater();
                                    goDetail = result.getControllerParams().getGoDetail();
                                }
                                // This default of 2 is stored before any dialog appears, so it is
                                // what the next request sends unless a button stores 1 or 3
                                // instead.
                                appContext.saveString(controllerTypePrefs, "tipControllerType", "2");//代表“暂不查看”
                                // Type 0 shows a text tip, type 1 a message that may link to a
                                // detail screen, and type 2 an image. Any other type shows
                                // nothing, although the preferences above are already updated.
                                switch (result.getTipType()) {
                                    case 0: {
                                        final Dialog dialog = new Dialog(MainRecommendActivity.this, R.style.ShareDialog);
                                        dialog.setContentView(R.layout.tip_dialog);
                                        TextView tv = (TextView) dialog.findViewById(R.id.content);
                                        tv.setText(result.getContent());
                                        // The two checks in this case are independent. showClose=1
                                        // with showLater=0 and goDetail=0 shows only the close
                                        // button; showClose=1 with showLater=1 shows only the left
                                        // and right buttons; showClose=1, showLater=0, goDetail=1
                                        // shows no button at all.
                                        if (showClose == 1 && showLater == 0 && goDetail == 0) {
                                            TextView btn = (TextView) dialog.findViewById(R.id.btn_close);
                                            btn.setVisibility(View.VISIBLE);
                                            btn.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    appContext.saveString(controllerTypePrefs, "tipControllerType", "2");//代表“暂不查看”
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                        if (showClose == 1 && showLater == 1) {
                                            TextView btnNo = (TextView) dialog.findViewById(R.id.btn_left);
                                            btnNo.setVisibility(View.VISIBLE);
                                            btnNo.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    appContext.saveString(controllerTypePrefs, "tipControllerType", "2");//代表“暂不查看”
                                                    dialog.dismiss();
                                                }
                                            });
                                            TextView btnYes = (TextView) dialog.findViewById(R.id.btn_right);
                                            btnYes.setVisibility(View.VISIBLE);
                                            btnYes.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    // The right button stores 1, which differs from the
                                                    // 2 stored by the close and left buttons.
                                                    appContext.saveString(controllerTypePrefs, "tipControllerType", "1");
                                                    dialog.dismiss();
                                                }
                                            });
                                        }

                                        dialog.show();
                                        break;
                                    }
                                    case 1: {
                                        final Dialog dialog = new Dialog(MainRecommendActivity.this, R.style.ShareDialog);
                                        dialog.setContentView(R.layout.tip_msg_dialog);
                                        TextView tv = (TextView) dialog.findViewById(R.id.content);
                                        tv.setText(result.getContent());

                                        // This case uses an else-if chain with goDetail tested
                                        // before showLater, so showClose=1 with both goDetail=1
                                        // and showLater=1 gets the detail button.
                                        if (showClose == 1 && showLater == 0 && goDetail == 0) {
                                            TextView btn = (TextView) dialog.findViewById(R.id.btn_close);
                                            btn.setVisibility(View.VISIBLE);
                                            btn.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    appContext.saveString(controllerTypePrefs, "tipControllerType", "2");//代表“暂不查看”
                                                    dialog.dismiss();
                                                }
                                            });
                                        } else if (showClose == 1 && goDetail == 1) {
                                            TextView btnNo = (TextView) dialog.findViewById(R.id.btn_left);
                                            btnNo.setVisibility(View.VISIBLE);
                                            btnNo.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    appContext.saveString(controllerTypePrefs, "tipControllerType", "2");//代表“暂不查看”
                                                    dialog.dismiss();
                                                }
                                            });
                                            TextView btnYes = (TextView) dialog.findViewById(R.id.btn_right);
                                            // Relabels the right button from the layout's default
                                            // text.
                                            btnYes.setText(getString(R.string.tip_btn_goread));
                                            btnYes.setVisibility(View.VISIBLE);
                                            btnYes.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    appContext.saveString(controllerTypePrefs, "tipControllerType", "3");//代表“现在去看”
                                                    if (result.getPusherItem() != null) {
                                                        // A pusher item with a negative type or type 4 opens
                                                        // nothing. Any other type opens the screen built by
                                                        // buildDetailIntent under request code 1.
                                                        if (result.getPusherItem().getType() < 0 || result.getPusherItem().getType() == 4) {

                                                        } else {
                                                            Intent intentLoad = new Intent();
                                                            Intent intent = CommonAPIUtils.buildDetailIntent(MainRecommendActivity.this, result.getPusherItem(), "", "", result.getTitle(), false);
                                                            startActivityForResult(intent, 1);
                                                        }
                                                    }

                                                    // The dialog closes whether or not a detail screen
                                                    // was opened, and a missing pusher item only stores
                                                    // 3.
                                                    dialog.dismiss();
                                                }
                                            });
                                        } else if (showClose == 1 && showLater == 1) {
                                            TextView btnNo = (TextView) dialog.findViewById(R.id.btn_left);
                                            btnNo.setVisibility(View.VISIBLE);
                                            btnNo.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    appContext.saveString(controllerTypePrefs, "tipControllerType", "2");//代表“暂不查看”
                                                    dialog.dismiss();
                                                }
                                            });
                                            TextView btnYes = (TextView) dialog.findViewById(R.id.btn_right);
                                            // Same label as the detail button, but this branch
                                            // only stores 1 and opens nothing.
                                            btnYes.setText(getString(R.string.tip_btn_goread));
                                            btnYes.setVisibility(View.VISIBLE);
                                            btnYes.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    appContext.saveString(controllerTypePrefs, "tipControllerType", "1");
                                                    dialog.dismiss();
                                                }
                                            });
                                        }

                                        dialog.show();
                                        break;
                                    }
                                    case 2: {
                                        final Dialog dialog = new Dialog(MainRecommendActivity.this, R.style.ShareDialog);
                                        dialog.setContentView(R.layout.tip_image_dialog);
                                        ImageView iv = (ImageView) dialog.findViewById(R.id.promote_img);
                                        // The content is used as the image address; blank content
                                        // leaves the image view empty.
                                        if (!StringUtil.isBlank(result.getContent())) {
                                            imageLoader.display(iv, result.getContent());
                                        }

                                        if (showClose == 1 && showLater == 0 && goDetail == 0) {
                                            TextView btn = (TextView) dialog.findViewById(R.id.btn_close);
                                            btn.setVisibility(View.VISIBLE);
                                            btn.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    appContext.saveString(controllerTypePrefs, "tipControllerType", "2");//代表“暂不查看”
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                        // As in case 0, this check is independent of the
                                        // close-only one above it.
                                        if (showClose == 1 && showLater == 1) {
                                            TextView btnNo = (TextView) dialog.findViewById(R.id.btn_left);
                                            btnNo.setVisibility(View.VISIBLE);
                                            btnNo.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    appContext.saveString(controllerTypePrefs, "tipControllerType", "2");//代表“暂不查看”
                                                    dialog.dismiss();
                                                }
                                            });
                                            TextView btnYes = (TextView) dialog.findViewById(R.id.btn_right);
                                            btnYes.setVisibility(View.VISIBLE);
                                            btnYes.setOnClickListener(new View.OnClickListener() {
                                                public void onClick(View v) {
                                                    appContext.saveString(controllerTypePrefs, "tipControllerType", "1");
                                                    dialog.dismiss();
                                                }
                                            });
                                        }

                                        dialog.show();
                                        break;
                                    }
                                    // Unknown tip types fall through without a dialog.
                                    default:
                                        break;
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the onPause call so the analytics agent records this screen's session.
        MobclickAgent.onResume(this);
        // Skipped after a tip has been received, until the app has gone to the background.
        if (needsRefresh) {
            requestTips();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // If another activity of this app covers the screen, for example the search screen, the
        // app is still in the foreground, so the flag is cleared and returning does not fetch
        // again. If the whole app left the foreground, the next resume fetches even after an
        // earlier success.
        if (!SystemUtils.isAppOnForeground(appContext))
            needsRefresh = true;
        else
            needsRefresh = false;
    }
}
