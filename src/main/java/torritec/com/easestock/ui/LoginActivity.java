/*
 * A login screen that only binds a back button. Both the system back key and that button go
 * through closeActivity, which finishes the activity.
 */
package torritec.com.easestock.ui;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;

public class LoginActivity extends BaseActivity {

    /***《UI Binders》***/
    @InjectView(R.id.button_back) ImageView mButtonBack;

    /***《BaseActivity》***/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.inject(this);
    }

    /**
     * Overrides the default back handling so that both exit paths go through closeActivity and can
     * be changed in one place.
     */
    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /***《UI Binders》***/
    @OnClick(R.id.button_back)
    void onBackClicked() {
        closeActivity();
    }

    /***《辅助方法》***/
    public void closeActivity() {
        finish();
    }
}
