/*
 * Settings screen that links to password change, message settings, invite code entry, feedback and
 * about screens, and offers logout. The caller's isLogined extra decides the login state: when it
 * is absent or 0, the password, message, invite and logout entries are hidden, both in initViews
 * and again on every onPostResume. onPostResume also shows a red dot when the stored msgReadPoint
 * flag is false and then saves it as true. Logout clears the local session, then runs the auth
 * logout on the io scheduler and finishes on the main thread.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.fb.FeedbackAgent;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.ioc.component.AppComponent;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.rxjava.WrapperSubscriber;

import rx.functions.Action1;
import rx.observers.Subscribers;

public class SettingActivity extends BaseActivity {
    private MyAppContext appContext32;
    private LinearLayout changePasswordLayout;
    private LinearLayout msgSettingLayout;
    private LinearLayout feedbackLayout;
    private LinearLayout aboutLayout;
    private LinearLayout setInviteLayout;
    private TextView logoutButton;
    /**
     * 0 means logged out. It is set from the isLogined extra in onCreate before initViews reads
     * it, and it is not changed afterwards, so it keeps the state the screen was launched with.
     */
    private int loginFlag = 0;
    private Activity activity = this;
    private SharedPreferences preferences;
    /**
     * Serves both as the SharedPreferences file name and as the key inside that file.
     */
    private String msgReadPointKey = "msgReadPoint";
    AppComponent appComponent;
    UserSessionDao userSessionDao;

    @OnClick(R.id.button_back) void onBackButtonClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // inject must follow setContentView so the injector can find the views; mTextTitle is
        // still null before this line.
        ButterKnife.inject(this);

        mTextTitle.setText(R.string.action_settings);
        appContext32 = (MyAppContext) getApplicationContext();
        appComponent = ((MyAppContext) getApplication()).getAppComponent();
        userSessionDao = appComponent.getUserSessionDao();
        preferences = getSharedPreferences(msgReadPointKey, Activity.MODE_PRIVATE);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so extras without isLogined count as
            // logged out.
            loginFlag = bundle.getInt("isLogined");
        }

        // initViews must run after loginFlag is assigned, because it hides entries based on that
        // flag.
        initViews();
    }
    @InjectView(R.id.button_back) ImageView mButtonBack;
    @InjectView(R.id.red_point) ImageView mRedPoint;
    @InjectView(R.id.text_title) TextView mTextTitle;
    @Override protected void onPostResume() {
        super.onPostResume();
        // Example: with the flag false, the dot is shown and the flag is saved as true; on the
        // next resume the else branch runs and hides the dot while the flag stays true.
        if(!appContext32.getBoolean(preferences, msgReadPointKey)) {
            mRedPoint.setVisibility(View.VISIBLE);
            appContext32.saveBoolean(preferences, msgReadPointKey, true);
        } else {
            mRedPoint.setVisibility(View.GONE);
        }
        if(loginFlag == 0) {
            hideSettingItems();
        }
    }

    private void initViews() {
        logoutButton = (TextView) findViewById(R.id.logout);
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });

        changePasswordLayout = (LinearLayout) findViewById(R.id.change_password_ll);
        changePasswordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SettingActivity.this, ChangePasswordActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        aboutLayout = (LinearLayout) findViewById(R.id.about_ll);
        aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SettingActivity.this, AboutActivity.class);
                startActivityForResult(intent, 1);
            }
        });


        feedbackLayout = (LinearLayout) findViewById(R.id.feedback_ll);
        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new FeedbackAgent is built on each click, and audio feedback is turned off
                // before the feedback screen opens.
                FeedbackAgent agent = new FeedbackAgent(SettingActivity.this);
                agent.closeAudioFeedback();
                agent.startFeedbackActivity();
            }

        });

        setInviteLayout = (LinearLayout) findViewById(R.id.set_invite_ll);
        setInviteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SettingActivity.this, SetInviteCodeActivity.class);
                startActivityForResult(intent, 1);
            }

        });

        msgSettingLayout = (LinearLayout) findViewById(R.id.msg_setting_ll);
        msgSettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SettingActivity.this, PushSettingActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        // Hides the entries that need a login as soon as they are bound, before onPostResume
        // repeats the same hiding.
        if(loginFlag == 0) {
            hideSettingItems();
        }
    }

    /**
     * Requires initViews to have assigned these views. If they are still null, this
     * throws.
     */
    private void hideSettingItems() {
        changePasswordLayout.setVisibility(View.GONE);
        msgSettingLayout.setVisibility(View.GONE);
        setInviteLayout.setVisibility(View.GONE);
        logoutButton.setVisibility(View.GONE);
    }

    final void logout() {
        // The local session is cleared before the server call, so the app is logged out locally
        // even if the remote call does not complete; the toast and finish run only from the onNext
        // action.
        userSessionDao.logout();
        AppComponent  appComponent = ((MyAppContext) getApplication()).getAppComponent();
        AppSchedulers  schedulers = appComponent.getSchedulers();
        // subscribeOn runs the logout work on the io scheduler, and observeOn delivers the
        // callback on the main thread, where showing a toast and finishing the activity are
        // allowed.
        appComponent.getAuthDomain().logout()
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThread())
                .subscribe(new WrapperSubscriber<Void>(Subscribers.create(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onLogoutSuccess(aVoid);

                    }
                })) );

    }
    private void onLogoutSuccess(Void results) {
        // Uses the application context for the toast because finish follows right away.
        ActivityUtil.showToastText(this.getApplication(), "退出登录成功");
        finish();
    }
}
