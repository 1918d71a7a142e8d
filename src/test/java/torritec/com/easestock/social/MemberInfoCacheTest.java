/*
 * Calls ProcessedDomain.getMemberInfos directly, first for two members and then for one seen
 * member and one new member. Between the two calls, the seen member's nickname is changed in the
 * server store, so an unchanged name in the second result shows it came from the cache. The test
 * waits for the app's components to exist before it takes the domain from them.
 */
package torritec.com.easestock.social;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import torritec.com.easestock.AppRunner;
import torritec.com.easestock.domain.ProcessedDomain;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.model.dto.MemberInfo;

/** Version B's member lookup (names and avatars in its lists) keeps each member a day: a later lookup asks only for the others. */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoCacheTest {
    /**
     * Writes each member as "id=nickname;" in list order, so one string comparison checks both the
     * content and the order.
     */
    private static String names(List<MemberInfo> members) {
        StringBuilder out = new StringBuilder();
        for (MemberInfo member : members) {
            out.append(member.memberId).append('=').append(member.nickname).append(';');
        }
        return out.toString();
    }

    @Test
    public void aSeenMemberComesFromTheCacheAndOnlyTheNewOneFromTheServer() throws Exception {
        AppRunner.server();
        // Waits up to 100 × 50 ms for the app to build its components. Without them the domain
        // cannot be reached.
        for (int i = 0; i < 100 && EStockApp.getInstance().getComponents() == null; i++) {
            AppRunner.settle(50);
        }
        ProcessedDomain domain = EStockApp.getInstance().getComponents().getProcessedDomain();

        // toBlocking().single() waits for the one list that the lookup emits, and fails if the
        // lookup emits none or more than one.
        List<MemberInfo> first = domain.getMemberInfos(new ArrayList<>(Arrays.asList(10001L, 10002L))).toBlocking().single();
        assertEquals("10001=价值投资者;10002=用户10002;", names(first));

        // The rename happens on the server only. The second lookup still returns "价值投资者" for
        // 10001, while 10031 is fetched new.
        AppRunner.server().store.find("members", "memberId", 10001).put("nickname", "改了名");
        List<MemberInfo> second = domain.getMemberInfos(new ArrayList<>(Arrays.asList(10001L, 10031L))).toBlocking().single();
        assertEquals("10001=价值投资者;10031=老王看盘;", names(second));
    }
}
