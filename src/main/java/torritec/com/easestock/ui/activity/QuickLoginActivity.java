/*
 * Shows the quick-login layout, binds its back button with ButterKnife in onCreate, and sends both
 * a back-button click and the system back press to close, which finishes the activity.
 * onBackPressed skips super, so close decides what back does.
 */
package torritec.com.easestock.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;

/**
 * <p> 类说明：快速登陆 </p>
 */
public class QuickLoginActivity extends BaseActivity {

    @InjectView(R.id.button_back)
    ImageView mButtonBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.inject(this);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @OnClick(R.id.button_back)
    void onBackButtonClicked() {
        close();
    }

    public void close(){
        finish();
    }
}
