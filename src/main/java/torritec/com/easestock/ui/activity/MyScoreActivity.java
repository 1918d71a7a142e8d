/*
 * Shows the score screen by placing a MyScoreFragment in layout_content under the my_score tag
 * each time the activity resumes. It gets the AppComponent from the application and reads
 * UserSessionDao from it twice: once in onCreate and again in refreshUserSession.
 */
package torritec.com.easestock.ui.activity;

import android.os.Bundle;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.ioc.component.AppComponent;
import torritec.com.easestock.ui.fragment.MyScoreFragment;

public class MyScoreActivity extends BaseActivity {

    private final static String scoreTag = "my_score";

    /* Dependencies*/
    AppComponent appComponent;
    UserSessionDao userSessionDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appComponent = ((MyAppContext) getApplication()).getAppComponent();
        userSessionDao = appComponent.getUserSessionDao();

        setContentView(R.layout.activity_mine);

        bindTitleBarClick();
        refreshUserSession();
    }

    private void bindTitleBarClick() {
    }

    private void refreshUserSession() {
        // This replaces the DAO read in onCreate with a fresh one from the application's
        // component.
        userSessionDao = ((MyAppContext) getApplication()).getAppComponent()
                .getUserSessionDao();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // This runs on every resume, not only the first, so switchFragment is called each time the
        // activity returns to the foreground.
        showScoreFragment();
    }

    public void showScoreFragment() {
        switchFragment(R.id.layout_content, MyScoreFragment.class, scoreTag);
    }
}
