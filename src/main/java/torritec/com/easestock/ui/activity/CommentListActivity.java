/*
 * Shows one topic's comments in a list, with a bottom input bar for posting text or emoji comments
 * and a way to like a comment. Loading starts in onStart, on pull-to-refresh and on scrolling near
 * the end. requestComments sets pageSize and connects through connectDomain to fetchComments.
 * topicDetailListener receives the result, moves to the UI thread, stores or merges it into
 * topicDetail and calls updateCommentList. Sends go through connectAndSend to sendComment, with
 * isInputFresh allowing one send at a time. The shared domainExceptionListener clears both
 * in-flight flags on any server error. The keyboard listener resizes the top content and scrolls
 * so the item at targetPosition stays just above the keyboard.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.base.DomainConnectHelper;
import torritec.com.easestock.base.DomainErrorListener;
import torritec.com.easestock.base.Logger;
import torritec.com.easestock.init.EStockApp;
import torritec.com.easestock.model.TopicDetailInfo;
import torritec.com.easestock.service.aidl.IAddComment;
import torritec.com.easestock.service.aidl.IDomainExceptionListener;
import torritec.com.easestock.service.aidl.ITopicDetailListener;
import torritec.com.easestock.service.aidl.IVoteObjectWithOwnerListener;
import torritec.com.easestock.ui.adapter.CommentListAdapter;
import torritec.com.easestock.ui.adapter.EmojiAdapter;
import torritec.com.easestock.ui.adapter.EmojiViewTopicPagerAdapter;
import torritec.com.easestock.utils.ActivityUtils;
import torritec.com.easestock.utils.FileUtils;
import torritec.com.easestock.utils.StringUtil;
import torritec.com.easestock.utils.ViewUtils;
import torritec.com.easestock.widget.KeyboardAwareLinearLayout;
import torritec.com.easestock.widget.MySwipeRefreshLoadLayout;

public class CommentListActivity extends BaseActivity {
    LinearLayoutManager layoutManager;
    /**
     * Last topic detail received from the service. It stays null until the first load finishes;
     * onBackPressed checks for that, and the load-more merge and vote success both write into it.
     */
    TopicDetailInfo topicDetail;
    CommentListAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_swipe)
    MySwipeRefreshLoadLayout mRecyclerSwipe;
    @BindView(R.id.content_top_ll)
    LinearLayout mTopContentLl;
    @BindView(R.id.keyBoard_ll)
    KeyboardAwareLinearLayout ll_main;
    @BindView(R.id.input)
    public EditText input;
    @BindView(R.id.sendText)
    TextView tv_send;

    @BindView(R.id.button_to_user_activity)
    ImageButton btm_user;
    @BindView(R.id.text_title)
    TextView tv_title;
    @BindView(R.id.button_back)
    ImageButton btm_back;
    @BindView(R.id.button_search)
    ImageButton buttonSearch;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.title_bar)
    Toolbar titleBar;

    @BindView(R.id.notice_to_login)
    LinearLayout ll_noticeToLogin;

    @BindView(R.id.add)
    ImageButton add;
    @BindView(R.id.emoji)
    ImageButton emoji;
    @BindView(R.id.add_more)
    LinearLayout ll_addMore;
    @BindView(R.id.emojiGrid_ll)
    FrameLayout fl_emojiGridLl;
    @BindView(R.id.emojiGrid)
    ViewPager vp_emojiGrid;
    @BindView(R.id.dot_ll)
    LinearLayout ll_dot;

    @BindView(R.id.add_stock)
    LinearLayout ll_addStock;
    @BindView(R.id.add_theme)
    LinearLayout ll_addTheme;
    @BindView(R.id.add_combination)
    LinearLayout ll_addCombination;

    @BindView(R.id.no_content)
    TextView tv_noContent;
    @BindView(R.id.input_ll)
    LinearLayout ll_input;

    /**
     * Last height reported by ll_main's keyboard listener, used by scrollToTarget, resetTopContent
     * and onEmojiClick.
     */
    int keyboardHeight = 0;
    private int headerHeight = 0;
    /**
     * Adapter position that should stay visible above the keyboard; set through focusInputDelayed
     * and showInputAt.
     */
    int targetPosition = 0;
    boolean isLoadingMore = false;
    /**
     * selectedEmoji starts as null. topicId starts empty and is replaced from the "topicId" extra,
     * then parsed with Long.parseLong on every fetch and send.
     */
    private String selectedEmoji, topicId = new String();
    boolean isKeyboardShown = false;
    /**
     * Type sent with a comment. Text is 0, or 8 when commentId is non-blank; emoji is 13, or 15
     * when commentId is non-blank.
     */
    public int commentType = 0;
    /**
     * When non-blank, every send path switches to the reply types and sendComment adds it, as a
     * long, to the extra JSON.
     */
    public String commentId;
    public String content = "";
    boolean isInputFresh = true;  //防止重复发送，发送成功后复位
    /**
     * Every fetch asks for page 1 with this size. A refresh resets it to 20 and each load-more
     * adds 20 (20, 40, 60...), so a longer list is re-fetched whole rather than appended.
     */
    private int pageSize = 20;

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list_layout);
        ButterKnife.bind(this);

        // Views, listeners and the emoji grid are set up only when the intent carries extras.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            topicId = bundle.getString("topicId");
            initViews();
            initListeners();
            initEmojiGrid();
        }
    }

    private void initViews() {
        btm_back.setVisibility(View.VISIBLE);
        btm_user.setVisibility(View.GONE);
        tv_title.setText("评论");

        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new CommentListAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        btm_back.setOnClickListener(view -> onBackClick(view));
        input.setOnKeyListener(new MyOnKeyListener());
        input.addTextChangedListener(new MyTextWatch());
        mRecyclerSwipe.setOnRefreshListener(this::onRefresh);
        tv_send.setOnClickListener(view -> prepareSend(view));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads more once the layoutManager.findLastVisibleItemPosition() value is within five items of the
                // adapter's end, only while scrolling down (dy > 0). isLoadingMore blocks repeat
                // requests until onTopicLoaded or a server error clears it.
                if ((layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 5) && dy > 0 &&  //手动触发loadMore
                        !isLoadingMore) {
                    isLoadingMore = true;
                    requestComments(false);
                }
            }
        });
        ll_noticeToLogin.setOnClickListener(view -> onUserClick(view));
        mRecyclerView.setOnTouchListener(new MyOnTouchListener());

        // isKeyboardShown is set on every height report, but panels and scrolling are adjusted
        // only when isInput is true.
        ll_main.setInputListener(new KeyboardAwareLinearLayout.OnInputChangeListener() {
            @Override
            public void onKeyboardHeightChanged(boolean isInput, int h) {
                isKeyboardShown = true;
                keyboardHeight = h;
                if (isInput) {
                    hideAddMore();
                    hideEmojiGrid();
                    // The target must lie between the first and last visible positions, so it is
                    // laid out and scrollToTarget can find its view.
                    if (layoutManager.findLastVisibleItemPosition() >= targetPosition && layoutManager.findFirstVisibleItemPosition() <= targetPosition) {
                        resetTopContent();
                        scrollToTarget();
                    }
                }
            }

            @Override
            public void onKeyboardStateChanged(boolean isInput) {
                // A state change with isInput true clears isKeyboardShown and gives the top
                // content back its full MATCH_PARENT height.
                if (isInput) {
                    isKeyboardShown = false;
                    LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    topParams.gravity = Gravity.TOP;
                    mTopContentLl.setLayoutParams(topParams);
                }
            }

        });

        add.setOnClickListener(view -> onUnsupportedClick(view));
        emoji.setOnClickListener(view -> onEmojiClick(view));
    }

    final void onRefresh() {
        requestComments(true);
    }

    /**
     * Same send logic as the Enter key in MyOnKeyListener. content is captured here because
     * sendComment reads the field later, once connectDomain calls back.
     */
    private void prepareSend(View view) {
        if (!StringUtil.isBlank(commentId)) {
            commentType = 8;
        } else {
            commentType = 0; //评论
        }
        content = input.getText().toString();
        // isInputFresh allows one send at a time. It is set back to true after a successful
        // send, a blank message rejected or a server error.
        if (isInputFresh) {
            connectAndSend(false);
            isInputFresh = false;
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onUserClick(View view) {
        Intent intent = new Intent(this, UserActivity.class);
        startActivityForResult(intent, 1);
    }

    private static void onUnsupportedClick(View view) {
        ActivityUtils.showAppToast("此版本暂不支持");
    }

    /**
     * Opens the emoji panel at a fixed 200dp. If the keyboard was up, the list first scrolls by
     * the keyboard height minus the panel height, so content keeps its place. For example, an
     * 800px keyboard and a 600px panel give a 200px scroll.
     */
    private void onEmojiClick(View view) {
        if (isKeyboardShown) mRecyclerView.scrollBy(0, keyboardHeight - ViewUtils.dpToPx(200f));
        ActivityUtils.hideSoftInput(this);
        hideAddMore();
        ViewGroup.LayoutParams layoutParams = fl_emojiGridLl.getLayoutParams();
        layoutParams.height = ViewUtils.dpToPx(200f);
        fl_emojiGridLl.setLayoutParams(layoutParams);
        input.clearFocus();
    }

    /**
     * Panels are hidden by setting their height to 0 rather than by visibility; onEmojiClick shows
     * the emoji panel by setting its height again.
     */
    public void hideAddMore() {
        ViewGroup.LayoutParams layoutParams = ll_addMore.getLayoutParams();
        layoutParams.height = 0;
        ll_addMore.setLayoutParams(layoutParams);
    }

    public void hideEmojiGrid() {
        ViewGroup.LayoutParams layoutParams = fl_emojiGridLl.getLayoutParams();
        layoutParams.height = 0;
        fl_emojiGridLl.setLayoutParams(layoutParams);
    }

    /**
     * Distance is screenHeight minus headerHeight (0 in this code), keyboardHeight and the item's
     * bottom. With screen 1920, keyboard 800 and item bottom 1500, the value is -380. The list
     * then scrolls 380px so the item's bottom lands at 1120, the keyboard's top edge.
     */
    final void scrollToTarget() {
        if (mRecyclerView != null) {
            View itemView = mRecyclerView.getLayoutManager().findViewByPosition(targetPosition);
            int targetToScrollHeight = screenHeight - headerHeight - keyboardHeight - itemView.getBottom();
            mRecyclerView.smoothScrollBy(0, -targetToScrollHeight);
        }
    }

    /**
     * Fixes the top content to the space left above the keyboard, anchored to the top.
     * onKeyboardStateChanged later restores it to MATCH_PARENT.
     */
    final void resetTopContent() {
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - keyboardHeight);
        topParams.gravity = Gravity.TOP;
        mTopContentLl.setLayoutParams(topParams);
    }

    /**
     * Emoji names come from brief.txt in the app files directory. Each map entry gives a code, a
     * shown name with the code's first and last characters cut off (a key like "[ab]" shows "ab"),
     * and a file name, kept in three parallel lists.
     */
    private void initEmojiGrid() {
        List<String> list = FileUtils.readLines(EStockApp.instance.getFilesDirPath() + "brief.txt");  //本地表情包列表
        List<Map<String, String>> emojiList = FileUtils.readEmojiMaps(EStockApp.instance.getFilesDirPath(), list);  //本地表情与代码对应
        List<String> codeNo = new ArrayList<>();  //[xx,oo,ww,...]
        List<String> showNo = new ArrayList<>();  //[微笑,大笑,哭泣,...]
        List<String> fileName = new ArrayList<>();
        for (Map<String, String> m : emojiList) for (Map.Entry<String, String> entry : m.entrySet()) {
            codeNo.add(entry.getKey());
            showNo.add(entry.getKey().substring(1, entry.getKey().length() - 1));
            fileName.add(entry.getValue());
        }
        // size counts the maps returned, not their entries, and pages hold eight each. For
        // example, 17 maps give ceil(17 / 8.0) = 3 pages.
        int size = emojiList.size(), screens = (int) Math.ceil(size / 8.0);  //表情页数

        ArrayList<GridView> views = new ArrayList<>();  //每页8个表情，4列
        for (int i = 0; i < screens; i++) {
            GridView view = new GridView(this);
            // Every grid gets the full name and file arrays plus its page index. The page index is
            // also stored as the view tag so a click can be mapped back into codeNo.
            EmojiAdapter gridAdapter = new EmojiAdapter(showNo.toArray(new String[0]), fileName.toArray(new String[0]), this, i);
            view.setTag(i);
            view.setOnItemClickListener((adapterView, itemView, position, id) ->
                    onEmojiItemClick(codeNo, adapterView, itemView, position, id));
            view.setAdapter(gridAdapter);
            view.setNumColumns(4);
            view.setVerticalSpacing(ViewUtils.dpToPx(7f));
            views.add(view);
        }
        EmojiViewTopicPagerAdapter pagerAdapter = new EmojiViewTopicPagerAdapter(this, views);
        vp_emojiGrid.setAdapter(pagerAdapter);
        vp_emojiGrid.setOnPageChangeListener(pagerAdapter);
        showIndicators(0, views.size());  //显示活动展示点的群组
    }

    /**
     * The global emoji index is page tag × 8 + position, so page 2, position 3 picks codeNo[19].
     * The code itself becomes content, and the send is guarded by isInputFresh like text sends.
     */
    private void onEmojiItemClick(List codeNo, AdapterView adapterView, View itemView, int position, long id) {
        selectedEmoji = (String) codeNo.get((int) adapterView.getTag() * 8 + position);
        if (!StringUtil.isBlank(selectedEmoji)) {
            if (!StringUtil.isBlank(commentId)) {
                commentType = 15;
            } else {
                commentType = 13; //评论表情
            }
            content = selectedEmoji;
            if (isInputFresh) {
                connectAndSend(true);
                isInputFresh = false;
            }
        }
    }

    /**
     * Connects to the domain service and hands the helper to sendComment. Type and content are
     * already stored in fields by the caller.
     */
    private void connectAndSend(boolean isEmoji) {
        connectDomain(this::sendComment);
    }

    /**
     * A blank content shows a toast and reopens the send guard. Otherwise extra JSON is built:
     * emoji types carry content, and replies carry commentId. For example, an emoji reply yields
     * {"content":…,"commentId":42}.
     */
    private void sendComment(DomainConnectHelper helper) {
        if (StringUtil.isBlank(content)) {
            ActivityUtils.showToastTextAtTop(this, "不能发送空信息");
            isInputFresh = true;
        } else {
            Map<String, Object> atLSel = new HashMap<>();  //评论附加信息的json串
            if (commentType == 13 || commentType == 15) atLSel.put("content", content);
            if (!StringUtil.isBlank(commentId)) atLSel.put("commentId", Long.parseLong(commentId));
            String offerStr = JSON.toJSONString(atLSel);
            try {
                helper.getDomain().addComment(getRequestId(), domainExceptionListener, new IAddComment.Stub() {
                    @Override
                    public void onAddCommentSuccess() throws RemoteException {
                        // The binder callback runs off the UI thread, so view work is posted to
                        // it.
                        CommentListActivity.this.runOnUiThread(this::onSendSuccess);
                    }

                    void onSendSuccess() {
                        Logger.debug("评论 发送 成功");
                        // Clears the input, reloads from page size 20 so the new comment appears,
                        // then reopens the send guard.
                        input.getText().clear();
                        requestComments(true);
                        isInputFresh = true;
                    }
                }, Long.parseLong(topicId), content, commentType, offerStr);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    //显示活动展示点的群组
    public void showIndicators(int position, int count) {  //count为需要创建的展示点个数，一般由待显示的列表长度
        ImageView[] indicators = new ImageView[count];
        LinearLayout dotLayout = (LinearLayout) findViewById(R.id.dot_ll);
        //移除原有的点
        int dotCount = dotLayout.getChildCount();
        if (dotCount > 0) {
            while (dotCount > 0) {
                dotLayout.removeViewAt(dotCount - 1);
                dotCount--;
            }
        }
        for (int i = 0; i < count; i++) {
            indicators[i] = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, ViewUtils.dpToPx(5f), 0);  //单位是px
            dotLayout.addView(indicators[i], params);
        }
        int selItem = position % 3;  //染色
        for (ImageView iv : indicators) iv.setImageResource(R.drawable.banner_indicator);
        indicators[selItem].setImageResource(R.drawable.banner_indicator_focused);
    }

    /**
     * Restores the default hint only when the field is empty, so a hint set by setInputHint is
     * undone when the list is touched.
     */
    private void resetHint() {
        if (StringUtil.isBlank(input.getText().toString())) input.setHint("说说你的看法吧...");
    }

    /**
     * Also moves the cursor to the end of any text already typed.
     */
    public void setInputHint(String sth) {
        input.setHint(sth);
        input.setSelection(input.getText().length());
    }

    /**
     * After 500ms, camera becomes targetPosition and the keyboard opens. The keyboard listener
     * then scrolls that item above the keyboard.
     */
    public void focusInputDelayed(View view, int camera) {
        Handler mHandler = new Handler();
        mHandler.postDelayed(() -> showInputAt(camera), 500);
    }

    private void showInputAt(int camera) {
        // Turns off stack-from-end before the keyboard resize, so the layout anchors from the top
        // while scrolling to the target.
        layoutManager.setStackFromEnd(false);
        targetPosition = camera;
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, 0);
    }

    /**
     * Reloads from the first 20 each time the activity becomes visible, including after returning
     * from UserActivity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        requestComments(true);
    }

    private void requestComments(boolean isRefresh) {
        if (isRefresh) pageSize = 20;
        else pageSize += 20;
        connectDomain(this::fetchComments);
    }

    /**
     * Requests the topic detail with the current pageSize. The result arrives on
     * topicDetailListener and failures arrive on domainExceptionListener.
     */
    private void fetchComments(DomainConnectHelper helper) {
        int uType = getRequestId();
        try {
            helper.getDomain().getTopicDetail(uType, domainExceptionListener, topicDetailListener,
                    Long.parseLong(topicId), 1, pageSize, false, 1, false);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private ITopicDetailListener topicDetailListener = new ITopicDetailListener.Stub() {
        @Override
        public void onTopicDetail(TopicDetailInfo detail) throws RemoteException {
            CommentListActivity.this.runOnUiThread(() -> onTopicLoaded(detail));
        }

        void onTopicLoaded(TopicDetailInfo detail) {
            Logger.debug("评论 页信息获取成功");
            if (mRecyclerSwipe.isRefreshing()) mRecyclerSwipe.setRefreshing(false);
            // For load-more, only the comment and member lists are replaced, and only when
            // non-empty; other fields such as commentTotal keep their earlier values. A refresh
            // replaces the whole object.
            if (isLoadingMore) {
                isLoadingMore = false;
                if (detail.commentList != null && detail.commentList.size() > 0)
                    topicDetail.commentList = detail.commentList;
                if (detail.memberInfoList != null && detail.memberInfoList.size() > 0)
                    topicDetail.memberInfoList = detail.memberInfoList;
            } else {
                topicDetail = detail;
            }
            updateCommentList();
        }
    };

    /**
     * A total of 0 shows the placeholder and leaves the adapter's data as it was. Otherwise the
     * title shows the count, e.g. "评论(12)", and the three lists are handed to the adapter as one
     * map.
     */
    final void updateCommentList() {
        if (topicDetail.commentTotal == 0) {
            tv_noContent.setVisibility(View.VISIBLE);
        } else {
            tv_noContent.setVisibility(View.GONE);
            tv_title.setText("评论(" + topicDetail.commentTotal + ")");

            Map<String, Object> src = new HashMap<>();
            src.put("commentList", topicDetail.commentList);
            src.put("memberInfoList", topicDetail.memberInfoList);
            src.put("expertInfoList", topicDetail.expertInfoList);
            adapter.setData(src);
        }
        // The login notice is hidden when appContext.shouldUseAppNotifications() returns true, and
        // shown otherwise.
        if (appContext.shouldUseAppNotifications()) {
            ll_noticeToLogin.setVisibility(View.GONE);
        } else {
            ll_noticeToLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by fetch, send and vote. Both in-flight flags are cleared on the UI thread, so a
     * failed request does not block later sends or loads, then DomainErrorListener's own handling
     * runs.
     */
    private IDomainExceptionListener domainExceptionListener = new DomainErrorListener(this) {
        @Override
        public void onDomainException(int errno, String message) throws RemoteException {
            CommentListActivity.this.runOnUiThread(() -> {
                logError(errno, message);
                isInputFresh = true;
                isLoadingMore = false;
            });
            super.onDomainException(errno, message);
        }

        void logError(int errno, String message) {
            Logger.debug("评论 页信息获取失败(%d)：%s", errno, message);
        }
    };

    /**
     * haveVote selects type 10002, otherwise 10001. memberID must be a decimal integer or
     * Integer.parseInt throws before any connection is made.
     */
    public void voteComment(int position, String commentID, String memberID, boolean haveVote) {
        int type, authorID;
        if (haveVote) type = 10002;
        else type = 10001;
        authorID = Integer.parseInt(memberID);
        connectDomain(helper -> sendVote(position, commentID, type, authorID, helper));
    }

    /**
     * Votes on object type 3. On success the entry at position is marked voted and its voteSum is
     * raised by one locally, then the lists are pushed to the adapter without a refetch.
     */
    private void sendVote(int position, String commentID, int type, int authorID, DomainConnectHelper helper) {
        try {
            helper.getDomain().voteObjectWithOwner(getRequestId(), domainExceptionListener, new IVoteObjectWithOwnerListener.Stub() {
                @Override
                public void onVoteSuccess() throws RemoteException {
                    CommentListActivity.this.runOnUiThread(() -> onVoteSuccess(position));
                }

                private void onVoteSuccess(int position) {
                    Logger.debug("点赞成功");
                    topicDetail.commentList.get(position).haveVote = 1;
                    topicDetail.commentList.get(position).voteSum++;
                    Map<String, Object> src = new HashMap<>();
                    src.put("commentList", topicDetail.commentList);
                    src.put("memberInfoList", topicDetail.memberInfoList);
                    src.put("expertInfoList", topicDetail.expertInfoList);
                    adapter.setData(src);
                }
            }, 3, Long.parseLong(commentID), type, authorID);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the send button only while the input holds non-blank text, and the add button
     * otherwise.
     */
    private class MyTextWatch implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (StringUtil.isBlank(input.getText().toString())) {
                add.setVisibility(View.VISIBLE);
                tv_send.setVisibility(View.GONE);
            } else {
                tv_send.setVisibility(View.VISIBLE);
                add.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Enter sends like the send button. onKey sees both the down and up events of the key, and
     * isInputFresh turns the second into a no-op while the first send is pending. Returning false
     * lets the EditText still handle the key.
     */
    public final class MyOnKeyListener implements View.OnKeyListener {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (!StringUtil.isBlank(commentId)) {
                    commentType = 8; //回复某人
                } else {
                    commentType = 0; //评论
                }
                content = input.getText().toString();
                if (isInputFresh) {
                    connectAndSend(false);
                    isInputFresh = false;
                }
            }
            return false;
        }
    }

    /**
     * Any touch-down or drag on the list closes the keyboard and both panels and restores the
     * default hint. Returning false lets the list still scroll.
     */
    public final class MyOnTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if ((event.getAction() == MotionEvent.ACTION_DOWN) || (event.getAction() == MotionEvent.ACTION_MOVE)) {
                ActivityUtils.hideSoftInput(CommentListActivity.this);
                resetHint();
                hideEmojiGrid();
                hideAddMore();
                input.clearFocus();
            }
            return false;
        }
    }

    /**
     * Returns the comment total to the caller under "total" with result code 24, or 0 if nothing
     * ever loaded, and closes the keyboard first if it is shown.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("total", topicDetail != null ? topicDetail.commentTotal : 0);
        intent.putExtras(bundle);
        CommentListActivity.this.setResult(24, intent);
        if (isKeyboardShown) ActivityUtils.hideSoftInput(CommentListActivity.this);
        super.onBackPressed();
    }
}
