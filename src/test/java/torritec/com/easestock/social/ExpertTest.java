/*
 * Covers following experts from their detail pages, reached from the home tab's recommended list
 * and from the expert list's heat tab. Follow state is checked again on freshly opened detail
 * screens, so it must come back from the server rather than from the screen that made the change.
 * Opening a row goes through openRow: the tap is recorded as an intent, and that intent is then
 * launched by hand. The paging test adds experts to the server's store and points the app at an
 * unreachable address for one load, then restores both in a finally block.
 */
package torritec.com.easestock.social;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static torritec.com.easestock.social.Social.column;
import static torritec.com.easestock.social.Social.list;
import static torritec.com.easestock.social.Social.member;
import static torritec.com.easestock.social.Social.open;
import static torritec.com.easestock.social.Social.pullUp;
import static torritec.com.easestock.social.Social.row;
import static torritec.com.easestock.social.Social.started;
import static torritec.com.easestock.social.Social.startedClass;
import static torritec.com.easestock.social.Social.tap;
import static torritec.com.easestock.social.Social.text;
import static torritec.com.easestock.social.Social.toast;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;

import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.ExpertDetailActivity;
import torritec.com.easestock.ui.activity.ExpertListActivity;
import torritec.com.easestock.ui.activity.MainRecommendActivity;
import torritec.com.easestock.ui.adapter.ExpertListAdapter;
import torritec.com.easestock.ui.adapter.RcExpertListAdapter;
import torritec.com.easestock.widget.LoginAlertDialog;

/** Experts on the home tab and the expert list, an expert's page, following experts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class ExpertTest {
    /**
     * Robolectric only records the intent started by the tap. The test checks its target and
     * "expertId", launches it itself and waits 1500 ms for the detail to load.
     */
    private static ExpertDetailActivity openRow(RecyclerView list, int position, String expertId) throws Exception {
        tap(row(list, position));
        Intent intent = started();
        assertEquals(".ui.activity.ExpertDetailActivity", startedClass(intent));
        assertEquals(expertId, intent.getStringExtra("expertId"));
        ExpertDetailActivity detail = AppRunner.launch(ExpertDetailActivity.class, intent);
        AppRunner.settle(1500);
        return detail;
    }

    @Test
    public void aMemberFollowsTwoExpertsFromTheHomeTabAndTheExpertList() throws Exception {
        // Runs before any screen opens, so that every screen in the test loads for a member who is
        // logged in.
        member(0);
        MainRecommendActivity home = open(MainRecommendActivity.class);
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(3);
        AppRunner.settle(1500);
        // The list is found by its adapter class rather than by a view id.
        RecyclerView recommended = list(home.getWindow().getDecorView(), RcExpertListAdapter.class);
        assertEquals(asList("老王看盘", "价值猎手"), column(recommended, 0, R.id.expert_name));

        ExpertDetailActivity wang = openRow(recommended, 0, "20001");
        assertEquals("老王看盘", text(wang, R.id.name));
        String followers = text(wang, R.id.followSum);
        tap(wang, R.id.add_follow_btn_ll);
        assertEquals("已关注", text(wang, R.id.add_follow_btn_txv));
        // Following adds one to the shown follower count, so "12" must become "13".
        assertEquals(String.valueOf(Integer.parseInt(followers) + 1), text(wang, R.id.followSum));

        ExpertListActivity experts = open(ExpertListActivity.class);
        tap(experts, R.id.heat_tab);
        RecyclerView heat = list(experts.getWindow().getDecorView(), ExpertListAdapter.class);
        // The row is looked up by name, because its place in the heat ranking is not fixed.
        int hunter = column(heat, 0, R.id.expert_name).indexOf("价值猎手");
        ExpertDetailActivity value = openRow(heat, hunter, "20002");
        tap(value, R.id.add_follow_btn_ll);
        assertEquals("已关注", text(value, R.id.add_follow_btn_txv));

        // Each check opens a new detail screen, so the follow state is read back from the server.
        // Unfollowing 20002 must leave the label as "关注" on a later screen too.
        assertEquals("已关注", text(open(ExpertDetailActivity.class, "expertId", "20001"), R.id.add_follow_btn_txv));
        ExpertDetailActivity again = open(ExpertDetailActivity.class, "expertId", "20002");
        assertEquals("已关注", text(again, R.id.add_follow_btn_txv));
        tap(again, R.id.add_follow_btn_ll);
        assertEquals("关注", text(again, R.id.add_follow_btn_txv));
        assertEquals("关注", text(open(ExpertDetailActivity.class, "expertId", "20002"), R.id.add_follow_btn_txv));
    }

    @Test
    public void followingWhileLoggedOutAsksToLogIn() throws Exception {
        // Logged out, the follow tap must show the LoginAlertDialog fragment and leave the label
        // unchanged.
        Social.loggedOut();
        ExpertDetailActivity detail = open(ExpertDetailActivity.class, "expertId", "20003");
        tap(detail, R.id.add_follow_btn_ll);
        assertNotNull(detail.getFragmentManager().findFragmentByTag(LoginAlertDialog.DIALOG_TAG));
        assertEquals("关注", text(detail, R.id.add_follow_btn_txv));
    }

    @Test
    public void aLoadMoreThatFailsIsAskedForAgainByTheNextPull() throws Exception {
        // Adds 20 experts with recommendRank 3 to 22. Together with the existing recommended
        // experts, the first page shows 20 rows and page two is expected to hold 推荐专家18 and
        // 推荐专家19.
        StandInServer s = AppRunner.server();
        List<JSONObject> added = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            JSONObject e = new JSONObject();
            e.put("expertId", 20100 + i);
            e.put("nickname", "推荐专家" + i);
            e.put("introduction", "A股研究");
            e.put("recommendRank", 3 + i);
            added.add(e);
        }
        // The store is locked because the server reads it on its own threads.
        synchronized (s.store) {
            s.store.table("experts").addAll(added);
        }
        // The current server address is saved so that it can be restored after the dropped
        // request.
        String server = System.getProperty("easestock.server");
        try {
            MainRecommendActivity home = open(MainRecommendActivity.class);
            ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(3);
            AppRunner.settle(1500);
            RecyclerView recommended = list(home.getWindow().getDecorView(), RcExpertListAdapter.class);
            assertEquals(20, column(recommended, 0, R.id.expert_name).size());

            // The network drops while page 2 loads; once it is back, the next pull brings page 2.
            System.setProperty("easestock.server", "http://127.0.0.1:1");
            pullUp(recommended);
            // The failed load shows the server-error toast and must not mark page two as loaded.
            assertEquals("服务器错误，请重试", toast());
            System.setProperty("easestock.server", server);
            pullUp(recommended);
            // column starts reading at position 20, so this checks that rows 20 and 21 came from
            // the second pull.
            assertEquals(asList("推荐专家18", "推荐专家19"), column(recommended, 20, R.id.expert_name));
        } finally {
            System.setProperty("easestock.server", server);
            synchronized (s.store) {
                s.store.table("experts").removeAll(added);
            }
        }
    }
}
