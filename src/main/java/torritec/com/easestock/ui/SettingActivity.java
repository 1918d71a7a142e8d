/*
 * Settings screen with rows for changing the password, about, feedback, invite code and push
 * settings, plus a logout action. onCreate binds the title and back button and reads an isLogined
 * extra into loginState. It then calls initViews, which finds each row, wires its click and hides
 * the login-only rows when loginState is 0. onPostResume reloads loginState from the login
 * manager, so those rows are also hidden when the user comes back to this screen logged out.
 * Logout starts the account service's logout call and closes the screen.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.fb.FeedbackAgent;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.ioc.component.AppComponent;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.rxjava.WrapperSubscriber;

import rx.observers.Subscribers;

public class SettingActivity extends BaseActivity {

	private LinearLayout settingLayout, feedbackLayout,
			chatInfoLayout, ownerLayout, noticeLayout;
	private View themeBorder1,themeBorder6;
	private TextView logoutView;
	
	private MyAppContext appContext;
	/**
	 * 0 means logged out, and any other value keeps the login-only rows. It stays 0 when the
	 * intent has no extras.
	 */
	private int loginState = 0;
	private Activity activity = this;
	private View themeBorder7;
	@InjectView(R.id.text_title)
	TextView mTextTitle;
	@InjectView(R.id.button_back)
	ImageView mButtonBack;

	@OnClick(R.id.button_back)
	void onBackButtonClicked() {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// Must come after setContentView, or the title and back views can't be found in the
		// layout.
		ButterKnife.inject(this);
		mTextTitle.setText(R.string.action_settings);
		appContext = (MyAppContext) getApplicationContext();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// getInt returns 0 when the key is absent, which hides the login-only rows.
			loginState = bundle.getInt("isLogined");
		}
		initViews();
		initData();
	}
	
	@Override
	protected void onPostResume() {
		super.onPostResume();
		// Replaces the intent's value on every resume, so the login manager has the final say.
		// Nothing here shows rows again once they are hidden.
		loginState = getAppComponent()
				.loginManager().isLoggedIn() ? 1 : 0;
		if (0 == loginState) {
			hideLoginItems();
		}

	}

	private void initViews() {
		logoutView = (TextView) findViewById(R.id.logout);
		logoutView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				logout();
			}

		});
		
		chatInfoLayout = (LinearLayout) findViewById(R.id.chat_info_ll);
		chatInfoLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(activity, ChangePasswordActivity.class);
				// Every row here starts its screen with request code 1, so results can't be told
				// apart by code.
				activity.startActivityForResult(intent, 1);
			}

		});

		themeBorder1 = (View)findViewById(R.id.theme_boarder1);
		ownerLayout = (LinearLayout) findViewById(R.id.owner_ll);
		ownerLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(activity, AboutActivity.class);
				activity.startActivityForResult(intent, 1);
			}

		});
		feedbackLayout = (LinearLayout) findViewById(R.id.feedback_ll);
		feedbackLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Opens the feedback screen, with audio feedback turned off before it starts.
				FeedbackAgent agent = new FeedbackAgent(activity);
				agent.closeAudioFeedback();
				agent.startFeedbackActivity();
			}

		});

		noticeLayout = (LinearLayout) findViewById(R.id.notice_ll);
		noticeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
					intent.setClass(activity, SetInviteCodeActivity.class);
					activity.startActivityForResult(intent, 1);
			}
		});
			
		themeBorder6 = (View)findViewById(R.id.theme_boarder6);
		settingLayout = (LinearLayout) findViewById(R.id.setting_ll);
		settingLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setClass(activity, PushSettingActivity.class);
				activity.startActivityForResult(intent, 1);
			}

		});
		
		themeBorder7 = (View)findViewById(R.id.theme_boarder7);

		// Uses the intent's value. onPostResume checks the login manager again afterwards.
		if (0 == loginState) {
			hideLoginItems();
		}
	}

	private void initData() {

	}

	// Hides the items that are only available to a logged-in user.
	private void hideLoginItems() {
		chatInfoLayout.setVisibility(View.GONE);
		themeBorder1.setVisibility(View.GONE);
		
		settingLayout.setVisibility(View.GONE);
		themeBorder7.setVisibility(View.GONE);
		
		noticeLayout.setVisibility(View.GONE);
		themeBorder6.setVisibility(View.GONE);
		
		logoutView.setVisibility(View.GONE);
	}
	
	/**
	 * Calls logout on the account service and chains the io and main-thread schedulers and a
	 * subscriber that wraps showLogoutSuccess. It then finishes at once, without waiting for the
	 * call.
	 */
	final void logout() {
		AppComponent component = ((MyAppContext) getApplication()).getAppComponent();
		AppSchedulers schedulers = component.appSchedulers();
		 component.accountService().logout()
		                .d(schedulers.io())
		                .a(schedulers.mainThread())
		                .b(new WrapperSubscriber(Subscribers.create((Void logoutResponse) -> showLogoutSuccess(logoutResponse))));
		
		// Runs before the logout call returns. That is why the toast uses the application, which
		// outlives this finished activity.
		finish();
	}
	
	private void showLogoutSuccess(Void response) {
		ActivityUtil.showToast(getApplication(), "登出成功");
	}

}
