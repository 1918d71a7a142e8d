/*
 * One long Robolectric run on a 360x640 dp xhdpi screen with native graphics. It binds
 * PushService, launches SplashActivity and follows each started activity with next. After each
 * step, show prints the title and the visible texts and saves a numbered screenshot. If the next
 * screen is GuideActivity, the run jumps to the last page and taps iv_start. On the screen
 * reached, it taps each tab that is present. A second SplashActivity launch then shows what
 * follows on a later start.
 */
package torritec.com.easestock;

import static torritec.com.easestock.AppRunner.next;
import static torritec.com.easestock.AppRunner.settle;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.ui.activity.SplashActivity;

/**
 * The README's start command (not a test: surefire runs it only when named): starts the server
 * stand-in and the app from its launcher, goes on through the first-run guide to the home screen,
 * opens each tab, then starts the app once more, printing each screen and saving a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Counter that gives screenshots a rising prefix, e.g. 1-SplashActivity, so the files sort in
     * the order they were taken.
     */
    private int shot;

    @BeforeClass
    public static void startServer() throws Exception {
        System.out.println("server stand-in at " + AppRunner.server().url());
    }

    @Test
    public void start() throws Exception {
        // Must come before the splash starts, so binds made during launch get the PushService
        // binder.
        AppRunner.bindPushService();
        Activity screen = AppRunner.launch(SplashActivity.class, new Intent());
        show(screen);
        System.out.println("== version B's initializers run: " + EStockApp.getInstance().isInitialized()
                + ", components " + EStockApp.getInstance().getComponents());
        settle(1500);
        screen = next(screen);
        show(screen);
        if (screen != null && screen.getClass().getSimpleName().equals("GuideActivity")) {
            ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
            // Jumps straight to the last guide page, index count minus one, before tapping
            // iv_start.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            settle(300);
            show(screen);
            screen.findViewById(R.id.iv_start).performClick();
            screen = next(screen);
            settle(1500);
            show(screen);
        }
        if (screen != null) {
            for (int tab : new int[] {R.id.combination_activity, R.id.stock_activity,
                    R.id.message_activity, R.id.mine_activity, R.id.home_activity}) {
                View button = screen.findViewById(tab);
                // A tab absent from the screen is skipped rather than failing the run.
                if (button != null) {
                    button.performClick();
                    settle(1500);
                    show(screen);
                }
            }
        }
        System.out.println("== start again: a later run");
        screen = AppRunner.launch(SplashActivity.class, new Intent());
        settle(1500);
        // If nothing was started, show prints a note instead of a screen.
        Activity ad = next(screen);
        settle(1000);
        show(ad);
    }

    private void show(Activity screen) throws Exception {
        if (screen == null) {
            System.out.println("(no next screen)");
            return;
        }
        settle(200);
        // The counter, a dash and the class name, e.g. 3-GuideActivity, saved as
        // start-3-GuideActivity.png.
        String name = (++shot) + "-" + screen.getClass().getSimpleName();
        System.out.println("== screen " + name + " (" + screen.getTitle() + ")");
        System.out.println("   shows: " + AppRunner.texts(screen.getWindow().getDecorView()));
        System.out.println("   screenshot: " + AppRunner.screenshot(screen, "start-" + name));
    }
}
