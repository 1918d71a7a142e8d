/*
 * Screen for writing and submitting an investment-opportunity recommendation with a title of up to
 * 20 characters and a body of up to 500. onCreate binds the views and attaches the two length
 * watchers. The add buttons open SearchActivity in one of three modes, and onActivityResult
 * appends the chosen item to the body as a $...$ token. send2() checks both fields, blocks a
 * second in-flight request through canSend, and then submitInvest() posts them. The response may
 * trigger login(), whose success resubmits, and a successful post ends in showResultDialog().
 */
package torritec.com.easestock.ui;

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

public class AddInvestActivity extends BaseActivity{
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
	
	@InjectView(R.id.inputTextTitle)
	EmojiconEditText mInputTextTitle;
	@InjectView(R.id.count_text_Title)
	TextView mCountTextTitle;
	
	private MyAppContext appContext = MyAppContext.instance;
	/**
	 * Reference to this screen, used by the listener and callback objects to reach the activity.
	 */
	Activity activity = this;
	
	// 1 while no submit request is pending, 0 while one is in flight
	int canSend = 1;
	/**
	 * Snapshots taken by send2(); submitInvest() posts these fields, so a resubmit after login
	 * sends the same text even if the editors changed.
	 */
	private String titleText = "";
	private String contentText = "";
	private AlertDialog alertDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_invest);
		
		// Must follow setContentView because the views are looked up in the inflated layout. The
		// watchers attached next dereference these bound fields.
		ButterKnife.inject(this);
		mTitle.setText("我要推荐机会");
		addTextListeners();

		initData();
	}
	
	private void addTextListeners() {
        mInputText.addTextChangedListener(contentWatcher);    
        mInputTextTitle.addTextChangedListener(titleWatcher);
    }
	
	private void initData() {
		
	}
	
	/**
	 * Field initializers run before onCreate, so both watchers exist by the time
	 * addTextListeners() attaches them.
	 */
	TextWatcher contentWatcher = new AddInvestActivity$1(this);
    
    TextWatcher titleWatcher = new AddInvestActivity$2(this);
	
	@OnClick(R.id.add_stock)
	public void searchStock() {
		Intent intent = new Intent();
		intent.setClass(activity, SearchActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("chatSearchType", 1);
		intent.putExtras(bundle);
		startActivityForResult(intent, 1);
	}
	
	@OnClick(R.id.add_combination)
	public void searchCombination() {
		Intent intent = new Intent();
		intent.setClass(activity, SearchActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("chatSearchType", 3);
		intent.putExtras(bundle);
		startActivityForResult(intent, 1);
	}
	
	@OnClick(R.id.add_theme)
	public void searchTheme() {
		Intent intent = new Intent();
		intent.setClass(activity, SearchActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("chatSearchType", 2);
		intent.putExtras(bundle);
		startActivityForResult(intent, 1);
	}
	
	@OnClick(R.id.cancel)
	public void cancel() {
		onBackPressed();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (alertDialog != null) {
			alertDialog.dismiss();
		}
	}
	
	
	@OnClick(R.id.send)
	public void send2() {
		titleText = mInputTextTitle.getText().toString();
		contentText = mInputText.getText().toString();
		 
		// The non-short-circuit & evaluates both checks, and both fields must be non-empty. For
		// example, a title with empty content goes to the else branch.
		boolean canSubmit = (!StringUtil.isEmpty((CharSequence) titleText)) & (!StringUtil.isEmpty((CharSequence) contentText));
		if (canSubmit) {
			// canSend is 0 while a request is pending; the submit callback sets it back to 1 on
			// success or failure.
			if (canSend == 0) {
				ActivityUtil.showToast(activity, R.string.sending_last_msg);
				return;
			} 
			canSend = 0;
			submitInvest();
		} else {
			// Builds the toast text. If only the title is empty it is the blank-title message; if
			// the content is empty the blank-content message replaces it, even when the title is
			// empty too.
			String title = "";
			if (StringUtil.isEmpty((CharSequence) titleText)) {
				title += getString(R.string.blank_title);
			}
			String total = title;
			if (StringUtil.isEmpty((CharSequence) contentText)) {
				total = getString(R.string.blank_content);
			}

			ActivityUtil.showToast(activity, total);
		}

	}
	
	public void submitInvest() {
		// Posts the saved title and content as form body parameters through the shared client;
		// AddInvestActivity$3 handles the reply.
		RequestParams params = ApiHelper.createParams();
		params.addBodyParameter("title", titleText);
		params.addBodyParameter("content", contentText);
		
		HttpUtils httpUtils = ApiHelper.getHttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"https://data.invest.example/member/addInvestChance",
				params,
				new AddInvestActivity$3(this));
	}
	
	final void showResultDialog() {
		// The layout is inflated through the application context with no parent view, while the
		// dialog itself is built on the activity.
		LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_invest_result, null);
		AlertDialog dialog = new AlertDialog.Builder(activity).setView(layout).create();
		dialog.show();
		
		TextView tx1 = (TextView) layout.findViewById(R.id.tx1);
		TextView tx2 = (TextView) layout.findViewById(R.id.tx2);
		
		// Each message is shown with its quoted substring highlighted in the given colour.
		tx1.setText(ActivityUtil.highlightText("为保证内容的质量，我们将会对您提供的投资机会进行审核，审核时间为1个工作日，请您耐心等待。", "1个工作日", "#2279d0"));
		tx2.setText(ActivityUtil.highlightText("您可以在“我的 > 推荐投资机会”中查看审核进度。", "我的 > 推荐投资机会", "#2279d0"));
		
		// The confirm view leads on to the invest list; the close icon only leaves this screen.
		TextView confirm = (TextView) layout.findViewById(R.id.check);
		confirm.setOnClickListener(new AddInvestActivity$4(this, dialog));
		
		ImageView cancel = (ImageView) layout.findViewById(R.id.close);
		cancel.setOnClickListener(new AddInvestActivity$5(this, dialog));
	}
	
	/**
	 * Uses a fresh HttpUtils with a preferences-backed cookie store instead of the shared client,
	 * so the cookies from this login are persisted. loginType is always sent as "1".
	 */
	public void login(final String mobile, final String tokenPassword) {
		RequestParams params = ApiHelper.createParams();
		params.addBodyParameter("mobile", mobile);
		params.addBodyParameter("tokenPassword", tokenPassword);
		params.addBodyParameter("loginType", String.valueOf(1));

		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configCookieStore(new PreferencesCookieStore(appContext));
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"https://passport.invest.example/member/loginMobile",
				params,
				new AddInvestActivity$6(this, mobile, tokenPassword));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 15 is handled. The editor text is reread so the token is appended after
		// what the user has typed.
		if(resultCode == 15) {
			if(data != null) {
				Bundle bundle = data.getExtras();
				if(bundle != null) {
					contentText = mInputText.getText().toString();
					
					int type = bundle.getInt("chatSearchType");
					if (type == 1) {
						StockDetailVO sv = (StockDetailVO)bundle.getSerializable("searchStockReturn");
						if(sv != null) {
							// Appends the stock name with its symbol in brackets, passed through
							// StringUtil.formatSymbol, wrapped in $ signs and padded with spaces.
							String toInsert = sv.getName() + "(" + StringUtil.formatSymbol(sv.getSymbol()) + ")";
							contentText = contentText + " $" + toInsert + "$ ";
							// setText runs the content watcher, so the counter reflects the
							// inserted token.
							mInputText.setText(contentText);
						}
					} else if (type == 3) {
						CombinationListVO sv = (CombinationListVO)bundle.getParcelable("searchCombinationReturn");
						if(sv != null) {
							// For example, a combination titled Growth with id 42 is appended as "
							// $Growth(ZH42)$ ".
							String toInsert = sv.getTitle() + "(ZH" + String.valueOf(sv.getCombinationId()) + ")";
							contentText = contentText + " $" + toInsert + "$ ";
							mInputText.setText(contentText);
						}
					} else if (type == 2) {
						ThemeListVO sv = (ThemeListVO)bundle.getParcelable("searchThemeReturn");
						if(sv != null) {
							// Themes use a ZT prefix, e.g. id 7 gives "(ZT7)" after the theme
							// title.
							String toInsert = sv.getThemeTitle() + "(ZT" + String.valueOf(sv.getThemeId()) + ")";
							contentText = contentText + " $" + toInsert + "$ ";
							mInputText.setText(contentText);
						}
					}
				}
			}
				
			// Moves the cursor to the end after any result-15 reply, even when nothing was
			// inserted.
			mInputText.setSelection(mInputText.getText().length());
			
		}
	}
}
