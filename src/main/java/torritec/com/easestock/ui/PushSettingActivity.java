/*
 * Shows and stores the user's push notification settings through a presenter backed by a user
 * settings DAO. onCreate binds the views, installs the listener that couples the two switches, and
 * attaches the presenter. onResume asks the presenter to load the stored values, which come back
 * through setPushSettings, and onPause hands the current switch states back for saving. The back
 * button and the system back key both finish the screen, and onDestroy drops the progress overlay
 * and detaches the presenter.
 */
package torritec.com.easestock.ui;

import android.os.Bundle;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.dao.impl.DefaultUserSettingsDao;
import torritec.com.easestock.ui.mvp.presenter.UserPushSettingsPresenter;
import torritec.com.easestock.ui.mvp.view.UserPushSettingsView;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.widget.ProgressHUD;

/**
 * 设置-消息推送设置
 */
public class PushSettingActivity extends BaseActivity implements UserPushSettingsView {
    @InjectView(R.id.switch_push)
    Switch mSwitchPush;
    @InjectView(R.id.switch_push_at_midnight)
    Switch mSwitchPushAtMidnight;
    @InjectView(R.id.text_title)
    TextView mTextTitle;

    private ProgressHUD progressHud;

    UserPushSettingsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);
        ButterKnife.inject(this);
        initViews();
        initPresenter();
    }

    private void initViews() {
        mTextTitle.setText(R.string.push_setting);
        // This must run after ButterKnife.inject, because the switch fields stay null until the
        // views are bound.
        mSwitchPush.setOnCheckedChangeListener(new PushSettingActivity$1(this));
    }

    private void initPresenter() {
        progressHud = ProgressHUD.create(this, null, true, null);

        presenter = new UserPushSettingsPresenter(new DefaultUserSettingsDao(this));
        presenter.attachView(this);
    }

    @Override
    public void showProgress(boolean show, String message) {
        // progressHud is set to null in onDestroy, so calls made after that do nothing.
        if (progressHud != null) {
            if (show) {
                progressHud.setMessage(message);
                progressHud.show();
            } else {
                progressHud.dismiss();
            }
        }
    }

    @Override
    public void showToast(String message) {
        ActivityUtil.showToast(getApplicationContext(), message);
    }

    @Override
    @OnClick(R.id.button_back)
    public void onCloseClicked() {
        this.finish();
    }

    @Override
    public void setPushSettings(boolean allowPush, boolean ignoreNight) {
        mSwitchPush.setChecked(allowPush);
        mSwitchPushAtMidnight.setChecked(ignoreNight);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadSettings();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.saveSettings(mSwitchPush.isChecked(), mSwitchPushAtMidnight.isChecked());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressHud = null;
        presenter.detachView();
    }

    @Override
    public void onBackPressed() {
        onCloseClicked();
    }

}
