/*
 * Covers gold coins, tasks and invite codes across several screens, switching members on one
 * device. The inviter reads their code on InviteActivity, and the invitee enters a wrong code and
 * then that code on SetInviteCodeActivity. The invitee's income records, the inviter's task list
 * and the inviter's stored score are then checked. MyScoreActivity must show the balance and the
 * task labels, and its expense row must open the expense list. Lists are searched through shown(),
 * since their rows have no fixed ids.
 */
package torritec.com.easestock.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.account.Ui.tap;
import static torritec.com.easestock.account.Ui.text;
import static torritec.com.easestock.account.Ui.toast;
import static torritec.com.easestock.account.Ui.type;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.server.StandInServer;
import torritec.com.easestock.AppRunner;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.InviteActivity;
import torritec.com.easestock.ui.activity.MyScoreActivity;
import torritec.com.easestock.ui.activity.ScoreRecordListActivity;
import torritec.com.easestock.ui.activity.SetInviteCodeActivity;
import torritec.com.easestock.ui.activity.TaskInviteActivity;

/** Gold coins, tasks and invite codes; both members of an invitation get their coins. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class ScoreTest {
    /**
     * Gathers every text under the activity's decor view through AppRunner.texts, so list rows can
     * be searched without ids.
     */
    static List<String> shown(Activity a) {
        return AppRunner.texts(a.getWindow().getDecorView());
    }

    @Test
    public void anInviteCodePaysBothMembersAndAWrongOneIsRefused() throws Exception {
        StandInServer server = AppRunner.server();
        String inviter = Ui.member(server, "13500000001", "secret-1");
        String invitee = Ui.member(server, "13500000002", "secret-2");
        Ui.login(inviter, "secret-1");
        InviteActivity invite = AppRunner.launch(InviteActivity.class, new Intent());
        AppRunner.settle(1200);
        // The invite code is only shown after InviteActivity's request settles.
        String code = text(invite, R.id.invite_value);
        assertFalse(code.isEmpty());

        // Clearing the session through the DAO lets Ui.login switch to the other member without
        // using the settings screen.
        MyAppContext.instance.getAppComponent().getUserSessionDao().logout();
        Ui.login(invitee, "secret-2");
        SetInviteCodeActivity set = AppRunner.launch(SetInviteCodeActivity.class, new Intent());
        type(set, R.id.invite_code, "NOSUCH");
        tap(set, R.id.submit_invite);
        // A code the server doesn't know must be refused and leave the screen open for another
        // try.
        assertEquals("邀请码不存在", toast());
        assertFalse(set.isFinishing());
        type(set, R.id.invite_code, code);
        tap(set, R.id.submit_invite);
        assertEquals(set.getString(R.string.invite_succ_msg), toast());
        assertTrue(set.isFinishing());

        // The extra recordType 1 opens the record list that the next assertions search.
        ScoreRecordListActivity records = AppRunner.launch(ScoreRecordListActivity.class,
                new Intent().putExtra("recordType", 1));
        AppRunner.settle(1200);
        // Passing shown(records).toString() as the message prints every visible text when the
        // check fails.
        assertTrue(shown(records).toString(), shown(records).contains("填写邀请码"));
        assertTrue(shown(records).contains("+20"));
        assertFalse(shown(records).contains("Title2"));

        MyAppContext.instance.getAppComponent().getUserSessionDao().logout();
        Ui.login(inviter, "secret-1");
        TaskInviteActivity tasks = AppRunner.launch(TaskInviteActivity.class, new Intent());
        AppRunner.settle(1200);
        // The inviter's task list must name the invitee by their default nickname and show the
        // code that was used.
        assertTrue(shown(tasks).toString(), shown(tasks).contains("用户" + server.memberIdOf(invitee)));
        assertTrue(shown(tasks).contains(code));
        // The inviter's balance is read from the store, not the screen, so it reflects what the
        // server credited.
        assertEquals(55, server.store.find("members", "mobile", inviter).getIntValue("score"));
    }

    @Test
    public void myScoreShowsTheBalanceAndTheTasksDone() throws Exception {
        StandInServer server = AppRunner.server();
        String mobile = Ui.member(server, "13500000003", "secret-3");
        Ui.login(mobile, "secret-3");
        MyScoreActivity score = AppRunner.launch(MyScoreActivity.class, new Intent());
        AppRunner.settle(1500);
        // Ui.member created this member with score 0; the test expects 5 to be shown after the
        // login.
        assertEquals("5", text(score, R.id.score_value));
        assertEquals("新手任务(0/4)", text(score, R.id.beginner_task_tx));
        assertEquals("推荐投资机会", text(score, R.id.add_invest_tx));
        assertEquals("+50", text(score, R.id.invite_value));
        assertFalse(shown(score).toString(), shown(score).contains("Score big") || shown(score).contains("Score small"));

        // The expense row opens ScoreRecordListActivity, whose title must read as the expense
        // list.
        tap(score, R.id.outcome_ll);
        Activity expense = Ui.next(ScoreRecordListActivity.class);
        AppRunner.settle(1200);
        assertTrue(expense instanceof ScoreRecordListActivity);
        assertEquals("金币支出", text(expense, R.id.text_title));
    }
}
