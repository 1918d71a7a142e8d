/*
 * Hosts a tab strip over a pager of recommendation fragments and a search button, and on resume
 * asks the server for a tip to show in a dialog. The request sends state kept in four private
 * preference files (last tip id, last pull time, show count, user-choice code); a reply with a tip
 * rewrites them, and the dialog buttons rewrite the choice code. tipRequested lets onResume call
 * requestTip once, shouldPullTip blocks pulls after a tip arrives, and onStop clears both only
 * when the app has left the foreground.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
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
import torritec.com.easestock.Constants;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.TipVO;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.ui.adapter.SimpleFragmentPagerAdapter;
import torritec.com.easestock.ui.fragment.HomeFragment;
import torritec.com.easestock.ui.fragment.RcExpertListFragment;
import torritec.com.easestock.ui.fragment.RcInvestListFragment;
import torritec.com.easestock.ui.fragment.RcTopicListFragment;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.util.SystemUtils;

/**
 * Implements the interaction listener of each of the four fragment types so any of them can be
 * hosted here; one shared callback serves them all.
 */
public class MainRecommendPageActivity extends FragmentActivity implements HomeFragment.OnFragmentInteractionListener, RcExpertListFragment.OnFragmentInteractionListener, RcInvestListFragment.OnFragmentInteractionListener, RcTopicListFragment.OnFragmentInteractionListener {

    @InjectView(R.id.button_search)
    ImageView mGlobalSearch;

    @InjectView(R.id.viewpager_tabs)
    protected TabLayout mViewpagerTabs;

    @InjectView(R.id.viewpager)
    protected ViewPager mViewpager;

    private SimpleFragmentPagerAdapter pagerAdapter;
    /**
     * Kept so the anonymous listeners and the request callback can refer to this activity
     * directly.
     */
    Activity activity = this;

    /**
     * Cleared when a tip with a non-empty operation id arrives, and by onStop while the app is
     * still in the foreground; set back to true by onStop once the app is in the background.
     */
    public boolean shouldPullTip = true;
    /**
     * Replaced on each request by the saved pull time, or by a fixed default when the saved value
     * is null or empty.
     */
    private String lastPullTime = "";

    BitmapUtils bitmapUtils;
    /**
     * Set in onResume before the first request, so later resumes skip requestTip until onStop
     * clears it.
     */
    private boolean tipRequested;
    MyAppContext appContext = MyAppContext.instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_recommend_page);
        // Injection must follow setContentView, because the injector looks the views up in the
        // inflated layout, and must precede initViews, which uses them.
        ButterKnife.inject(this);
        // Used by the image tip dialog to load its picture.
        bitmapUtils = BitmapHelp.getBitmapUtils(appContext);

        initViews();
    }

    private void initViews() {
        pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), this);
        mViewpager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so swiping among the tabs
        // does not rebuild their fragments.
        mViewpager.setOffscreenPageLimit(3);
        // Runs after the adapter is set so the tabs can be built from the adapter's pages.
        mViewpagerTabs.setupWithViewPager(mViewpager);

        // 全局搜索
        mGlobalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, GlobalSearchActivity.class);
                // Request code 1 is also used when the tip dialog opens a detail page.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Posts the saved tip state to the tip endpoint and, on a reply with a tip, saves the new
     * state and shows one of three dialogs chosen by the tip type. The connectivity check comes
     * first, so a missing connection shows a toast even when shouldPullTip is already false.
     */
    private void requestTip() {
        if (!MyAppContext.instance.getAppComponent().getNetworkMonitor().isConnected()) {
            ActivityUtil.showToast(MyAppContext.instance, R.string.network_not_connected);
            return;
        }

        if (!shouldPullTip) {
            return;
        }

        // controllerType is always sent as 1; the other fields are added only when a saved value
        // exists.
        RequestParams params = ApiHelper.newRequestParams();
        params.addBodyParameter("controllerType", "1");
        // Each value lives in its own private preference file; the file and key names here must
        // match the ones onSuccess writes, or the saved state will not be found.
        final SharedPreferences lashPullIdPrefs = this.getSharedPreferences("lashPullId", Context.MODE_PRIVATE);
        final String lashPullId = appContext.getPreference(lashPullIdPrefs, "lashPullId");
        final SharedPreferences lastPullTimePrefs = this.getSharedPreferences("lashPullTime", Context.MODE_PRIVATE);
        lastPullTime = appContext.getPreference(lastPullTimePrefs, "lashPullTime");
        final SharedPreferences tipShowCountPrefs = this.getSharedPreferences("tipShowCount", Context.MODE_PRIVATE);
        final String showCount = appContext.getPreference(tipShowCountPrefs, "tipShowCount");
        final SharedPreferences tipControllerTypePrefs = this.getSharedPreferences("tipControllerType", Context.MODE_PRIVATE);
        String tipControllerType = appContext.getPreference(tipControllerTypePrefs, "tipControllerType");
        // An empty saved value is left out of the request rather than sent blank.
        if (!StringUtil.isEmpty((CharSequence) showCount)) {
            params.addBodyParameter("showCount", showCount);
        }
        if (!StringUtil.isEmpty((CharSequence) lashPullId)) {
            params.addBodyParameter("operationId", lashPullId);
        }
        // When nothing usable is saved, a fixed default timestamp is sent so lastPullTime is
        // always present in the request.
        if (lastPullTime == null || lastPullTime.length() < 1) {
            lastPullTime = "2015-01-01 00:00:00";
        }
        params.addBodyParameter("lastPullTime", lastPullTime);
        if (!StringUtil.isEmpty((CharSequence) tipControllerType)) {
            params.addBodyParameter("userSetting", tipControllerType);
        }
        // The reply arrives later, when the activity may already be finishing, so onSuccess checks
        // it before touching any view.
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.example/resource/getTip", params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Stops if the activity is no longer alive, since the dialogs need a live window,
                // or if the response body is empty.
                if (!ActivityUtil.isActivityAlive(activity) || StringUtil.isEmpty((CharSequence) responseInfo.result)) {
                    return;
                }

                // Only result code 0 is handled; any other code, or a failure, leaves every flag
                // and preference unchanged, so tipRequested stays true and no retry happens until
                // onStop clears it.
                if (HttpUtil.getResultCode(responseInfo.result) == 0) {
                    final TipVO api = TipAPI.getAPIResult(responseInfo.result);
                    // An empty operation id means no tip: nothing is saved and shouldPullTip stays
                    // true.
                    if (api.getOperationId().length() > 0) {
                        // Cleared before any dialog is built, so even a tip type with no matching
                        // case stops further pulls.
                        shouldPullTip = false;

                        // the same tip shown again counts up, a new tip starts at 1
                        String newShowCount = "0";
                        // Example: saved id A with count 3 and reply id A gives 4; reply id B
                        // gives 1; reply id A with a saved count that is empty or not a number
                        // fails to parse and leaves 0.
                        if (api.getOperationId().equals(lashPullId)) {
                            try {
                                int count = Integer.parseInt(showCount);
                                count += 1;
                                newShowCount = "" + count;
                            } catch (Exception e) {
                            }
                        } else {
                            newShowCount = "1";
                        }

                        // These three writes store this reply's state for the next request: the
                        // new count, the server's current pull time, and the tip id the count step
                        // compares against.
                        appContext.putPreference(tipShowCountPrefs, "tipShowCount", newShowCount);
                        appContext.putPreference(lastPullTimePrefs, "lashPullTime", api.getCurrentPullTime());
                        appContext.putPreference(lashPullIdPrefs, "lashPullId", api.getOperationId());

                        // Without controller params all three stay 0, so no dialog makes any
                        // button visible.
                        int showClose = 0;
                        int showLater = 0;
                        int goDetail = 0;
                        if (api.getControllerParamsObj() != null) {
                            showClose = api.getControllerParamsObj().getShowClose();
                            showLater = api.getControllerParamsObj().getShowLater();
                            goDetail = api.getControllerParamsObj().getGoDetail();
                        }

                        // Stored before the dialog opens, so 2 is what the next request reports if
                        // no button is pressed; the buttons below overwrite it with 2, 1 or 3.
                        appContext.putPreference(tipControllerTypePrefs, "tipControllerType", "2");
                        // Tip type 2 shows an image and types 0 and 1 show text in two different
                        // layouts; any other type shows nothing, though the preferences above are
                        // already written.
                        switch (api.getTipType()) {
                            case 2:
                                final Dialog dialog = new Dialog(MainRecommendPageActivity.this, R.style.ShareDialog);
                                dialog.setContentView(R.layout.tip_image_dialog);
                                ImageView topicView = (ImageView) dialog.findViewById(R.id.promote_img);
                                // The tip content is handed to the bitmap loader as the image
                                // source; when it is empty nothing is loaded.
                                if (!StringUtil.isEmpty((CharSequence) api.getContent())) {
                                    bitmapUtils.display(topicView, api.getContent());
                                }

                                // Close-only layout, which needs showLater and goDetail both 0.
                                // With showClose 1, showLater 0 and goDetail 1, neither this block
                                // nor the next applies and no button is made visible.
                                if (showClose == 1 && showLater == 0 && goDetail == 0) {
                                    TextView btnClose = (TextView) dialog.findViewById(R.id.btn_close);
                                    btnClose.setVisibility(View.VISIBLE);
                                    btnClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            appContext.putPreference(tipControllerTypePrefs, "tipControllerType", "2");
                                            dialog.dismiss();
                                        }
                                    });
                                }

                                // Two-button layout: the left button stores 2 and the right stores
                                // 1 before closing; goDetail is not checked here.
                                if (showClose == 1 && showLater == 1) {
                                    TextView btnLeft = (TextView) dialog.findViewById(R.id.btn_left);
                                    btnLeft.setVisibility(View.VISIBLE);
                                    btnLeft.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            appContext.putPreference(tipControllerTypePrefs, "tipControllerType", "2");
                                            dialog.dismiss();
                                        }
                                    });

                                    TextView btnRight = (TextView) dialog.findViewById(R.id.btn_right);
                                    btnRight.setVisibility(View.VISIBLE);
                                    btnRight.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            appContext.putPreference(tipControllerTypePrefs, "tipControllerType", "1");
                                            dialog.dismiss();
                                        }
                                    });
                                }

                                dialog.show();
                                break;
                            // Same button rules as the image dialog, with the content shown as
                            // text.
                            case 0:
                                final Dialog dialog1 = new Dialog(MainRecommendPageActivity.this, R.style.ShareDialog);
                                dialog1.setContentView(R.layout.tip_dialog);
                                TextView contentView = (TextView) dialog1.findViewById(R.id.content);
                                contentView.setText(api.getContent());

                                if (showClose == 1 && showLater == 0 && goDetail == 0) {
                                    TextView btnClose = (TextView) dialog1.findViewById(R.id.btn_close);
                                    btnClose.setVisibility(View.VISIBLE);
                                    btnClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            appContext.putPreference(tipControllerTypePrefs, "tipControllerType", "2");
                                            dialog1.dismiss();
                                        }
                                    });
                                }

                                if (showClose == 1 && showLater == 1) {
                                    TextView btnLeft = (TextView) dialog1.findViewById(R.id.btn_left);
                                    btnLeft.setVisibility(View.VISIBLE);
                                    btnLeft.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            appContext.putPreference(tipControllerTypePrefs, "tipControllerType", "2");
                                            dialog1.dismiss();
                                        }
                                    });

                                    TextView btnRight = (TextView) dialog1.findViewById(R.id.btn_right);
                                    btnRight.setVisibility(View.VISIBLE);
                                    btnRight.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            appContext.putPreference(tipControllerTypePrefs, "tipControllerType", "1");
                                            dialog1.dismiss();
                                        }
                                    });
                                }

                                dialog1.show();
                                break;
                            // Unlike the other two cases, the button blocks here form an else-if
                            // chain, so with showClose 1 and both goDetail and showLater at 1 the
                            // goDetail branch wins.
                            case 1:
                                final Dialog dialog2 = new Dialog(MainRecommendPageActivity.this, R.style.ShareDialog);
                                dialog2.setContentView(R.layout.tip_msg_dialog);
                                TextView contentView2 = (TextView) dialog2.findViewById(R.id.content);
                                contentView2.setText(api.getContent());

                                if (showClose == 1 && showLater == 0 && goDetail == 0) {
                                    TextView btnClose = (TextView) dialog2.findViewById(R.id.btn_close);
                                    btnClose.setVisibility(View.VISIBLE);
                                    btnClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            appContext.putPreference(tipControllerTypePrefs, "tipControllerType", "2");
                                            dialog2.dismiss();
                                        }
                                    });
                                } else if (showClose == 1 && goDetail == 1) {
                                    // Go-detail branch: the left button stores 2 and closes, and
                                    // the right button may open a detail page.
                                    TextView btnLeft = (TextView) dialog2.findViewById(R.id.btn_left);
                                    btnLeft.setVisibility(View.VISIBLE);
                                    btnLeft.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            appContext.putPreference(tipControllerTypePrefs, "tipControllerType", "2");
                                            dialog2.dismiss();
                                        }
                                    });

                                    TextView btnRight = (TextView) dialog2.findViewById(R.id.btn_right);
                                    // Only this dialog relabels its right button, in both this
                                    // branch and the later branch.
                                    btnRight.setText(getString(R.string.tip_btn_goread));
                                    btnRight.setVisibility(View.VISIBLE);
                                    btnRight.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Choice code 3 is saved before the page lookup, so it
                                            // is kept even when no target page is found.
                                            appContext.putPreference(tipControllerTypePrefs, "tipControllerType", "3");

                                            // Push type 4 and negative types only store the choice
                                            // and close; any other type opens a page in the ui
                                            // package whose class name Constants.PushType gives
                                            // for that type.
                                            if (api.getPusherItemObj().getType() >= 0 && api.getPusherItemObj().getType() != 4) {
                                                Intent i = new Intent();
                                                Class<?> gotoCls = null;
                                                try {
                                                    // Any failure of the lookup, including a name that
                                                    // matches no class, is caught and leaves gotoCls
                                                    // null.
                                                    gotoCls = Class.forName("torritec.com.easestock.ui." + Constants.PushType.getClassName(api.getPusherItemObj().getType()));
                                                } catch (Exception e) {
                                                    // no page for this push type
                                                }
                                                if (gotoCls == null) {
                                                    // Returning here skips the dismiss call, so the
                                                    // dialog stays open when no page matches.
                                                    return;
                                                }

                                                i.setClass(appContext, gotoCls);
                                                Bundle b = new Bundle();
                                                // The item value goes under the extra key
                                                // Constants.PushName gives for the type, and the tip
                                                // title goes under "title".
                                                b.putString(Constants.PushName.getExtraKey(api.getPusherItemObj().getType()), api.getPusherItemObj().getValue());
                                                b.putString("title", api.getTitle());
                                                i.putExtras(b);

                                                startActivityForResult(i, 1);
                                            }
                                            dialog2.dismiss();
                                        }
                                    });
                                } else if (showClose == 1 && showLater == 1) {
                                    TextView btnLeft = (TextView) dialog2.findViewById(R.id.btn_left);
                                    btnLeft.setVisibility(View.VISIBLE);
                                    btnLeft.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            appContext.putPreference(tipControllerTypePrefs, "tipControllerType", "2");
                                            dialog2.dismiss();
                                        }
                                    });

                                    TextView btnRight = (TextView) dialog2.findViewById(R.id.btn_right);
                                    btnRight.setText(getString(R.string.tip_btn_goread));
                                    btnRight.setVisibility(View.VISIBLE);
                                    btnRight.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Unlike the go-detail branch, this right button only
                                            // stores 1 and closes, even though it carries the
                                            // go-read label.
                                            appContext.putPreference(tipControllerTypePrefs, "tipControllerType", "1");
                                            dialog2.dismiss();
                                        }
                                    });
                                }

                                dialog2.show();
                                break;
                        }
                    }
                }
            }

            // Failures are ignored; a new request waits until onStop resets the flags.
            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    /**
     * Shared by all four fragment listener interfaces; it ignores every call.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Matched by the MobclickAgent call in onPause.
        MobclickAgent.onResume(this);

        // Only the first resume after creation, or after onStop cleared the flag, sends a request;
        // the flag is set first so a resume during the request sends no second one.
        if (!tipRequested) {
            tipRequested = true;
            requestTip();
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

        // When the whole app has gone to the background, both flags reset so the next resume pulls
        // a tip; when the app is still in the foreground, shouldPullTip is cleared and
        // tipRequested stays set, so returning here pulls nothing.
        if (!SystemUtils.isAppInForeground(appContext)) {
            tipRequested = false;
            shouldPullTip = true;
        } else {
            shouldPullTip = false;
        }
    }
}
