/*
 * Hosts a topic list fragment under a title bar whose text comes from the launching intent.
 * onCreate reads the session and schedulers from the app component and sets the layout, which also
 * wires the title bar's double-tap. It then adds the fragment unless one with the same tag is
 * already there. The back button finishes the activity.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.dao.UserSessionDao;
import torritec.com.easestock.ioc.component.AppComponent;
import torritec.com.easestock.system.AppSchedulers;
import torritec.com.easestock.ui.fragment.TopicListFragment;

public class CommonActivityWithTitle extends BaseActivity {
    @InjectView(R.id.button_back)
    ImageView back;
    @InjectView(R.id.text_title)
    TextView title;

    AppComponent appComponent;
    UserSessionDao userSessionDao;
    UserSession userSession;
    AppSchedulers appSchedulers;
    TopicListFragment topicListFragment;

    private Activity activity = this;
    private LinearLayout titleBar;
    public static final String fragmentTag = "TopicListFragment";
    long lastClickTime = 0;
    private String titleText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyAppContext app = (MyAppContext) getApplication();
        appComponent = app.getAppComponent();
        userSessionDao = appComponent.getUserSessionDao();
        userSession = userSessionDao.getSession();
        appSchedulers = appComponent.getSchedulers();

        setContentView(R.layout.common_title_framelayout);
        ButterKnife.inject(this);
        back.setOnClickListener(this::onBackClick);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            titleText = bundle.getString("title");
            ButterKnife.inject(this);
            title.setText(titleText);
        }
        FragmentManager fm = getFragmentManager();
        // Looking the fragment up by tag first reuses the one the system restores after
        // recreation, instead of adding a second copy.
        topicListFragment = (TopicListFragment) fm.findFragmentByTag(fragmentTag);
        if (topicListFragment == null) {
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            topicListFragment = new TopicListFragment();
            Bundle args = new Bundle();
            args.putInt("topicType", 4);
            topicListFragment.setArguments(args);
            fragmentTransaction.add(R.id.content, topicListFragment, fragmentTag);
            // commitAllowingStateLoss lets the add go through even after the activity's state was
            // saved, though the add can then be lost when that state is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    private void onBackClick(View view) {
        activity.finish();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout set on this activity must contain id_title_bar as a LinearLayout, or the
        // lookup or cast here fails.
        titleBar = (LinearLayout) findViewById(R.id.id_title_bar);
        // a double tap on the title bar scrolls the list back to the top
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two clicks less than 250 ms apart count as a double tap. For example, clicks at
                // 1000 and 1200 ms differ by 200 and scroll the list to the top. lastClickTime is
                // updated on every click, so a third quick click scrolls again.
                if (System.currentTimeMillis() - lastClickTime < 250) {
                    topicListFragment.scrollToTop();
                }
                lastClickTime = System.currentTimeMillis();
            }
        });
    }

}
