/*
 * Screen for writing a comment on a topic, or a reply to a comment when a commentId extra is
 * present. onCreate reads topicId, commentId and commentContent from the intent, then sets the
 * title and the quoted reply and attaches the length watcher. Sending goes through postComment,
 * guarded by isSending, and the callbacks may log in again and retry. The three insert rows open
 * SearchActivity, and onActivityResult appends the chosen stock, combination or theme to the text
 * as a $...$ token.
 */
package torritec.com.easestock.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.PreferencesCookieStore;
import com.rockerhieu.emojicon.EmojiconEditText;

import java.util.HashMap;
import java.util.Map;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.VO.StockDetailVO;
import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.TextViewFixTouchConsume;

/**
 * 发表评论页面
 */
public class AddCommentActivity extends BaseActivity {
    /**
     * Application instance that loginWithMobile uses to back its persistent cookie store.
     */
    private MyAppContext appContext = MyAppContext.instance;
    /**
     * Set to this in the constructor. The callbacks use it for toasts, liveness checks and
     * setResult.
     */
    Activity activity;
    @InjectView(R.id.cancel)
    LinearLayout mCancel;
    @InjectView(R.id.title)
    TextView mTitle;
    @InjectView(R.id.send)
    LinearLayout mSend;
    @InjectView(R.id.inputText)
    EmojiconEditText mInputText;
    @InjectView(R.id.count_text)
    TextView mCountText;
    @InjectView(R.id.add_stock)
    LinearLayout mAddStock;
    @InjectView(R.id.add_combination)
    LinearLayout mAddCombination;
    @InjectView(R.id.add_theme)
    LinearLayout mAddTheme;
    @InjectView(R.id.reply)
    TextViewFixTouchConsume mReply;

    private String topicId = "";
    /**
     * An empty commentId means a top-level comment; a non-empty one makes this a reply, both in
     * the title shown and in the request body.
     */
    private String commentId = "";
    private String inputContent = "";
    private CharSequence commentContent = "";
    /**
     * Send guard: 0 while a post is in flight and 1 otherwise. sendComment sets it to 0, and the
     * post callback sets it back to 1 on success or failure.
     */
    int isSending = 1;

    public AddCommentActivity() {
        activity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);
        ButterKnife.inject(this);
        // Without extras the watcher is never attached, so neither the counter nor the
        // 250-character limit applies.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            topicId = bundle.getString("topicId");
            commentId = bundle.getString("commentId");
            commentContent = bundle.getCharSequence("commentContent");

            if (StringUtil.isEmpty((CharSequence) commentId)) {
                mTitle.setText(getString(R.string.comment_tab));
                mReply.setVisibility(View.GONE);
            } else {
                mTitle.setText(getString(R.string.reply_comment));
                mReply.setVisibility(View.VISIBLE);
                mReply.setText(commentContent);
            }
            bindTextWatcher();
            initData();
        }
    }

    private void bindTextWatcher() {
        mInputText.addTextChangedListener(textWatcher);
    }

    /**
     * A field initialiser runs before onCreate, so the watcher already exists when bindTextWatcher
     * attaches it.
     */
    TextWatcher textWatcher = new AddCommentActivity$1(this);

    private void initData() {

    }

    @OnClick(R.id.add_stock)
    public void openStockSearch() {
        Intent intent = new Intent();
        intent.setClass(activity, SearchActivity.class);
        Bundle bundle = new Bundle();
        // chatSearchType tells SearchActivity what to search for and comes back in the result
        // bundle: 1 stock, 3 combination, 2 theme. All three searches use request code 1, so this
        // type is the only thing that tells their results apart.
        bundle.putInt("chatSearchType", 1);

        intent.putExtras(bundle);
        startActivityForResult(intent, 1);

    }

    @OnClick(R.id.add_combination)
    public void openCombinationSearch() {
        Intent intent = new Intent();
        intent.setClass(activity, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("chatSearchType", 3);

        intent.putExtras(bundle);
        startActivityForResult(intent, 1);

    }

    @OnClick(R.id.add_theme)
    public void openThemeSearch() {
        Intent intent = new Intent();
        intent.setClass(activity, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("chatSearchType", 2);

        intent.putExtras(bundle);
        startActivityForResult(intent, 1);

    }

    @OnClick(R.id.cancel)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.send)
    public void sendComment() {
        // The text is captured here, so postComment and any retry after re-login send what was in
        // the box at the tap.
        inputContent = mInputText.getText().toString();

        if (!StringUtil.isEmpty((CharSequence) inputContent)) {
            // 做一个标记，防止短时间内发送重复消息
            if (isSending == 0) {
                // A second tap while a post is in flight only shows a toast and sends nothing.
                ActivityUtil.showToast(activity, R.string.sending_last_msg);
            } else {

                isSending = 0;
                postComment();
            }
        } else {
            ActivityUtil.showToast(activity, R.string.blank_msg);
        }
    }

    /**
     * Public because the re-login callback calls it again after a successful login. It takes no
     * arguments and reads the current inputContent, topicId and commentId fields.
     */
    public void postComment() {
        RequestParams params = ApiHelper.createRequestParams();

        params.addBodyParameter("content", inputContent);
        params.addBodyParameter("topicId", topicId);
        // Replies add referenceType 8 and a JSON reference, so commentId "123" gives reference
        // {"commentId":123}. A commentId that is not a decimal number makes Long.parseLong throw
        // NumberFormatException before anything is sent.
        if (!StringUtil.isEmpty((CharSequence) commentId)) {
            params.addBodyParameter("referenceType", String.valueOf(8));

            Map map = new HashMap();
            map.put("commentId", Long.parseLong(commentId));
            params.addBodyParameter("reference", JSON.toJSONString(map));
        }

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.commentsite.example/topic/addComment", params,
                new AddCommentActivity$2(this));
    }

    /**
     * Re-login path used when a comment post returns code 10011. The credentials are passed to the
     * callback, which saves them on success.
     */
    public void loginWithMobile(final String mobile, final String tokenPassword) {
        RequestParams params = ApiHelper.createRequestParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("tokenPassword", tokenPassword);
        params.addBodyParameter("loginType", String.valueOf(1));

        // 登录时使用持久化的cookie
        HttpUtils httpUtils = new HttpUtils();
        // A new HttpUtils is built for each login call instead of using ApiHelper.getHttpUtils().
        httpUtils.configCookieStore(new PreferencesCookieStore(appContext));

        httpUtils.send(HttpRequest.HttpMethod.POST, "https://passport.commentsite.example/member/loginMobile",
                params, new AddCommentActivity$3(this, mobile, tokenPassword));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only result code 15 is handled. requestCode is not checked, and any other result leaves
        // the text unchanged.
        if (resultCode == 15) {

            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // Rereads the box first, so the token is appended to whatever is typed now and
                    // not to the last sent text.
                    inputContent = mInputText.getText().toString();
                    int type = bundle.getInt("chatSearchType");
                    if (type == 1) {
                        StockDetailVO stockDetailVO = (StockDetailVO) bundle.getSerializable("searchStockReturn");
                        if (stockDetailVO != null) {
                            // Example: a combination titled Growth with id 42 appends "
                            // $Growth(ZH42)$ ", and a theme with id 7 appends " $Title(ZT7)$ ";
                            // stocks use the formatted symbol inside the brackets.
                            inputContent = inputContent + " $" + stockDetailVO.getName() + "(" + StringUtil.formatSymbol(stockDetailVO.getSymbol()) + ")$ ";
                            // setText runs the length watcher, so an appended token is subject to
                            // the same 250-character check as typed text.
                            mInputText.setText(inputContent);
                        }
                    } else if (type == 3) {
                        CombinationListVO combinationListVO = bundle.getParcelable("searchCombinationReturn");
                        if (combinationListVO != null) {
                            inputContent = inputContent + " $" + combinationListVO.getTitle() + "(ZH" + combinationListVO.getCombinationId() + ")$ ";
                            mInputText.setText(inputContent);
                        }
                    } else if (type == 2) {
                        ThemeListVO themeListVO = bundle.getParcelable("searchThemeReturn");
                        if (themeListVO != null) {
                            inputContent = inputContent + " $" + themeListVO.getThemeTitle() + "(ZT" + themeListVO.getThemeId() + ")$ ";
                            mInputText.setText(inputContent);
                        }
                    }
                }
            }
            // Runs for any result with code 15, even when no token was appended.
            mInputText.setSelection(mInputText.getText().length());//设置光标在最后
        }
    }

}
