/*
 * Runs the launcher path through SplashActivity several times in one test process. The splash
 * helper launches the splash screen, waits, and returns the activity it started. The first run
 * goes to the guide, and the guide's last page leads to the main screen. The ad the server
 * provides is cached in shared preferences, and later runs show it before the home tabs. The
 * second test writes that cache itself with a near and a past expiry.
 */
package torritec.com.easestock.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.AppRunner.next;
import static torritec.com.easestock.AppRunner.settle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import torritec.com.easestock.AppRunner;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.AdvVO;
import torritec.com.easestock.ui.activity.AdvertisementActivity;
import torritec.com.easestock.ui.activity.GuideActivity;
import torritec.com.easestock.ui.activity.InfoDetailActivity;
import torritec.com.easestock.ui.activity.MainActivity;
import torritec.com.easestock.ui.activity.SplashActivity;

/** The launcher's splash goes to the guide on a first run (caching the served ad), then to the ad or the home tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * AppRunner.next(splash) returns the activity that splash started during the wait.
     */
    private Activity splash() throws Exception {
        AppRunner.server();
        Activity splash = AppRunner.launch(SplashActivity.class, new Intent());
        settle(1000);
        return next(splash);
    }

    @Test
    public void aFirstRunShowsTheGuideAndCachesTheAdThatALaterRunShowsBeforeTheHomeTabs() throws Exception {
        Activity guide = splash();
        assertEquals(GuideActivity.class, guide.getClass());
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        // The start button is used on the guide's last page, so the pager is moved there first.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        settle(300);
        guide.findViewById(R.id.iv_start).performClick();
        Activity main = next(guide);
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(main.findViewById(R.id.home_activity).isShown());

        // The second run is not a first run any more, and it shows the ad cached during the first
        // run.
        Activity ad = splash();
        assertEquals(AdvertisementActivity.class, ad.getClass());
        // After the wait the ad screen moves on to MainActivity by itself and starts nothing more.
        settle(3500);
        assertEquals(MainActivity.class, next(ad).getClass());
        assertEquals(null, next(ad));

        ad = splash();
        // In a third run, tapping the ad image opens its detail screen instead.
        ad.findViewById(R.id.image).performClick();
        assertEquals(InfoDetailActivity.class, next(ad).getClass());
    }

    @Test
    public void aCachedAdIsShownWhileUnexpiredAndSkippedOnceExpired() throws Exception {
        MyAppContext app = MyAppContext.instance;
        // Storing the current version name as the last one makes the splash skip the guide, as on
        // a later run.
        app.getSharedPreferences("appLastVersionName", Context.MODE_PRIVATE).edit()
                .putString("appLastVersionName", app.getVersionName()).commit();
        File image = new File(app.getCacheDir(), "ad.png");
        // The three bytes only make a file exist at the cached image path.
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[] {1, 2, 3});
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        AdvVO ad = new AdvVO();
        ad.operationId = "9001";
        ad.advImage = image.getPath();
        // The expiry is one hour ahead, so the ad is still shown. One second in the past sends the
        // splash straight to MainActivity.
        ad.expiredTime = format.format(new Date(System.currentTimeMillis() + 3600_000));
        app.getSharedPreferences("advIdTIME", 0).edit().putString("advIdTIME", JSONObject.toJSONString(ad)).commit();
        assertEquals(AdvertisementActivity.class, splash().getClass());

        ad.expiredTime = format.format(new Date(System.currentTimeMillis() - 1000));
        app.getSharedPreferences("advIdTIME", 0).edit().putString("advIdTIME", JSONObject.toJSONString(ad)).commit();
        assertEquals(MainActivity.class, splash().getClass());
    }
}
