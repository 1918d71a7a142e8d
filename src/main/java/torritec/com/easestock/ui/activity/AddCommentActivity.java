/*
 * Screen for writing a comment on a topic, or a reply to a single comment when a commentId extra
 * is given. onCreate reads the extras, sets the title and the quoted reply, and attaches a watcher
 * that caps input at 250 characters and shows how many remain. The three add buttons open
 * SearchActivity, and onActivityResult appends the chosen stock, combination or theme as a $...$
 * token under the same cap. onSendClick posts through sendComment. On a not-logged-in code,
 * loginMobile signs in again with the stored session and calls sendComment again, while mSending
 * keeps a second send from starting while one is pending.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.PreferencesCookieStore;
import com.rockerhieu.emojicon.EmojiconEditText;

import java.util.HashMap;
import java.util.Map;

import torritec.com.easestock.API.BaseAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.VO.StockDetailVO;
import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.VO.UserSession;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.constants.CommonApiConstants.ReturnCode;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.LoginAlertDialog;
import torritec.com.easestock.widget.TextViewFixTouchConsume;

public class AddCommentActivity extends BaseActivity {

    private MyAppContext mAppContext = MyAppContext.instance;
    /**
     * Outer-instance reference used inside the watcher and the HTTP callbacks, where this would
     * refer to the anonymous class.
     */
    Activity mActivity = AddCommentActivity.this;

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

    /**
     * Both ids come from the starting intent's extras. A non-blank mCommentId switches the screen
     * to reply mode and adds a reference to the request body.
     */
    private String mTopicId = "";
    private String mCommentId = "";

    /**
     * Snapshot of the input text, taken on send and again before a search result is appended.
     */
    private String mContent = "";

    /**
     * Text of the comment being answered, shown in mReply only in reply mode.
     */
    private CharSequence mCommentContent = "";

    // 0 while a comment request is in flight, 1 otherwise
    int mSending = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);
        // Must follow setContentView, since the injector looks the views up in the layout just
        // set.
        ButterKnife.inject((Activity) AddCommentActivity.this);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras nothing below runs. The title keeps its layout value and no watcher is
        // attached, so the counter is never updated.
        if (bundle != null) {
            mTopicId = bundle.getString("topicId");
            mCommentId = bundle.getString("commentId");
            mCommentContent = bundle.getCharSequence("commentContent");
            if (!StringUtil.isBlank(mCommentId)) {
                mTitle.setText(getString(R.string.reply_comment));
                mReply.setVisibility(View.VISIBLE);
                mReply.setText(mCommentContent);
            } else {
                mTitle.setText(getString(R.string.comment_tab));
                mReply.setVisibility(View.GONE);
            }
            addInputListener();
            initData();
        }
    }

    private void addInputListener(){
        mInputText.addTextChangedListener(mInputWatcher);
    }

    private void initData() {
    }

    TextWatcher mInputWatcher = new TextWatcher() {

        // The watcher keeps the sequence seen in beforeTextChanged and the last over-limit length,
        // so it can tell a new overflow from a repeat.
        private CharSequence mPrevText;
        private int mPrevLength;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            mPrevText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            final int maxLength = 250;
            // Remaining characters are clamped at zero. With 260 characters, for example, 250 -
            // 260 = -10, so the counter shows 0.
            int count = maxLength - mPrevText.length();
            if(count < 0){
                count = 0;
            }
            mCountText.setText(String.valueOf(count));
            if(mPrevText.length() > maxLength){
                // The toast shows only when the over-limit length has changed since the last time.
                // Repeated passes at the same length stay silent.
                if(mPrevText.length() != mPrevLength){
                    ActivityUtil.showToastText(mActivity, "你输入的字数已经超过限制！");
                }
                mPrevLength = mPrevText.length();
                // setText runs this watcher again, but the text is now 250 characters, which is
                // not over the cap, so the second pass only updates the counter. The caret is then
                // moved to the end.
                mInputText.setText(s.toString().substring(0,maxLength));
                mInputText.setSelection(maxLength);
            }
        }
    };

    @OnClick(R.id.add_stock)
    public void onAddStockClick() {
        Intent intent = new Intent();
        intent.setClass(mActivity, SearchActivity.class);
        Bundle bundle = new Bundle();
        // The search type tells SearchActivity what to look for: 1 here, 3 for combinations and 2
        // for themes. It comes back in the result, so onActivityResult can tell the kinds apart
        // even though all three use request code 1.
        bundle.putInt("chatSearchType", 1);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.add_combination)
    public void onAddCombinationClick() {
        Intent intent = new Intent();
        intent.setClass(mActivity, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("chatSearchType", 3);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.add_theme)
    public void onAddThemeClick() {
        Intent intent = new Intent();
        intent.setClass(mActivity, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("chatSearchType", 2);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        // Cancel behaves exactly like the back key.
        onBackPressed();
    }

    @OnClick(R.id.send)
    public void onSendClick() {
        mContent = mInputText.getText().toString();

        if (!StringUtil.isBlank(mContent)) {
            // mSending is 0 while a request is pending, so a second tap only shows a toast. It is
            // cleared in the request callbacks, not here.
            if (mSending == 0) {
                ActivityUtil.showToast(mActivity, R.string.sending_last_msg);
            } else {
                mSending = 0;
                sendComment();
            }
        } else {
            ActivityUtil.showToast(mActivity, R.string.blank_msg);
        }
    }

    public void sendComment() {
        // The body carries the content and topic id. In reply mode it also carries referenceType 8
        // and a JSON reference naming the parent comment.
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("content", mContent);
        params.addBodyParameter("topicId", mTopicId);
        if (!StringUtil.isBlank(mCommentId)) {
            params.addBodyParameter("referenceType", String.valueOf(8));

            Map<String, Object> reference = new HashMap<String, Object>();
            // Long.parseLong throws NumberFormatException, so mCommentId must be a numeric string
            // whenever it is non-blank.
            reference.put("commentId", Long.parseLong(mCommentId));
            params.addBodyParameter("reference", JSON.toJSONString(reference));
        }
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.service.example/topic/addComment",
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // mSending is reset first, so any reply from the server unlocks sending,
                        // even if the activity has already gone.
                        mSending = 1;
                        if (ActivityUtil.isActivityAlive(mActivity)) {
                            if (!StringUtil.isBlank(responseInfo.result)) {
                                int retCode = HttpUtil.getRetCode(responseInfo.result);
                                if (retCode == ReturnCode.SUCCESS) {
                                    if (ActivityUtil.isActivityAlive(mActivity)) {
                                        // The activity is checked a second time before the reward
                                        // popup and finish, which act on the screen.
                                        ActivityUtil.showRewardPopup(BaseAPI.getAPIResult(responseInfo.result).getRewardScore());
                                        // Result code 19 tells the starting activity that a
                                        // comment was posted. It is set before finish so that it
                                        // is delivered.
                                        mActivity.setResult(19);
                                        finish();
                                    }
                                } else if (retCode == ReturnCode.NOT_LOGGED_IN) {
                                    // log in again with the stored session, then retry
                                    UserSession userSession = MyAppContext.instance.getAppComponent().getUserSessionDao().getSession();
                                    // With no stored session, loginMobile is called with empty
                                    // credentials and the login request goes out anyway.
                                    String mobile = "";
                                    String password = "";
                                    if(userSession != null){
                                        mobile = userSession.getUsername();
                                        password = userSession.getPasswordToken();
                                    }
                                    loginMobile(mobile, password);
                                } else {
                                    ActivityUtil.showToastText(mActivity,HttpUtil.getRetMsg(responseInfo.result));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        mSending = 1;
                        ActivityUtil.showToastText(mActivity, getString(R.string.server_internal_error));
                    }
                });
    }

    /**
     * Logs in again with the given credentials and, on success, sends the comment again.
     */
    public void loginMobile(final String mobile, final String tokenPassword) {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("tokenPassword", tokenPassword);
        params.addBodyParameter("loginType", String.valueOf(1));

        // A separate HttpUtils with a preferences-backed cookie store is used, so cookies set by
        // the login response are kept for the retried sendComment.
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCookieStore(new PreferencesCookieStore(mAppContext));
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "https://passport.service.example/member/loginMobile",
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (ActivityUtil.isActivityAlive(mActivity)) {
                            if (!StringUtil.isBlank(responseInfo.result)) {
                                int retCode = HttpUtil.getRetCode(responseInfo.result);
                                if (retCode == ReturnCode.SUCCESS) {
                                    // A failure while saving the session is swallowed, and the
                                    // comment is still sent again. mSending is not touched, so the
                                    // retry runs under the same guard.
                                    try {
                                        MyAppContext.instance.getAppComponent().getUserSessionDao().login(mobile, tokenPassword);
                                    } catch (Exception e) {

                                    }
                                    sendComment();
                                } else {
                                    // When login is rejected, sending is unlocked, the stored
                                    // session is cleared and the login prompt for this feature is
                                    // shown.
                                    mSending = 1;
                                    MyAppContext.instance.getAppComponent().getUserSessionDao().logout();
                                    LoginAlertDialog.showLoginAlertForFeature(mActivity, "发表评论");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // A network failure during login only unlocks sending; no message is
                        // shown.
                        mSending = 1;
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 15 from SearchActivity is handled. Other codes, including a cancelled
        // search, leave the text and the caret unchanged.
        if (resultCode == 15) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The current input is read again so the token is appended to what is on
                    // screen now, not to the last sent text.
                    mContent = mInputText.getText().toString();
                    int type = bundle.getInt("chatSearchType");
                    if (type == 1) {
                        StockDetailVO stockItem = (StockDetailVO) bundle.getSerializable("searchStockReturn");
                        if (stockItem != null) {
                            // Stock tokens take the form " $name(symbol)$ ". capitalizePrefix
                            // rewrites the symbol before it is inserted.
                            String text = " " + "$" + stockItem.getName() + "(" + StringUtil.capitalizePrefix(stockItem.getSymbol()) + ")$ ";
                            // The token is added whole or not at all. For example, 240 typed
                            // characters plus an 18-character token makes 258, which is over 250,
                            // so only the toast appears.
                            if(mContent.length() + text.length() > 250){
                                ActivityUtil.showToastText(mActivity, "你输入的字数已经超过限制！");
                            }else {
                                mContent += text;
                                mInputText.setText(mContent);
                            }
                        }
                    } else if (type == 3) {
                        CombinationListVO combinationVO = (CombinationListVO) bundle.getParcelable("searchCombinationReturn");
                        if (combinationVO != null) {
                            // Combination tokens use the combination id with a ZH prefix. Theme
                            // tokens below use a ZT prefix; both keep the same $...$ wrapping.
                            String text = " " + "$" + combinationVO.getTitle() + "(ZH" + combinationVO.getCombinationId() + ")$" + " ";
                            if (mContent.length() + text.length() > 250) {
                                ActivityUtil.showToastText(mActivity, "你输入的字数已经超过限制！");
                            } else {
                                mContent += text;
                                mInputText.setText(mContent);
                            }
                        }
                    } else if (type == 2) {
                        ThemeListVO themeVO = (ThemeListVO) bundle.getParcelable("searchThemeReturn");
                        if (themeVO != null) {
                            String text = " " + "$" + themeVO.getThemeTitle() + "(ZT" + themeVO.getThemeId() + ")$" + " ";
                            if (mContent.length() + text.length() > 250) {
                                ActivityUtil.showToastText(mActivity, "你输入的字数已经超过限制！");
                            } else {
                                mContent += text;
                                mInputText.setText(mContent);
                            }
                        }
                    }
                }
            }
            // The caret goes to the end whenever the result code is 15, even when the data or
            // bundle was null and nothing was appended.
            mInputText.setSelection(mInputText.getText().length());
        }
    }
}
