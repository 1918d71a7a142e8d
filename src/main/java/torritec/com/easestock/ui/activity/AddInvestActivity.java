/*
 * Screen where the user writes a titled investment opportunity and submits it. onCreate binds the
 * views through ButterKnife and attaches watchers that cap the title at 20 and the content at 500
 * characters. The three add buttons open SearchActivity in stock, combination or theme mode, and
 * onActivityResult appends the chosen item to the content as a $…$ token. send() checks both
 * fields, sets the sending flag and calls postInvest. Its callback either opens the result dialog
 * or calls login(), whose own callback reposts. titleText and contentText carry the text between
 * send and any repost.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.PreferencesCookieStore;
import com.rockerhieu.emojicon.EmojiconEditText;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.CombinationListVO;
import torritec.com.easestock.VO.StockDetailVO;
import torritec.com.easestock.VO.ThemeListVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.StringUtil;

public class AddInvestActivity extends BaseActivity {
    /**
     * Dismissed by onBackPressed when it is not null.
     */
    private AlertDialog dialog;

    @InjectView(R.id.cancel) LinearLayout mCancel;
    @InjectView(R.id.title) TextView mTitle;
    @InjectView(R.id.send) LinearLayout mSend;
    @InjectView(R.id.inputText) EmojiconEditText mInputText;
    @InjectView(R.id.count_text) TextView mCountText;
    @InjectView(R.id.add_stock) LinearLayout mAddStock;
    @InjectView(R.id.add_combination) LinearLayout mAddCombination;
    @InjectView(R.id.add_theme) LinearLayout mAddTheme;
    @InjectView(R.id.inputTextTitle) EmojiconEditText mInputTextTitle;
    @InjectView(R.id.count_text_Title) TextView mCountTextTitle;

    /**
     * Application context used to inflate the result dialog and to back the login cookie store.
     */
    private MyAppContext appContext2 = MyAppContext.instance;
    /**
     * Reference to this screen that the callback classes use for toasts, liveness checks, finish
     * and setResult.
     */
    Activity activity = this;
    /**
     * Filled by send() and read by postInvest, so a repost after re-login sends the same text.
     */
    private String titleText = "";
    private String contentText = "";
    // 0 while a request is in flight, 1 otherwise
    int sending = 1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_invest);
        // Must follow setContentView so the ids resolve. The watchers are added after it because
        // they write to the bound counter views.
        ButterKnife.inject(this);

        mTitle.setText("我要推荐机会");
        addWatchers();
        initExtras();
    }

    private void addWatchers() {
        mInputText.addTextChangedListener(contentWatcher);
        mInputTextTitle.addTextChangedListener(titleWatcher);
    }

    private void initExtras() {

    }

    /**
     * Opens SearchActivity in stock mode with request code 1. The pick comes back through
     * onActivityResult, which branches on the returned chatSearchType, not on the request code.
     */
    @OnClick(R.id.add_stock)
    public void addStock() {
        Intent intentSearch = new Intent();
        intentSearch.setClass(this.activity, SearchActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("chatSearchType",1);
        intentSearch.putExtras(bundle);
        startActivityForResult(intentSearch, 1);
    }

    /**
     * Same flow as addStock, with chatSearchType 3 selecting the combination search.
     */
    @OnClick(R.id.add_combination)
    public void addCombination(){
        Intent intentSearch = new Intent();
        intentSearch.setClass(this.activity, SearchActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("chatSearchType",3);
        intentSearch.putExtras(bundle);
        startActivityForResult(intentSearch, 1);
    }

    /**
     * Same flow as addStock, with chatSearchType 2 selecting the theme search.
     */
    @OnClick(R.id.add_theme)
    public void addTheme(){
        Intent intentSearch = new Intent();
        intentSearch.setClass(this.activity, SearchActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("chatSearchType",2);
        intentSearch.putExtras(bundle);
        startActivityForResult(intentSearch, 1);
    }

    /**
     * Delegates to onBackPressed so that cancelling and the back key behave the same.
     */
    @OnClick(R.id.cancel)
    public void cancel(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first; any dialog held in the field is dismissed afterwards.
        super.onBackPressed();


        if(dialog != null){
            dialog.dismiss();
        }
    }

    @OnClick(R.id.send)
    public void send(){
        // Both fields are copied into the shared strings before the checks, so postInvest and any
        // repost send exactly this text.
        titleText = mInputTextTitle.getText().toString();
        contentText = mInputText.getText().toString();
        // Both blank checks always run because & does not short-circuit. A tap while sending is 0
        // only shows the still-sending toast.
        if((!StringUtil.isBlank((CharSequence) titleText) & !StringUtil.isBlank((CharSequence) contentText))){
            if(sending == 0){
                ActivityUtil.showToast(activity,R.string.sending_last_msg);
            }
            else{
                sending = 0;
                postInvest();
            }
        }
        else{
            String errorToastContent = "";
            // When both fields are blank, the content message overwrites the title message, so
            // only the content message appears.
            if(StringUtil.isBlank((CharSequence) titleText)){
                errorToastContent = getString(R.string.blank_title);
            }
            if(StringUtil.isBlank((CharSequence) contentText)){
                errorToastContent = getString(R.string.blank_content);
            }
            ActivityUtil.showToastText(activity,errorToastContent);
        }

    }
    /**
     * Sends title and content as body parameters on top of ApiHelper's base parameters.
     * AddInvestActivity$3 resets the sending flag and handles the outcome.
     */
    public void postInvest() {
        RequestParams params = ApiHelper.baseParams();
        params.addBodyParameter("title", titleText);
        params.addBodyParameter("content", contentText);

        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST, "https://data.service.example/member/addInvestChance", params, new AddInvestActivity$3(this));
    }

    /**
     * Inflates the result dialog and highlights the review-time and menu-path phrases. It wires
     * the check and close views to handlers that dismiss this local dialog and finish the screen.
     */
    final void showResultDialog() {

        LayoutInflater inflater = (LayoutInflater) appContext2
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_invest_result, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(v).create();
        dialog.show();

        TextView tv1 = (TextView) v.findViewById(R.id.tx1);
        TextView tv2 = (TextView) v.findViewById(R.id.tx2);

        tv1.setText(ActivityUtil.highlightText("为保证内容的质量，我们将会对您提供的投资机会进行审核，审核时间为1个工作日，请您耐心等待。", "1个工作日", "#2279d0"));
        tv2.setText(ActivityUtil.highlightText("您可以在“我的 > 推荐投资机会”中查看审核进度。", "我的 > 推荐投资机会", "#2279d0"));
        ((TextView) v.findViewById(R.id.check)).setOnClickListener(new AddInvestActivity$4(this, dialog));
        ImageView closed = (ImageView) v.findViewById(R.id.close);
        closed.setOnClickListener(new AddInvestActivity$5(this, dialog));
    }

    /**
     * Logs in again with the mobile number and password token, with loginType 1, on a fresh
     * HttpUtils that keeps cookies in preferences. AddInvestActivity$6 reposts the invest chance
     * on success.
     */
    public void login(String username, String password) {
        RequestParams params = ApiHelper.baseParams();

        params.addBodyParameter("mobile", username);
        params.addBodyParameter("tokenPassword", password);
        params.addBodyParameter("loginType", String.valueOf(1));

        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCookieStore(new PreferencesCookieStore(appContext2));
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://passport.service.example/member/loginMobile", params, new AddInvestActivity$6(this, username, password));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bundle bundle;
        // Only result code 15 from the search screens is handled.
        if(resultCode == 15){
            if(data!=null){
                bundle = data.getExtras();
                if(bundle!=null){

                    // Re-read so the token is appended to what is currently typed, not to the text
                    // captured by the last send.
                    contentText = mInputText.getText().toString();
                    int action = bundle.getInt("chatSearchType");
                    if(action==1){
                        StockDetailVO selectedStock=(StockDetailVO)bundle.getSerializable("searchStockReturn");
                        if(selectedStock!=null){
                            String result = " $"+selectedStock.getName()+"("+StringUtil.capitalizePrefix(selectedStock.getSymbol())+")$ ";
                            // The token is added whole or not at all, using the same 500 limit as
                            // contentWatcher.
                            if((contentText.length()+result.length())>500){
                                ActivityUtil.showToastText(activity,"你输入的字数已经超过限制！");
                            }
                            else {
                                contentText+=result;
                                mInputText.setText(contentText);
                            }
                        }
                    }
                    else if (action==3){
                        CombinationListVO selectedCombination=bundle.getParcelable("searchCombinationReturn");
                        if(selectedCombination!=null){
                            // Example: title Foo with id 12 gives " $Foo(ZH12)$ ", 13 characters,
                            // so 487 characters is the longest content that still accepts it.
                            String result = " $"+selectedCombination.getTitle()+"(ZH"+String.valueOf(selectedCombination.getCombinationId())+")$ ";
                            if((contentText.length()+result.length())>500){
                                ActivityUtil.showToastText(activity,"你输入的字数已经超过限制！");
                            }
                            else {
                                contentText+=result;
                                mInputText.setText(contentText);
                            }
                        }
                    }
                    else if (action==2){
                            ThemeListVO selectedTheme = bundle.getParcelable("searchThemeReturn");
                        if(selectedTheme!=null){
                            // Themes are tagged with a ZT prefix before the id, where combinations
                            // use ZH.
                            String result = " $"+selectedTheme.getThemeTitle()+"(ZT"+String.valueOf(selectedTheme.getThemeId())+")$ ";
                            if((contentText.length()+result.length())>500){
                                ActivityUtil.showToastText(activity,"你输入的字数已经超过限制！");
                            }
                            else {
                                contentText+=result;
                                mInputText.setText(contentText);
                            }
                        }
                    }
                }
            }
            // Runs for every result code 15, even without data, and puts the cursor at the end of
            // the content.
            mInputText.setSelection(mInputText.getText().length());
        }
    }

    /**
     * Created when the field is initialised and attached in addWatchers. It caps the content at
     * 500 characters.
     */
    TextWatcher contentWatcher = new AddInvestActivity$1(this);

    /**
     * Caps the title at 20 characters and drives the title counter.
     */
    TextWatcher titleWatcher = new AddInvestActivity$2(this);
}
