/*
 * Shows a tab page whose content area switches, on every resume, between a logged-in fragment and
 * a not-logged-in fragment, depending on whether the user session store currently holds a session.
 */
package torritec.com.easestock.ui;

import android.os.Bundle;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.ui.fragment.MeFragment;
import torritec.com.easestock.ui.fragment.MeNotLoggedInFragment;

public class MineActivity extends BaseActivity
{
	private final Logger logger = LoggerFactory.f();
	UserSessionDao userSessionDao;

	private static final String TAG_NOT_LOGGED_IN = "not_logged_in";
	private static final String TAG_LOGGED_IN = "logged_in";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Set before super.onCreate so the flag is already in place while the base class's
		// onCreate runs.
		isTabPage = true;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine);
		initViews();
		initUserSession();
	}

	private void initViews() {

	}

	private void initUserSession() {
		// Must run in onCreate, before onPostResume reads userSessionDao.
		userSessionDao = ((MyAppContext)this.getApplication()).getAppComponent().getUserSessionDao();
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		logger.c("onPostResume");
		// Checked on every resume, so a login or logout made on another screen shows up when the
		// user comes back.
		if (userSessionDao.getUserSession() == null) {
			showNotLoggedInFragment();
		} else {
			showMineFragment();
		}
	}

	public void showNotLoggedInFragment() {
		showFragment(R.id.layout_content, MeNotLoggedInFragment.class, TAG_NOT_LOGGED_IN);
	}

	public void showMineFragment() {
		showFragment(R.id.layout_content, MeFragment.class, "mine_page_fragment_login");
	}
}
