package torritec.com.easestock.social;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.social.Social.column;
import static torritec.com.easestock.social.Social.field;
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

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StandInServer;
import torritec.com.easestock.AppRunner;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.ui.activity.CommonActivityWithTitle;
import torritec.com.easestock.ui.activity.MainRecommendActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;
import torritec.com.easestock.ui.adapter.RcTopicListAdapter;
import torritec.com.easestock.ui.adapter.TopicListAdapter;
import torritec.com.easestock.widget.LoginAlertDialog;

/** Topics from the home tab; vote, favourite, comment, and a paid topic bought with coins. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class TopicTest {
    /** The topic's WebView has loaded its page, as a device's would: the header and comments bind then. */
    private static void pageLoaded(TopicDetailActivity topic) throws Exception {
        // The WebView lives in a private field of the activity, so it is read by reflection.
        WebView web = (WebView) field(topic, "webView");
        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, null);
        AppRunner.settle(1500);
        // Laying the list out binds the header row so that later reads find it.
        row(list(topic), 0);
    }

    private static TopicDetailActivity topic(String topicId) throws Exception {
        TopicDetailActivity topic = open(TopicDetailActivity.class, "topicId", topicId);
        pageLoaded(topic);
        return topic;
    }

    private static View header(TopicDetailActivity topic) {
        return row(list(topic), 0);
    }

    @Test
    public void aMemberVotesFavouritesAndCommentsOnATopicFromTheHomeTab() throws Exception {
        member(0);
        // Page 2 of the home pager is the topics page. Its list is found by adapter class because
        // the decor view holds more than one list.
        MainRecommendActivity home = open(MainRecommendActivity.class);
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
        AppRunner.settle(1500);
        RecyclerView recommended = list(home.getWindow().getDecorView(), RcTopicListAdapter.class);
        // Row 1 is the first topic read and tapped here. The same brief is checked again in the
        // favourites list.
        assertEquals("今日量能温和放大，关注白酒龙头的回踩机会", column(recommended, 0, R.id.brief).get(1));
        tap(row(recommended, 1));
        Intent intent = started();
        assertEquals(".ui.activity.TopicDetailActivity", startedClass(intent));
        // Tapping the row only records an intent, so the detail screen is launched from it by hand
        // and then settled and loaded.
        TopicDetailActivity topic = AppRunner.launch(TopicDetailActivity.class, intent);
        AppRunner.settle(1500);
        pageLoaded(topic);
        assertEquals("老王看盘", text(header(topic), R.id.name));
        // The count is parsed by dropping the suffix, so "12人点赞" gives 12 and the later check
        // expects "13人点赞".
        int votes = Integer.parseInt(text(header(topic), R.id.like_sum).replace("人点赞", ""));

        tap(header(topic).findViewById(R.id.like_action));
        assertEquals((votes + 1) + "人点赞", text(header(topic), R.id.like_sum));
        // A second vote by the same member is refused, and the refusal shows up as a toast.
        tap(header(topic).findViewById(R.id.like_action));
        assertEquals("您已经投过票了", toast());

        tap(header(topic).findViewById(R.id.favorite_ll));
        // A fresh favourites screen is opened only after the favourite tap has settled, so its
        // list should include this topic.
        CommonActivityWithTitle favourites = open(CommonActivityWithTitle.class, "title", "我的收藏");
        assertEquals(asList("今日量能温和放大，关注白酒龙头的回踩机会"),
                column(list(favourites.getWindow().getDecorView(), TopicListAdapter.class), 0, R.id.brief));

        ((TextView) topic.findViewById(R.id.inputText)).setText("回踩五日线可以低吸");
        // A sent comment appears only after the page reloads. Row 1, the first comment row, must
        // then hold the new text.
        tap(topic, R.id.sendText);
        pageLoaded(topic);
        assertEquals("回踩五日线可以低吸", column(list(topic), 1, R.id.content).get(0));
        View comment = row(list(topic), 1);
        tap(comment.findViewById(R.id.like_ll));
        // The comment view is read again after the tap, and its like count goes from nothing to
        // "1".
        assertEquals("1", text(comment, R.id.like_sum));
    }

    @Test
    public void theFavouritesListLogsInAgainWhenTheServerSessionHasExpired() throws Exception {
        member(0);
        TopicDetailActivity topic = topic("30005");
        tap(header(topic).findViewById(R.id.favorite_ll));
        AppRunner.settle(1500);
        // The server drops the session named by the app's "uid" cookie. The favourites list below
        // can only load if the app logs in again on its own.
        AppRunner.server().closeSession(ApiHelper.getCookieStore().getCookie("uid").getValue());
        CommonActivityWithTitle favourites = open(CommonActivityWithTitle.class, "title", "我的收藏");
        assertEquals(asList("因子周报：小盘因子回撤，动量因子走强"),
                column(list(favourites.getWindow().getDecorView(), TopicListAdapter.class), 0, R.id.brief));
    }

    @Test
    public void aGuestsFavouriteTapAsksToLogInAndAfterLoginTheTapFavourites() throws Exception {
        // The saved session and the HTTP cookies are both cleared, so the screen treats the user
        // as a guest.
        MyAppContext.instance.getAppComponent().getUserSessionDao().clearSession();
        Social.loggedOut();
        TopicDetailActivity topic = topic("30005");
        tap(header(topic).findViewById(R.id.favorite_ll));
        // The guest's tap shows the login dialog under its tag and does not favourite the topic.
        assertNotNull(topic.getFragmentManager().findFragmentByTag(LoginAlertDialog.DIALOG_TAG));

        // The member logs in in the background. The same screen, still open, must then favourite
        // on a second tap, which the store shows as exactly one favorites row.
        long id = member(0);
        tap(header(topic).findViewById(R.id.favorite_ll));
        synchronized (AppRunner.server().store) {
            assertEquals(1, AppRunner.server().store.findAll("favorites", "memberId", id).size());
        }
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        member(0);
        TopicDetailActivity topic = topic("30005");
        int comments = list(topic).getAdapter().getItemCount();
        ((TextView) topic.findViewById(R.id.inputText)).setText("  ");
        // Input that is only whitespace is refused with a toast. After a reload the comment count
        // is unchanged.
        tap(topic, R.id.sendText);
        assertEquals("请输入消息", toast());
        pageLoaded(topic);
        assertEquals(comments, list(topic).getAdapter().getItemCount());
    }

    @Test
    public void aPaidTopicStaysLockedUntilTheMembersOwnCoinsPayForIt() throws Exception {
        // With 0 coins the login bonus of 5 leaves a balance of 5, which the refusal message
        // quotes against the price of 30.
        member(0);
        TopicDetailActivity poor = topic("30002");
        assertEquals(View.VISIBLE, header(poor).findViewById(R.id.unpaid_ll).getVisibility());
        assertEquals("使用 30 金币,阅读全文", text(header(poor), R.id.buy_action));
        tap(header(poor).findViewById(R.id.buy_action));
        assertEquals("你当前金币余额为5，金币不足，请赚取更多金币。", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // After the refused purchase the reload still shows the locked part and hides the paid
        // part.
        pageLoaded(poor);
        assertEquals(View.VISIBLE, header(poor).findViewById(R.id.unpaid_ll).getVisibility());
        assertEquals(View.GONE, header(poor).findViewById(R.id.paid_ll).getVisibility());

        // This member starts with 100 coins, and the login bonus makes 105. Buying at 30 leaves
        // 75, which is the score checked in the store.
        long rich = member(100);
        TopicDetailActivity topic = topic("30002");
        tap(header(topic).findViewById(R.id.buy_action));
        // The purchase is confirmed through the positive button of the alert that the buy tap
        // raised.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        pageLoaded(topic);
        assertEquals(View.GONE, header(topic).findViewById(R.id.unpaid_ll).getVisibility());
        assertEquals(View.VISIBLE, header(topic).findViewById(R.id.paid_ll).getVisibility());
        synchronized (AppRunner.server().store) {
            assertEquals(75, AppRunner.server().store.find("members", "memberId", rich).getIntValue("score"));
        }
        // A newly opened screen for the same topic still shows the paid content, so the purchase
        // is kept on the server.
        assertTrue(header(topic(("30002"))).findViewById(R.id.paid_ll).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theTopicsTabLoadsMoreThanOnce() throws Exception {
        // The test adds 40 topics: ids 35000 to 35039, brief "早盘观察i", and times from 09:59 for i =
        // 0 down to 09:20 for i = 39. This gives the rows with the highest i the earliest times.
        StandInServer s = AppRunner.server();
        List<JSONObject> added = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            JSONObject t = new JSONObject();
            t.put("topicId", 35000 + i);
            t.put("expertId", 20001);
            t.put("type", 1);
            t.put("brief", "早盘观察" + i);
            t.put("content", "<p>早盘观察</p>");
            t.put("topicDateTime", String.format("2015-01-01 09:%02d:00", 59 - i));
            t.put("recommend", 1);
            added.add(t);
        }
        synchronized (s.store) {
            s.store.table("topics").addAll(added);
        }
        try {
            member(0);
            MainRecommendActivity home = open(MainRecommendActivity.class);
            ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
            AppRunner.settle(1500);
            RecyclerView recommended = list(home.getWindow().getDecorView(), RcTopicListAdapter.class);
            // The first load brings one page of 20 topics.
            assertEquals(20, recommended.getAdapter().getItemCount());

            // 43 recommended topics: each pull at the end brings the next page, the third one too.
            pullUp(recommended);
            assertEquals(40, recommended.getAdapter().getItemCount());
            pullUp(recommended);
            // The third page holds the last three topics at positions 40 to 42, and these are the
            // ones with the earliest times.
            assertEquals(asList("早盘观察37", "早盘观察38", "早盘观察39"), column(recommended, 40, R.id.brief));
        } finally {
            // The added topics are removed in finally, so the store no longer holds them even when
            // an assertion fails.
            synchronized (s.store) {
                s.store.table("topics").removeAll(added);
            }
        }
    }
}
