/*
 * Screen that lists a portfolio's reallocation history. onCreate reads the combinationId extra,
 * wires the back view, creates the progress HUD and then posts the id to the history endpoint. The
 * response callback then fills the expandable list. The package-private fields are shared with
 * that callback and the adapter, which read the inflater, HUD, list view and application context
 * from here.
 */
package torritec.com.easestock.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.widget.ProgressHUD;

public class PortfolioHistoryActivity extends BaseActivity {
	private LinearLayout backLayout;
	LayoutInflater inflater;
	ProgressHUD progressHud;
	ExpandableListView expandableListView;
	/**
	 * The id stays empty when the intent has no extras. It becomes null when the extras lack the
	 * key, and is then sent as is.
	 */
	private String combinationId = "";
	MyAppContext appContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_portfolio_history);
		
		appContext = (MyAppContext)getApplicationContext();
		
		inflater = LayoutInflater.from(this);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			combinationId = extras.getString("combinationId");
		}
	
		backLayout = (LinearLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(new PortfolioHistoryActivity$1(this));
		// The HUD must exist before the request is sent, because the callback's onStart shows it.
		createProgressHud();
		loadHistory();
	}

	private void createProgressHud() {
		progressHud = ProgressHUD.create(this, null, true, null);
	}

	private void loadHistory() {
			requestHistory();
	}

	private void requestHistory() {
		RequestParams params = ApiHelper.baseParams();
		params.addBodyParameter("combinationId", this.combinationId);
		ApiHelper
				.getHttpUtils()
				.send(HttpRequest.HttpMethod.POST,
						"https://data.service.example/combination/transferHistoryListAPP",
						params,
						new PortfolioHistoryActivity$2(this));
	}

}
