/*
 * Shows a fixed about screen. onCreate inflates the layout, binds the annotated views, then sets
 * up the shared title bar so that only the back button and the title are shown. It fills the
 * version label from the application singleton's label and version name, and the back button hands
 * off to the activity's normal back handling.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.init.EStockApp;

public class AboutAppActivity extends BaseActivity {
    @BindView(R.id.button_to_user_activity)
    ImageButton buttonToUserActivity;
    @BindView(R.id.button_back)
    ImageButton buttonBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.button_search)
    ImageButton buttonSearch;
    @BindView(R.id.title_bar)
    Toolbar titleBar;

    @BindView(R.id.avatar)
    ImageView avatar;

    @BindView(R.id.versionName)
    TextView versionName;
    /**
     * Holds this activity so the anonymous click listener can call onBackPressed on it.
     */
    Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout. Both init methods use the bound fields, so they must run after it.
        ButterKnife.bind(this);
        activity = this;
        initViews();
        initBackButton();
    }

    private void initBackButton() {
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    private void initViews() {
        textTitle.setText("关于");
        textRight.setVisibility(View.GONE);
        buttonSearch.setVisibility(View.GONE);
        buttonToUserActivity.setVisibility(View.GONE);
        buttonBack.setVisibility(View.VISIBLE);
        // Nothing is placed before the "v", so a label "App" with version "1.2" shows as
        // "Appv1.2".
        versionName.setText(EStockApp.instance.getAppLabel() + "v" + EStockApp.instance.getVersionName());
    }
}
