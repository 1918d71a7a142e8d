/*
 * Drives the About screen and the APK update service under Robolectric, against the StandInServer
 * that AppRunner.server() starts. The first test taps the update row and expects the
 * latest-version toast. It then follows the agreement row into ServiceAgreementActivity and
 * compares the shown text with the store's serviceAgreement section. The second test starts
 * UpdateAPKService directly and waits for the download. It then checks the written file's size,
 * that no notification is left, and the data Uri of the installer intent the app started.
 */
package torritec.com.easestock.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.account.Ui.tap;
import static torritec.com.easestock.account.Ui.text;
import static torritec.com.easestock.account.Ui.toast;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import stubs.server.StandInServer;
import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.service.UpdateAPKService;
import torritec.com.easestock.ui.activity.AboutActivity;
import torritec.com.easestock.ui.activity.ServiceAgreementActivity;
import torritec.com.easestock.util.ActivityUtil;

/** About, the service agreement, the manual update check and the APK download. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class AboutTest {
    @Test
    public void aboutOpensTheAgreementAndTheUpdateCheckFindsNone() throws Exception {
        StandInServer server = AppRunner.server();
        AboutActivity about = AppRunner.launch(AboutActivity.class, new Intent());
        // Ui.tap already settles 1200 ms, so the update check's toast is in place when the next
        // line reads it.
        tap(about, R.id.upgrade_ll);
        assertEquals(about.getString(R.string.latest), toast());

        tap(about, R.id.service_ll);
        Activity agreement = Ui.next(ServiceAgreementActivity.class);
        assertTrue(agreement instanceof ServiceAgreementActivity);
        // The agreement text is read from the server after the screen starts, so this extra wait
        // lets the content view fill before it is compared.
        AppRunner.settle(1200);
        assertEquals(server.store.section("serviceAgreement").getString("agreement"), text(agreement, R.id.info_content));
    }

    @Test
    public void updateServiceDownloadsTheApkAndOpensTheInstaller() throws Exception {
        AppRunner.server();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String path = ActivityUtil.createDownloadFile("estock_latest.apk");
        // Removing any earlier file makes the size check below depend on this run's download
        // rather than on a leftover.
        new File(path).delete();
        Robolectric.buildService(UpdateAPKService.class, new Intent()).create().startCommand(0, 1);
        // The service downloads in the background, so the test settles 4000 ms before looking at
        // the file.
        AppRunner.settle(4000);
        assertTrue(new File(path).length() > 262144);
        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The test expects no notification to remain once the download has finished.
        assertTrue(Shadows.shadowOf(manager).getAllNotifications().isEmpty());
        Intent install = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The installer intent must point at the very file the download wrote, as a file Uri built
        // the same way.
        assertEquals(Uri.fromFile(new File(path)), install.getData());
    }
}
