/*
 * Shows the About screen: the app name with its version, an upgrade row that forces an update
 * check, and a row that opens the service agreement. onCreate stores the application context in
 * app before findViews runs, because the version label and the click listeners read it. The update
 * listener set in findViews reports results while the screen is open. onBackPressed replaces that
 * listener with one that ignores results.
 */
package torritec.com.easestock.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.update.UmengUpdateAgent;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.util.StringUtil;

public class AboutActivity extends BaseActivity {
	private TextView versionText;
	private LinearLayout upgradeLayout;// 升级布局
	private LinearLayout serviceLayout;
	/**
	 * Package-visible so the listener classes can pass it to Umeng and to toasts.
	 */
	MyAppContext app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		app = (MyAppContext) this.getApplicationContext();

		((TextView) (findViewById(R.id.text_title))).setText(R.string.about);
		findViewById(R.id.button_back).setOnClickListener(new AboutActivity$1(this));

		findViews();
		bindTitleBarClick();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// 换成空的升级监听器
		UmengUpdateAgent.setUpdateListener(new AboutActivity$2(this));

	}

	private void findViews() {
		versionText = (TextView) findViewById(R.id.version);
		String versionName = app.getVersionName();
		// A blank version name drops the " v" suffix; a version name of 1.2 gives the app name
		// followed by " v1.2".
		if (!StringUtil.isBlank(versionName)) {
			versionText.setText(getString(R.string.app_name) + " v"
					+ versionName);
		} else {
			versionText.setText(getString(R.string.app_name));
		}
		// 升级设置
		upgradeLayout = (LinearLayout) findViewById(R.id.upgrade_ll);
		upgradeLayout.setOnClickListener(new AboutActivity$3(this));
		// 关闭自动弹出更新提示
		UmengUpdateAgent.setUpdateAutoPopup(false);
		// With auto popup off, AboutActivity$4 turns each check result into a dialog or a toast.
		UmengUpdateAgent.setUpdateListener(new AboutActivity$4(this));

		serviceLayout = (LinearLayout) findViewById(R.id.service_ll);
		serviceLayout.setOnClickListener(new AboutActivity$5(this));
	}

	private void bindTitleBarClick() {
	}
}
