/*
 * Shared base for the app's activities, built on RxActivity. onCreate reads screen metrics, can
 * hide the keyboard or install a fling detector that hides it, tints the status bar and, for
 * subclasses that enable it, hooks swipe-back, which onPostCreate and onDestroy continue.
 * setContentView looks up a recycler view and a title bar so that a quick double tap on the title
 * scrolls the list to its top. switchFragment keeps one visible fragment per container by tag,
 * reading the fragment manager's added list through reflection. onResume reports to the analytics
 * agent, rebinds push devices after onStop saw the app leave the foreground, and reconnects the
 * shared socket when it allows.
 */
package torritec.com.easestock.base;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.trello.rxlifecycle.components.RxActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.List;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.ioc.component.AppComponent;
import torritec.com.easestock.network.EStockSocket;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.CommonAPIUtils;
import torritec.com.easestock.util.ReflectionUtils;
import torritec.com.easestock.util.SystemUtils;

public class BaseActivity extends RxActivity {
    private static final Logger log = LoggerFactory.f();

    /**
     * Method name invoked through ReflectionUtils on an already added fragment of the requested
     * class when switchFragment is given arguments.
     */
    public static final String UPDATE_ARGUMENTS_METHOD = "updateArguments";
    /**
     * Static factory name that createFragment invokes with no target object when arguments are
     * given; with no arguments the no-arg constructor is used instead.
     */
    public static final String NEW_INSTANCE_METHOD = "newInstance";

    /**
     * Both flags are read only in onCreate, so a subclass must set them before super.onCreate
     * runs; the gesture detector that dispatchTouchEvent uses exists only if hideSoftInputOnTouch
     * was true there.
     */
    protected boolean hideSoftInputOnCreate = false;
    protected boolean hideSoftInputOnTouch = false;

    private GestureDetector gestureDetector;

    /**
     * Starts true; onStop sets it from SystemUtils.isAppInForeground, and onResume acts on a false
     * value once, then sets it back to true.
     */
    private boolean appInForeground = true;

    RecyclerView recyclerView;
    //需要点击后回顶部的titlebar
    private LinearLayout titleBar;
    /**
     * Time in milliseconds of the previous title bar click, compared against the next click to
     * detect a double tap.
     */
    long lastTitleClickTime = 0;

    /**
     * Field initializers run when the activity is constructed, before onCreate, so
     * MyAppContext.instance must already be set or the getResources call below fails.
     */
    public MyAppContext appContext = MyAppContext.instance;
    public Resources resources = appContext.getResources();

    /**
     * Version B's screens reach the domain service (PushService) through this helper: it binds on
     * the first connectDomain and unbinds in onDestroy.
     */
    protected DomainConnectHelper dataSource = new DomainConnectHelper(this);
    /** Set once error 2 (not logged in) has opened the login screen, so it opens once. */
    private boolean loginPrompted;
    /** Display height and status bar height in pixels, read in onCreate. */
    public int screenHeight;
    public int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The platform dimension is looked up by name; an id of 0 means it was not found, and the
        // height then stays 0.
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0;

        if (hideSoftInputOnCreate) {
            ActivityUtil.hideKeyboard(this);
        }

        if (hideSoftInputOnTouch) {
            // Created only here, and only when the flag is set; otherwise it stays null.
            gestureDetector = new GestureDetector(this, new HideSoftInputGestureListener());
        }

        setStatusBarColor();
        // The swipe-back helper calls in onCreate, onPostCreate and onDestroy all sit behind the
        // same isSwipeBackEnabled check, so the three stay paired for a given subclass.
        if (isSwipeBackEnabled()) {
            SwipeBackHelper.b(this);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (isSwipeBackEnabled()) {
            SwipeBackHelper.c(this);
        }
    }

    /** Version B's screens that return true close when their content is swiped right. */
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only this int overload runs findViews; the View-based setContentView overloads skip the
        // title bar binding.
        findViews();
    }

    private void findViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        titleBar = (LinearLayout) findViewById(R.id.id_title_bar);

        // The double tap needs both ids in the layout; a screen that lacks either one gets no
        // title click listener.
        if(recyclerView!=null && titleBar != null){
            bindTitleBarClick();
        }
    }

    //当前的可用内容高度(包含标题)
    public int getContentHeight(){
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // Example: a 1920 px display height with a 75 px status bar gives 1845; when the dimension
        // is not found, the full display height is returned.
        return dm.heightPixels - statusBarHeight;
    }

    //当前屏幕宽度
    public int getScreenWidth(){
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    private void bindTitleBarClick(){
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks less than 250 ms apart count as a double tap: clicks at t=1000 and t=1200
                // scroll to position 0. The time is stored on every click, so a third quick click
                // scrolls again.
                if(System.currentTimeMillis() - lastTitleClickTime < 250){
                    recyclerView.smoothScrollToPosition(0);
                }
                lastTitleClickTime = System.currentTimeMillis();
            }
        });
    }

    public void setStatusBarColor() {
        // Below Lollipop the window is left as the theme sets it. Translucent status has to be
        // cleared and system bar backgrounds enabled, or setStatusBarColor has no visible effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // 设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(resources.getColor(R.color.c1));
            }
        }
    }

    public AppComponent getAppComponent() {
        // The cast assumes the manifest's application class is MyAppContext; any other class
        // throws ClassCastException here.
        MyAppContext myAppContext = (MyAppContext) getApplication();
        return myAppContext.getAppComponent();
    }

    public void resetWindowAlpha(){
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Alpha 1 is fully opaque and undoes dimWindow, which sets 0.4 on the same window
        // attributes.
        layoutParams.alpha = 1f;
        getWindow().setAttributes(layoutParams);
    }

    public void dimWindow(){
        /*变暗*/
        //获取Window窗口的布局模式属性,这里设置Window背景透明度
        WindowManager.LayoutParams layoutParams = BaseActivity.this.getWindow().getAttributes();
        //参数范围从0到1
        layoutParams.alpha = 0.4f;
        BaseActivity.this.getWindow().setAttributes(layoutParams);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (hideSoftInputOnTouch) {
            // The detector only watches the touch; the event still goes to super, so hiding the
            // keyboard never consumes it.
            gestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Makes the fragment tagged tag the visible one in containerId. A null class or an empty tag
     * does nothing. Visible fragments in the container with other tags are hidden. A tag match is
     * reused, and shown if hidden. Without a match, a new instance is added under the tag. If the
     * tag matches a fragment in another container, only the hiding happens.
     */
    protected void switchFragment(int containerId, Class<? extends Fragment> c, String tag, Object... arguments) {
        if (c == null) {
            return;
        }

        if (TextUtils.isEmpty(tag)) {
            return;
        }

        FragmentManager fragmentManager = getFragmentManager();
        Fragment fragmentToHide = null;

        List<Fragment> active = getActiveFragments(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A null list, when reflection could not read it, is handled like an empty one: the new
        // fragment is added and nothing is hidden.
        if (active != null && !active.isEmpty()) {
            for (Fragment fragment : active) {
                if (fragment == null) {
                    continue;
                }
                if (tag.equals(fragment.getTag())) {
                    fragmentToHide = fragment;
                } else if (containerId == fragment.getId() && !fragment.isHidden()) {
                    transaction.hide(fragment);
                }
            }

            if (fragmentToHide == null) {
                transaction.add(containerId, createFragment(c, arguments), tag);
            } else if (fragmentToHide.getId() == containerId) {
                // updateArguments is called only when arguments were passed; otherwise the reused
                // fragment keeps its current state.
                if (arguments.length > 0) {
                    ReflectionUtils.invokeMethod(c, fragmentToHide, UPDATE_ARGUMENTS_METHOD, null, arguments);
                }
                if (fragmentToHide.isHidden()) {
                    transaction.show(fragmentToHide);
                }
            }
        } else {
            transaction.add(containerId, createFragment(c, arguments), tag);
        }

        // Skips the commit when there is nothing to change, for example when the tagged fragment
        // is already visible and no other fragment in the container is shown.
        if (!transaction.isEmpty()) {
            transaction.commit();
        }
    }

    /**
     * Null or empty arguments use the public no-arg constructor; otherwise the class's static
     * newInstance is called with them. Every failure, including a null result, comes out as
     * IllegalStateException, and the first catch rethrows one unchanged so it is not wrapped
     * twice.
     */
    private <T extends Fragment> T createFragment(Class<T> cls, Object... arguments) {
        try {
            T n = null;
            if (arguments == null) {
                n = cls.newInstance();
            } else if (arguments.length == 0) {
                n = cls.newInstance();
            } else {
                n = (T) ReflectionUtils.invokeMethod(cls, null, NEW_INSTANCE_METHOD, null, arguments);
            }

            if (n == null) {
                throw new IllegalStateException("Should not go here.");
            }
            return n;
        } catch (IllegalStateException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("Should not go here.", e);
        }
    }

    @SuppressWarnings("unchecked")
    private List<Fragment> getActiveFragments(FragmentManager fragmentManager) {
        // Depends on the framework's private field name "mAdded" (a List on every version; "mActive"
        // became a SparseArray); callers treat the result as possibly null.
        return (List<Fragment>) ReflectionUtils.getFieldValueByClassName("android.app.FragmentManagerImpl", fragmentManager, "mAdded", null);
    }

    /**
     * Returns the tag of the first non-hidden fragment in added order whose container id matches;
     * null when there is none or when the list cannot be read.
     */
    protected String getFragmentTag(int fragmentId) {
        FragmentManager fragmentManager = getFragmentManager();
        List<Fragment> active = getActiveFragments(fragmentManager);
        if (active == null || active.isEmpty()) {
            return null;
        }

        for (Fragment fragment : active) {
            if (fragment == null) {
                continue;
            }

            if (fragmentId == fragment.getId() && !fragment.isHidden()) {
                return fragment.getTag();
            }
        }
        return null;
    }
    /**
     * Same search as getFragmentTag, but it returns the fragment itself.
     */
    protected Fragment getFragmentById(int fragmentId) {
        FragmentManager fragmentManager = getFragmentManager();
        List<Fragment> active = getActiveFragments(fragmentManager);
        if (active == null || active.isEmpty()) {
            return null;
        }

        for (Fragment fragment : active) {
            if (fragment == null) {
                continue;
            }

            if (fragmentId == fragment.getId() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so the analytics agent sees every resume
        // and pause of each screen.
        MobclickAgent.onResume(this);

        // True only when this activity's own onStop last saw the whole app in the background, so
        // both "turnover" bindings, with 3 and 4, run once per return.
        if (!appInForeground) {
            appInForeground = true;
            CommonAPIUtils.bindPushDevice(MyAppContext.instance, "turnover", 3);
            CommonAPIUtils.bindPushDevice(MyAppContext.instance, "turnover", 4);
        }
        EStockSocket eStockSocket = EStockSocket.getInstance();
        // Checked on every resume of every activity, so any screen coming to the front reconnects
        // the shared socket when canConnect allows.
        if(eStockSocket.canConnect()){
            eStockSocket.connect();
            log.c("connection lost, connect again");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Checked at stop time: when another activity of the app has taken over, the app still
        // counts as in the foreground and no rebinding follows.
        if(!SystemUtils.isAppInForeground(MyAppContext.instance)){
            appInForeground = false;
        }else{
            appInForeground = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dataSource.disconnect();
        if (isSwipeBackEnabled()) {
            SwipeBackHelper.d(this);
        }
    }

    /** Binds the domain service if needed; the listener runs once the binding is there. */
    public void connectDomain(DomainConnectHelper.OnDomainConnectedListener listener) {
        dataSource.connect();
        dataSource.addListener(listener);
    }

    /** A new request id for a domain call; onDestroy cancels the calls still running under it. */
    public int getRequestId() {
        return dataSource.newTaskId();
    }

    public boolean isLoginPrompted() {
        return loginPrompted;
    }

    public void setLoginPrompted(boolean loginPrompted) {
        this.loginPrompted = loginPrompted;
    }

    public void postToUiThread(Runnable action) {
        // On the main thread the action runs at once; from any other thread it is posted to the
        // main thread.
        runOnUiThread(action);
    }

    /** The title bar's back button: leaves the screen as the system back key does. */
    protected void goBack() {
        onBackPressed();
    }

    /**
     * Hides the keyboard on a vertical fling that moves at least 50 px and exceeds 50 px/s
     * vertically, for example a 120 px drag at 800 px/s; horizontal travel is ignored.
     */
    private class HideSoftInputGestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final int MIN_FLING_DISTANCE = 50;
        private static final int MIN_FLING_VELOCITY = 50;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (Math.abs(e1.getY() - e2.getY()) >= MIN_FLING_DISTANCE
                    && Math.abs(velocityY) > MIN_FLING_VELOCITY) {
                ActivityUtil.hideKeyboard(BaseActivity.this);
                return true;
            }
            return false;
        }
    }
}
