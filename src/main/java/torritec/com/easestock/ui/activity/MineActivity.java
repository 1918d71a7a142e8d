/*
 * Chooses which page to show in the user's own area. onCreate sets the layout and fetches the
 * session DAO and schedulers from the application's AppComponent. onPostResume then reads the
 * session each time the activity resumes. It switches the layout_content container to
 * MeNotLoggedInFragment when there is no session, and to MeFragment when there is one.
 */
package torritec.com.easestock.ui.activity;

import android.os.Bundle;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.ioc.component.AppComponent;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.ui.fragment.MeFragment;
import torritec.com.easestock.ui.fragment.MeNotLoggedInFragment;

public class MineActivity extends BaseActivity2 {
    public final String className = getClass().getSimpleName();
    private final Logger logger = LoggerFactory.f();
    UserSessionDao userSessionDao3;
    AppSchedulers appSchedulers2;
    AppComponent appComponent;

    private static final String notLoggedInTag = "not_logged_in";
    private static final String loggedInTag = "logged_in";
    UserSession userSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        hideSoftInputOnCreate = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        initViews();
        initServices();
    }

    private void initViews() {

    }

    private void initServices() {
        // Casts the Application to MyAppContext, so the app must be declared with that class or
        // this cast fails.
        appComponent = ((MyAppContext)getApplication()).getAppComponent();
        userSessionDao3 = appComponent.getUserSessionDao();
        appSchedulers2 = appComponent.getSchedulers();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Read again on every resume, so logging in or out elsewhere changes the page when the
        // user comes back. This relies on initServices having filled userSessionDao3 in onCreate.
        userSession = userSessionDao3.getSession();
        if (userSession == null) {
            showNotLoggedInPage();
        } else {
            showLoggedInPage();
        }
    }

    public void showNotLoggedInPage() {
        switchFragment(R.id.layout_content, MeNotLoggedInFragment.class, notLoggedInTag);
    }

    public void showLoggedInPage() {
        switchFragment(R.id.layout_content, MeFragment.class,  "mine_page_fragment_login");
    }

}
