/*
 * Shows the login screen, whose content region holds a LoginFragment. After each resume the
 * activity registers itself as that fragment's login listener. When login succeeds, it shows a
 * short success toast and leaves through onBackPressed, which returns the user to the page that
 * called start.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import torritec.com.easestock.R;
import torritec.com.easestock.base.CommonTitleBarActivity;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.model.dto.LoginDto;
import torritec.com.easestock.ui.fragment.LoginFragment;

/**
 * 登录页面
 */
public class LoginActivity extends CommonTitleBarActivity implements LoginFragment.OnLoggedInListener {

    /**
     * 跳转到登录页面
     * @param activity 父页面
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        Logger.debug("启动登录页面");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void onPostResume() {
        // The listener is re-attached on every resume, after super.onPostResume, so the fragment
        // found in the content region always reports to the current activity instance.
        super.onPostResume();
        ((LoginFragment) getFragmentManager().findFragmentById(R.id.region_login_activity_content)).setOnLoggedInListener(this);
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_login;
    }

    @Override
    public void onLoggedIn(LoginDto loginDto) {
        // 显示登录成功提示
        Toast.makeText(this, R.string.message_login_success, Toast.LENGTH_SHORT).show();
        // Leaving through onBackPressed closes the login screen the same way the Back key would,
        // once the toast has been queued.
        onBackPressed();
    }
}
