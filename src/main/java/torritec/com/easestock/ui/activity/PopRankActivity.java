/*
 * Fetches the room's data by POST with the base parameters plus chatroomId, then builds a ranked
 * text list of the vote options in the callback. Nothing is shown until the answer arrives; on
 * failure only a toast appears and the generic rank title stays.
 */
package torritec.com.easestock.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import torritec.com.easestock.API.ChatRoomAPI;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ChatRoomVO;
import torritec.com.easestock.VO.VoteVO;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.ActivityUtil;

/**
 * The vote of a chat room (extra chatroomId) with its options ranked by votes, most first.
 */
public class PopRankActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_rank);
        findViewById(R.id.button_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.text_title)).setText(R.string.chatroom_rank);
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("chatroomId", getIntent().getStringExtra("chatroomId"));
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.service.example/chatroom/chatroomInfo",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The answer can arrive after the screen has been closed, so the views are
                        // only touched while the activity is alive.
                        if (ActivityUtil.isActivityAlive(PopRankActivity.this)) {
                            showRank(ChatRoomAPI.getAPIResult(responseInfo.result));
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        ActivityUtil.showToast(PopRankActivity.this, R.string.no_web_try_later);
                    }
                });
    }

    private void showRank(ChatRoomVO chatroom) {
        // Without a vote the generic title set in onCreate stays and the list remains empty.
        if (chatroom.getVoteInfo() == null) {
            return;
        }
        ((TextView) findViewById(R.id.text_title)).setText(chatroom.getVoteInfo().getTitle());
        // Sorting a copy leaves the order of the list held by the chat room object unchanged.
        List<VoteVO> options = new ArrayList<VoteVO>(chatroom.getVoteInfo().getVoteOptions());
        Collections.sort(options, new Comparator<VoteVO>() {
            @Override
            public int compare(VoteVO a, VoteVO b) {
                // Larger counts come first: comparing an option with 3 votes against one with 7
                // gives 4, so the 7 goes ahead. Collections.sort is stable, so tied options keep
                // the server's order.
                return b.getCount() - a.getCount();
            }
        });
        LinearLayout list = (LinearLayout) findViewById(R.id.rank_list);
        // Clears earlier rows so a second call does not append duplicates.
        list.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            TextView row = new TextView(this);
            // Ranks are 1-based: the top option with 7 votes reads "1. ", its text, two spaces and
            // 7.
            row.setText((i + 1) + ". " + options.get(i).getText() + "  " + options.get(i).getCount());
            list.addView(row);
        }
    }
}
