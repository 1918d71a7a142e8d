/*
 * Builds the About screen: a titled header with a back button, a label showing the app name and
 * version, and two rows that open the service agreement or run an update check. onCreate must set
 * appContext before initViews, because the version label reads it and the update listeners use it
 * when they run.
 */
package torritec.com.easestock.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.update.UmengUpdateAgent;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.util.StringUtil;

/**
 * 关于页面：显示版本号、检查更新、查看服务协议
 */
public class AboutActivity extends BaseActivity {
	/**
	 * Package-private so the listener classes in this package can pass it to UmengUpdateAgent and
	 * to toasts.
	 */
	MyAppContext appContext;
	
	private LinearLayout serviceLayout;
	private LinearLayout upgradeLayout;
	private TextView versionView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		this.appContext = (MyAppContext) this.getApplicationContext();
		//设置标题栏
		TextView titleView = (TextView) this.findViewById(R.id.text_title);
		titleView.setText(R.string.about);
		this.findViewById(R.id.button_back).setOnClickListener(new AboutActivity$1(this));
		
		initViews();
		
		initData();
	}
	
	/***
	 * 初始化控件
	 */
	private void initViews(){
		versionView = (TextView) this.findViewById(R.id.version);
		String versionName = appContext.getVersionName();
		if(!StringUtil.isEmpty(versionName)){
			// The version name is appended after " v"; when it is empty, only the app name is
			// shown.
			versionView.setText(getString(R.string.app_name)+" v"+versionName);
		}else{
			versionView.setText(getString(R.string.app_name));
		}
		
		serviceLayout = (LinearLayout) this.findViewById(R.id.service_ll);
		serviceLayout.setOnClickListener(new AboutActivity$4(this));
		
		upgradeLayout = (LinearLayout) this.findViewById(R.id.upgrade_ll);
		upgradeLayout.setOnClickListener(new AboutActivity$2(this));
		
		// With automatic popups off, AboutActivity$3 alone decides whether to show the update
		// dialog or a toast.
		UmengUpdateAgent.setUpdateAutoPopup(false);  
		UmengUpdateAgent.setUpdateListener(new AboutActivity$3(this));
	}
	
	private void initData(){
		
	}
}
