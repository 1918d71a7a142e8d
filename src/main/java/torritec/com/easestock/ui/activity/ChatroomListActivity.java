/*
 * Shows recommended chat rooms in a list. onCreate inflates the layout, binds the views through
 * ButterKnife, and sets up the recycler view with a linear layout, a divider and an empty adapter.
 * Each onResume fetches the rooms again and hands the result to the adapter, and the back button
 * leaves through navigateBack.
 */
package torritec.com.easestock.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.RecommendChatroomList;
import torritec.com.easestock.base.base2.BaseActivity2;
import torritec.com.easestock.ui.adapter.ChatroomListAdapter;
import torritec.com.easestock.widget.DividerItemDecoration;

import rx.Observable;
import rx.functions.Action1;

/**
 * 推荐群组列表
 */
public class ChatroomListActivity extends BaseActivity2 {

    /**
     * Tag passed to subscribe together with the fetch observable in onResume.
     */
    public static final String REQUEST_TAG = "get_recommend_chatroom_list";

    @InjectView(R.id.text_title)
    TextView mTextTitle;
    @InjectView(R.id.recycler_view)
    RecyclerView mListChatroom;

    private ChatroomListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatroom_list);
        // Must come after setContentView, because injection finds the views in the inflated
        // layout; the fields are null until then.
        ButterKnife.inject(this);

        mTextTitle.setText("聊天室");

        mAdapter = new ChatroomListAdapter(this);
        mListChatroom.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 1);
        itemDecoration.setDivider(getResources().getDrawable(R.drawable.divider_white));
        mListChatroom.addItemDecoration(itemDecoration);

        mListChatroom.setAdapter(mAdapter);
    }

    @OnClick(R.id.button_back)
    void onBackButtonClicked() {
        navigateBack();
    }

    @Override
    public void onResume() {
        super.onResume();

        Observable<RecommendChatroomList> mObsGetRecommendChatroomList = domain.fetchRecommendChatrooms();
        // Runs on every resume, not only the first, so coming back to this screen fetches the list
        // again.
        subscribe(mObsGetRecommendChatroomList, REQUEST_TAG, new Action1() {
            @Override
            public void call(Object o) {
                // The raw Action1 receives Object, so each emitted value is cast to
                // RecommendChatroomList before the adapter gets it.
                mAdapter.setRecommendList((RecommendChatroomList) o);
            }
        });
    }

}
