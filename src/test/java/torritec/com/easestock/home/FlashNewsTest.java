package torritec.com.easestock.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static torritec.com.easestock.home.Screens.open;
import static torritec.com.easestock.home.Screens.row;
import static torritec.com.easestock.home.Screens.started;
import static torritec.com.easestock.home.Screens.startedClass;
import static torritec.com.easestock.home.Screens.tap;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import torritec.com.easestock.AppRunner;
import torritec.com.easestock.R;
import torritec.com.easestock.ShadowRxPlatformDependent;
import torritec.com.easestock.ui.activity.FlashNewActivity;
import torritec.com.easestock.ui.activity.TopicDetailActivity;

/** The 7x24 flash news list, newest first, each opening its topic. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRxPlatformDependent.class, instrumentedPackages = "rx.internal.util")
public class FlashNewsTest {
    @Test
    public void flashNewsListNewestFirstAndOpensTheTopic() throws Exception {
        FlashNewActivity screen = open(FlashNewActivity.class, new Intent());
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        // The header shows the newest item's day (10 minutes old, so yesterday just after midnight).
        String newest = "";
        // Picks the latest createTime by plain string comparison. This gives time order only if
        // every createTime uses the same fixed-width, date-first format, whose first 10 characters
        // are the day shown in the header.
        for (JSONObject item : AppRunner.server().store.rows("flashNews")) {
            newest = item.getString("createTime").compareTo(newest) > 0 ? item.getString("createTime") : newest;
        }
        assertEquals(newest.substring(0, 10),
                ((TextView) screen.findViewById(R.id.id_flash_new_time)).getText().toString());
        assertTrue(AppRunner.texts(row(list, 0)).contains("【央行开展逆回购操作】央行今日开展1000亿元7天期逆回购操作，中标利率持平。"));

        // The second row opens topic 9202. Opening that topic screen must not raise an error
        // toast.
        tap(row(list, 1));
        Intent topic = started();
        assertEquals(".ui.activity.TopicDetailActivity", startedClass(topic));
        assertEquals("9202", topic.getStringExtra("topicId"));
        Screens.open(TopicDetailActivity.class, topic);
        assertEquals(null, Screens.toast());

        // The refresh button reloads page 1: still the same three items.
        tap(screen.findViewById(R.id.button_title_bar_right_image));
        AppRunner.settle(800);
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
