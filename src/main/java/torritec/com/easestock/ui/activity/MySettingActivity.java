/*
 * Shows the settings screen: a title bar with only the back button, plus rows that open the
 * push-switch, password-change and about screens or log out. Logging out goes through
 * connectDomain to the domain's logout call. On success the socket is disconnected, RESULT_OK with
 * LogOutSuccess set to "true" is returned to the caller, the cached own-stock list is emptied, and
 * the screen finishes.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.base.DomainErrorListener;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.model.MyStockInfo;
import torritec.com.easestock.network.EStockSocket;
import torritec.com.easestock.service.aidl.ILogoutListener;
import torritec.com.easestock.utils.ActivityUtils;

/**
 * 描述:设置
 */

public class MySettingActivity extends BaseActivity {

    /**
     * 我的自选股 Key
     */
    private static final String MY_STOCK_KEY = "key_get_my_stock";

    @BindView(R.id.button_back)
    ImageButton buttonBack;
    @BindView(R.id.ll_new_msg)
    RelativeLayout llNewMsg;
    @BindView(R.id.ll_change_psw)
    RelativeLayout llChangePsw;
    @BindView(R.id.ll_about)
    RelativeLayout llAbout;
    @BindView(R.id.ll_logout)
    RelativeLayout llLogout;
    @BindView(R.id.button_search)
    ImageButton buttonSearch;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.button_to_user_activity)
    ImageButton buttonToUserActivity;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_bar)
    Toolbar titleBar;

    /**
     * Set in onCreate; the row click handlers check it for null before starting other screens.
     */
    Activity activity;

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        ButterKnife.bind(this);
        activity = this;

        initViews();

        setClickListeners();
    }

    private void setClickListeners() {
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        llLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new request id is taken for each logout tap, so repeated taps send separate
                // requests.
                connectDomain(helper -> {
                    int requestId = getRequestId();
                    try {
                        // Failures go to a new DomainErrorListener. The success steps below run
                        // only from onLogout.
                        helper.getDomain().logout(requestId, new DomainErrorListener(activity), new ILogoutListener.Stub() {
                            @Override
                            public void onLogout() throws RemoteException {
                                // Runs directly on the callback's thread, ahead of the UI steps
                                // that are posted next.
                                EStockSocket.getInstance().disconnect();
                                runOnUiThread(() -> {
                                    Logger.debug("登出成功");
                                    ActivityUtils.showAppToast("登出成功");

                                    // 设置结果，并进行传送
                                    Intent intent = new Intent();
                                    intent.putExtra("LogOutSuccess", "true");
                                    // setResult has to come before finish so the caller receives
                                    // RESULT_OK and the LogOutSuccess extra.
                                    setResult(RESULT_OK, intent);

                                    clearMyStock();//清除我的自选股

                                    finish();
                                });
                            }
                        });
                    } catch (RemoteException e) {
                        Logger.error(e);
                    }

                });
            }
        });

        // All three rows start their screens with request code 1, so the code alone does not show
        // which screen a result came from.
        llNewMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity != null) {
                    Intent intent = new Intent(activity, MyPusherSwitchSettingActivity.class);
                    activity.startActivityForResult(intent, 1);
                }
            }
        });
        llChangePsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity != null) {
                    Intent intent = new Intent(activity, ChangeMyPasswordActivity.class);
                    activity.startActivityForResult(intent, 1);
                }
            }
        });

        llAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity != null) {
                    Intent intent = new Intent(activity, AboutAppActivity.class);
                    activity.startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * 登出、清除我的自选股
     */
    final void clearMyStock() {
        // Reads the MyStockInfo cached under MY_STOCK_KEY, or starts a new one if nothing is
        // cached. It then empties stockList and writes the object back, so the key holds an empty
        // list instead of being removed.
        MyStockInfo myStockInfo = EStockApp.instance.getComponents().getJsonCacheDao().read(MY_STOCK_KEY, MyStockInfo.class);

        if (myStockInfo == null) {
            myStockInfo = new MyStockInfo();
        }

        myStockInfo.stockList.clear();
        EStockApp.instance.getComponents().getJsonCacheDao().write(MY_STOCK_KEY, myStockInfo);
    }


    /**
     * Only the title text and the back button are shown in the shared title bar; the other
     * title-bar controls are hidden.
     */
    private void initViews() {

        textTitle.setText("设置");
        textRight.setVisibility(View.GONE);
        buttonSearch.setVisibility(View.GONE);
        buttonToUserActivity.setVisibility(View.GONE);
        buttonBack.setVisibility(View.VISIBLE);

    }
}
