/*
 * Opens expert 20001's page and switches its list to the live-room tab, then follows the first
 * room through its started intent. The room's liveUserNum is read from the server store before the
 * room is entered, so the shown online count can be compared with it. Opening the room a second
 * time checks that the same member is not counted twice.
 */
package torritec.com.easestock.social;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static torritec.com.easestock.social.Social.column;
import static torritec.com.easestock.social.Social.list;
import static torritec.com.easestock.social.Social.member;
import static torritec.com.easestock.social.Social.open;
import static torritec.com.easestock.social.Social.row;
import static torritec.com.easestock.social.Social.started;
import static torritec.com.easestock.social.Social.startedClass;
import static torritec.com.easestock.social.Social.tap;
import static torritec.com.easestock.social.Social.text;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.ExpertDetailActivity;
import torritec.com.easestock.ui.activity.LiveroomDetailActivity;

/** An expert's live room, opened from the expert's page, with its posts newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class LiveroomTest {
    @Test
    public void theExpertsLiveRoomShowsItsPostsAndCountsTheNewViewer() throws Exception {
        member(0);
        ExpertDetailActivity expert = open(ExpertDetailActivity.class, "expertId", "20001");
        // Row 0 of the expert page's list is a header that holds the tab switch. Once the
        // live-room tab is on, the rooms start at row 1.
        tap(row(list(expert), 0).findViewById(R.id.tab_liveroom));
        assertEquals(asList("老王盘中直播"), column(list(expert), 1, R.id.title));
        tap(row(list(expert), 1));
        Intent intent = started();
        assertEquals(".ui.activity.LiveroomDetailActivity", startedClass(intent));
        assertEquals("50001", intent.getStringExtra("liveroomId"));
        int before;
        // The store is read under its lock, and before the room is launched, so the value is the
        // count from before this viewer entered.
        synchronized (AppRunner.server().store) {
            before = AppRunner.server().store.find("liverooms", "liveroomId", 50001).getIntValue("liveUserNum");
        }

        // Launches the recorded intent by hand, with "liveroomId" "50001", and waits for the posts
        // to load.
        LiveroomDetailActivity room = AppRunner.launch(LiveroomDetailActivity.class, intent);
        AppRunner.settle(1500);
        assertEquals("老王盘中直播", text(room, R.id.title));
        // Posts are listed newest first: the midday post comes before the morning one.
        assertEquals(asList("午盘量能不足，建议仓位控制在五成以内。", "早盘两市小幅高开，新能源板块领涨，注意追高风险。"), column(list(room), 0, R.id.brief));
        // Entering the room adds one viewer, so a count of 7 before would show "(8人在线)".
        assertEquals("(" + (before + 1) + "人在线)", text(room, R.id.online_sum));
        LiveroomDetailActivity again = open(LiveroomDetailActivity.class, "liveroomId", "50001");
        // A second visit by the same member still shows before + 1, so a repeat viewer is not
        // counted again.
        assertEquals("(" + (before + 1) + "人在线)", text(again, R.id.online_sum));
    }
}
