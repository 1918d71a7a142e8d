/*
 * Base activity that wires up the shared title bar after creation and blocks touch input while
 * paused. In onPostCreate it looks up the toolbar and back button by id, inflates the menu a
 * subclass reports through getMenuResId, and routes clicks to onMenuItemClicked and
 * onNavigateBack, which subclasses can override. SwipeBackHelper is called in onCreate,
 * onPostCreate and onDestroy, and the listener registered with it hides the soft keyboard.
 */
package torritec.com.easestock.base;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.jude.swipbackhelper.SwipeListener;

import torritec.com.easestock.R;
import torritec.com.easestock.utils.ActivityUtils;

public class TitleBarActivity extends BaseActivity {

    /**
     * Null when the layout has no R.id.button_go_back; it is only assigned in onPostCreate, and
     * only if the toolbar was found.
     */
    protected ImageButton backButton;
    protected Toolbar toolbar;
    public static final int noMenu = -1;
    /**
     * True from onPause until the next onResume; read by dispatchTouchEvent.
     */
    protected boolean paused;


    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBackHelper.b(this);
        SwipeBackHelper.a(this).a(new SwipeListener() {
            @Override
            public void a(float fractionAnyAxis, int fractionScreen) {
                // Each call of this listener method hides the soft keyboard.
                ActivityUtils.hideSoftInput(TitleBarActivity.this);
            }

            @Override
            public void a() {

            }

            @Override
            public void b() {

            }
        });
    }

    @CallSuper
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.c(this);
        toolbar = (Toolbar) findViewById(R.id.title_bar);
        // Layouts without R.id.title_bar are allowed: toolbar stays null, a debug log is written,
        // and menu and back button setup are skipped.
        if (toolbar == null) {
            Logger.debug("没有找到TitleBar");
        } else {

            if (getMenuResId() != noMenu) {
                toolbar.inflateMenu(getMenuResId());
                toolbar.setOnMenuItemClickListener(this::onMenuItemClicked);
            }

            backButton = (ImageButton) findViewById(R.id.button_go_back);
            if (backButton == null) {
                Logger.debug("没有找到返回按钮");
            } else {
                backButton.setOnClickListener(v -> {
                    onBackButtonClicked(v);
                });
            }
        }
    }

    private void onBackButtonClicked(View view) {
        onNavigateBack();
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();
        SwipeBackHelper.d(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (paused) {
            // Returning true reports the event as consumed, so touches that arrive while paused
            // never reach any view.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    protected void setToolbarMenu(int menuResId, Toolbar.OnMenuItemClickListener listener) {
        // Requires toolbar to be non-null, so call this only after onPostCreate has found the
        // title bar; passing noMenu empties the menu but keeps the previous listener.
        Menu menu = toolbar.getMenu();
        if (menu != null) {
            menu.clear();
        }
        if (menuResId != noMenu) {
            toolbar.inflateMenu(menuResId);
            toolbar.setOnMenuItemClickListener(listener);
        }
    }

    /**
     * Subclasses can override this to intercept back-button clicks; the default calls goBack from
     * BaseActivity.
     */
    protected void onNavigateBack() {
        goBack();
    }

    protected int getMenuResId() {
        return noMenu;
    }

    protected boolean onMenuItemClicked(MenuItem item) {
        return false;
    }

}
