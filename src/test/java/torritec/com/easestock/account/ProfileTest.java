/*
 * Edits the logged-in member's profile on PersonalActivity and checks both the StandInServer store
 * and the screens. Nickname and introduction go through the title bar's save button, which must
 * refuse an empty or taken nickname. A fresh MineActivity and the session DAO must then show the
 * new nickname. The avatar test drives the pick-then-crop chain by hand. It answers the pick
 * intent with a small file and writes the crop output itself. After returning the crop result, it
 * checks the avatar URL on the server and in the session.
 */
package torritec.com.easestock.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.account.Ui.session;
import static torritec.com.easestock.account.Ui.tap;
import static torritec.com.easestock.account.Ui.toast;
import static torritec.com.easestock.account.Ui.type;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.net.Uri;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import stubs.server.StandInServer;
import torritec.com.easestock.AppRunner;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.MineActivity;
import torritec.com.easestock.ui.activity.PersonalActivity;

/** Edit nickname, introduction and avatar on PersonalActivity; the Me tab shows them after a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class ProfileTest {
    /**
     * Takes the store's lock, as Ui.member does, so this read is serialized with other code that
     * locks the store.
     */
    static JSONObject member(StandInServer server, String mobile) {
        synchronized (server.store) {
            return server.store.find("members", "mobile", mobile);
        }
    }

    @Test
    public void nicknameAndIntroductionAreSavedAndShownOnTheMeTab() throws Exception {
        StandInServer server = AppRunner.server();
        String mobile = Ui.member(server, "13600000006", "secret-6");
        Ui.login(mobile, "secret-6");
        MineActivity mine = AppRunner.launch(MineActivity.class, new Intent());
        AppRunner.settle(1500);
        tap(mine, R.id.button_edit);
        Activity personal = Ui.next(PersonalActivity.class);
        // PersonalActivity loads the profile after it starts, so the test waits before tapping its
        // rows.
        AppRunner.settle(1500);
        assertTrue(personal instanceof PersonalActivity);

        tap(personal, R.id.region_nickname);
        // An empty field checks the refusal of a blank nickname before any valid value is tried.
        type(personal, R.id.input_nickname, "");
        tap(personal, R.id.button_title_bar_right_text);
        assertEquals("昵称不能为空", toast());
        type(personal, R.id.input_nickname, "价值投资者");
        tap(personal, R.id.button_title_bar_right_text);
        // The test expects the server to report this nickname as taken.
        assertEquals("该昵称已被使用", toast());
        type(personal, R.id.input_nickname, "长线客");
        tap(personal, R.id.button_title_bar_right_text);
        // Checking the store as well as the screen proves the save reached the server.
        assertEquals("长线客", member(server, mobile).getString("nickname"));
        assertEquals("长线客", Ui.text(personal, R.id.text_nickname));

        tap(personal, R.id.region_introduction);
        type(personal, R.id.input_introduction, "只买白马股");
        tap(personal, R.id.button_title_bar_right_text);
        assertEquals("只买白马股", member(server, mobile).getString("introduction"));

        // A new MineActivity must load the changed nickname again, and the session DAO's basic
        // info must carry it too.
        MineActivity again = AppRunner.launch(MineActivity.class, new Intent());
        AppRunner.settle(1500);
        assertEquals("长线客", Ui.text(again, R.id.text_nickname));
        assertEquals("长线客", MyAppContext.instance.getAppComponent().getUserSessionDao().getBasicInfo().getNickname());
    }

    @Test
    public void aCroppedAvatarIsUploaded() throws Exception {
        StandInServer server = AppRunner.server();
        String mobile = Ui.member(server, "13600000007", "secret-7");
        Ui.login(mobile, "secret-7");
        PersonalActivity personal = AppRunner.launch(PersonalActivity.class, new Intent());
        AppRunner.settle(1000);
        tap(personal, R.id.region_avatar);
        // Robolectric records the popup the avatar row opened; its content view holds the photo
        // source buttons.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.button_photo_from_local));
        // A small file in the cache dir serves as the photo the user picked.
        File photo = new File(personal.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        ShadowActivity shadow = Shadows.shadowOf(personal);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning the pick result with the file's Uri makes the activity start the crop intent
        // checked next.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // No crop app runs, so the test creates cropImageFile's directory and copies the photo
        // there, where the activity reads the cropped image.
        personal.cropImageFile.getParentFile().mkdirs();
        Files.copy(photo.toPath(), personal.cropImageFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The result carries no data, so the upload can only use what sits in cropImageFile.
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        AppRunner.settle(1500);
        assertEquals(personal.getString(R.string.upload_avatar_ok), toast());
        String avatar = member(server, mobile).getString("avatar");
        // The stored avatar path must hold the member id followed by an underscore under /avatar/.
        assertTrue(avatar.contains("/avatar/" + server.memberIdOf(mobile) + "_"));
        // The session's thumbnail URL must match the stored avatar; with no session the expected
        // value is null.
        assertEquals(avatar, session() == null ? null
                : MyAppContext.instance.getAppComponent().getUserSessionDao().getBasicInfo().getAvatarThumbUrl());
    }
}
