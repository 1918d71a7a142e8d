/*
 * Hosts either the login fragment or the user profile fragment in one content region, and closes
 * itself with a result once the user logs in, logs out, or a child screen reports success.
 * onPostResume chooses the fragment from appContext.shouldUseAppNotifications() and pageType. It
 * swaps fragments only when the wanted page differs from the current one, and otherwise attaches
 * listeners again to the fragment already shown. Icepick keeps pageType across recreation, and the
 * exit paths here all pass through onBackPressed, which sets the caller's result before finishing.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import icepick.State;

import torritec.com.easestock.R;
import torritec.com.easestock.base.CommonTitleBarActivity;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.dto.LoginDto;
import torritec.com.easestock.ui.fragment.LoginFragment;
import torritec.com.easestock.ui.fragment.UserProfileFragment;
import torritec.com.easestock.utils.ResourceUtils;

public class UserActivity extends CommonTitleBarActivity implements
        LoginFragment.OnLoggedInListener, UserProfileFragment.OnLoggedOutListener {

    private static final int PAGE_PROFILE = 0;

    private static final int PAGE_LOGIN = 1;

    @BindView(R.id.title_bar)
    Toolbar titleBar;

    @State
    int pageType = -1;

    /**
     * Starts the page with no extras, so onPostResume alone decides which fragment appears.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UserActivity.class);

        activity.startActivity(intent);

        Logger.debug("\u542f\u52a8\u7528\u6237\u9875\u9762");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user);

        ButterKnife.bind(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Trace: with pageType -1 and the flag true, the profile is shown and pageType becomes 0.
        // If the flag is false on a later resume, 0 differs from PAGE_LOGIN, so login replaces it.
        // The last two branches run only when the page already matches, such as after pageType is
        // restored, and they set the listeners again on the existing fragment.
        if (appContext.shouldUseAppNotifications() && pageType != PAGE_PROFILE) {
            showProfileFragment();
            titleBar.setVisibility(View.GONE);
        } else if (!appContext.shouldUseAppNotifications() && pageType != PAGE_LOGIN) {
            showLoginFragment();
        } else if (pageType == PAGE_LOGIN){
            // The cast relies on the fragment in the content region being a LoginFragment, which
            // holds while pageType is PAGE_LOGIN.
            LoginFragment loginfragment = (LoginFragment) getFragmentManager()
                    .findFragmentById(R.id.region_user_activity_content);
            loginfragment.setOnLoggedInListener(this);
        } else if (pageType == PAGE_PROFILE) {
            UserProfileFragment profileFragment = (UserProfileFragment) getFragmentManager()
                    .findFragmentById(R.id.region_user_activity_content);
            profileFragment.setOnLoggedOutListener(this);
            profileFragment.setBackListener(new UserActivity$1(this));
            titleBar.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the content region with a new profile fragment, wires the logout and back
     * callbacks, and sets the title. It records the page so the next onPostResume does not replace
     * it again.
     */
    private void showProfileFragment() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        UserProfileFragment fragment = UserProfileFragment.newInstance();

        fragment.setOnLoggedOutListener(this);

        fragment.setBackListener(new UserActivity$1(this));

        transaction.replace(R.id.region_user_activity_content, fragment);
        transaction.commit();

        setTitleText(ResourceUtils.getString(R.string.title_user_profile));

        pageType = PAGE_PROFILE;
    }

    /**
     * Follows the same flow for the login fragment, with only the login callback attached.
     */
    private void showLoginFragment() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        LoginFragment fragment = LoginFragment.newInstance();

        fragment.setOnLoggedInListener(this);

        transaction.replace(R.id.region_user_activity_content, fragment);
        transaction.commit();

        setTitleText(ResourceUtils.getString(R.string.title_login));

        pageType = PAGE_LOGIN;
    }

    @Override
    public void onLoggedIn(LoginDto loginDto) {
        Toast.makeText(this, R.string.message_login_success, Toast.LENGTH_SHORT).show();

        onBackPressed();
    }

    @Override
    public void onLoggedOut() {
        Toast.makeText(this, R.string.message_logout_success, Toast.LENGTH_SHORT).show();

        onBackPressed();
    }

    /**
     * Login, logout, a back press and the child-result exits all pass here. Each one gives the
     * caller result code 23 with hasLogin set to true.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        bundle.putBoolean("hasLogin",true);
        intent.putExtras(bundle);
        setResult(23,intent);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LogOutSuccess is checked first, and ChangePassword only when it is absent. Either one
        // equal to the string "true" closes this page.
        if (resultCode == RESULT_OK) {
            if (data.getStringExtra("LogOutSuccess") != null) {
                if ("true".equals(data.getStringExtra("LogOutSuccess"))) {
                    onBackPressed();
                }
            }else if (data.getStringExtra("ChangePassword") != null) {
                if ("true".equals(data.getStringExtra("ChangePassword"))) {
                    onBackPressed();
                }
            }
        }

    }

}
