/*
 * Push notification settings screen that serves as the view side of a presenter. onCreate injects
 * the views, sets the title, and creates the HUD and the presenter. Each onResume asks the
 * presenter to start, and the presenter calls back into setProgressVisible, showError and
 * renderSettings. renderSettings sets all six switches and only then binds the change listeners,
 * whose saves go back through the presenter. onDestroy clears the HUD and destroys the presenter.
 */
package torritec.com.easestock.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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

public class PushSettingActivity extends BaseActivity implements UserPushSettingsView {
    @InjectView(R.id.switch_push)
    Switch mSwitchPush;
    @InjectView(R.id.switch_push_at_midnight)
    Switch mSwitchPushAtMidnight;
    @InjectView(R.id.text_title)
    TextView mTextTitle;
    @InjectView(R.id.switch_stock)
    Switch mSwitchStock;
    @InjectView(R.id.switch_combination)
    Switch mSwitchCombination;
    @InjectView(R.id.switch_chatroom)
    Switch mSwitchChatroom;
    @InjectView(R.id.switch_expert_topic)
    Switch mSwitchExpertTopic;
    @InjectView(R.id.other_ll)
    LinearLayout mOtherLl;
    private ProgressHUD progressHud;
    /**
     * Package-private so the switch listeners can call saveSwitch on it.
     */
    UserPushSettingsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);
        // Injection must follow setContentView, because the view fields are found in the inflated
        // layout. setupTitle uses mTextTitle right after.
        ButterKnife.inject(this);
        setupTitle();
        initPresenter();
    }

    private void setupTitle() {
        mTextTitle.setText(R.string.push_setting);
    }

    private void initPresenter() {
        // setProgressVisible skips the HUD while it is null, so it is created before the presenter
        // is attached.
        progressHud = ProgressHUD.create(this, null, true, null);
        // The presenter gets a settings store built on this activity and is then attached to this
        // activity as its view.
        presenter = new UserPushSettingsPresenter(new DefaultUserSettingsDao(this));
        presenter.attachView(this);
    }

    @OnClick(R.id.button_back)
    @Override
    public void close() {
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        // start is called on every resume, not only once after creation.
        presenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressHud = null;
        // progressHud is cleared first so that any setProgressVisible call arriving afterwards
        // skips the HUD.
        presenter.destroy();
    }

    @Override
    public void onBackPressed() {
        // The back key and the back button both end in close, which finishes the activity.
        close();
    }

    @Override
    public void setProgressVisible(boolean loading, String message) {
        if (progressHud != null) {
            if (loading) {
                // The message is set before showing, so the HUD opens with it.
                progressHud.setMessage(message);
                progressHud.show();
            } else {
                progressHud.dismiss();
            }
        }
    }

    @Override
    public void showError(String message) {
        // The error toast uses the application context rather than the activity.
        ActivityUtil.showToastText(getApplicationContext(), message);
    }


    @Override
    public void renderSettings(boolean pushSwitch, boolean isNotDisturb, boolean isCombinationShow, boolean isChatShow, boolean isStockShow, boolean isTalkShow) {
        // On the first render no listener is attached yet, so these calls save nothing. On a later
        // render, the listeners from the previous call are still attached, and setChecked fires
        // them for each switch whose state changes.
        mSwitchPush.setChecked(pushSwitch);
        mSwitchPushAtMidnight.setChecked(isNotDisturb);
        mSwitchCombination.setChecked(isCombinationShow);
        mSwitchChatroom.setChecked(isChatShow);
        mSwitchStock.setChecked(isStockShow);
        mSwitchExpertTopic.setChecked(isTalkShow);
        // The other options show only while master push is on; the master switch's listener
        // applies the same rule.
        if (mSwitchPush.isChecked()) {
            mOtherLl.setVisibility(View.VISIBLE);
        } else {
            mOtherLl.setVisibility(View.GONE);
        }
        bindSwitchListeners();
    }

    public void bindSwitchListeners() {
        // Each call replaces the previous listener on every switch, so repeated renders leave
        // exactly one listener per switch.
        mSwitchPush.setOnCheckedChangeListener(new PushSettingActivity$1(this));
        mSwitchPushAtMidnight.setOnCheckedChangeListener(new PushSettingActivity$2(this));
        mSwitchCombination.setOnCheckedChangeListener(new PushSettingActivity$3(this));
        mSwitchChatroom.setOnCheckedChangeListener(new PushSettingActivity$4(this));
        mSwitchStock.setOnCheckedChangeListener(new PushSettingActivity$5(this));
        mSwitchExpertTopic.setOnCheckedChangeListener(new PushSettingActivity$6(this));
    }

}
