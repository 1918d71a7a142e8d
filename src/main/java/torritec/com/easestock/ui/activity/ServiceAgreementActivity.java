/*
 * Fetches the service agreement text from the server when the screen is created and shows it in
 * one text view. onCreate wires the back button, then findViews creates the progress HUD and finds
 * the text view, and only then does loadAgreement start the request, so the callbacks find both
 * ready. The HUD is shown when the request starts and dismissed on success or failure while the
 * activity is not finishing. A response is shown only when it is non-blank and carries result code
 * 0.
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

import torritec.com.easestock.API.ServiceAgreementAPI;
import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.ServiceAgreementVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.network.ApiHelper;
import torritec.com.easestock.util.ActivityUtil;
import torritec.com.easestock.util.HttpUtil;
import torritec.com.easestock.util.StringUtil;
import torritec.com.easestock.widget.ProgressHUD;

public class ServiceAgreementActivity extends BaseActivity {


    ProgressHUD progressHud;
    private LinearLayout backButton;
    /**
     * Keeps whatever text the layout gives it until a successful response replaces it.
     */
    TextView infoContent;

    MyAppContext appContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_agreement);
        appContext = (MyAppContext) getApplicationContext();

        backButton = (LinearLayout) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViews();
        loadAgreement();

    }

    /**
     * find views
     */

    private void findViews() {
        progressHud = ProgressHUD.create(this, null, true, null);
        infoContent = (TextView) findViewById(R.id.info_content);
    }
    /**
     * Only forwards to requestAgreement; it is called once, from onCreate.
     */
    private void loadAgreement(){
        requestAgreement();
    }

    /**
     * request the agreement
     */
    private void requestAgreement() {
        RequestParams params = ApiHelper.baseParams();
        // Only the parameters from ApiHelper.baseParams are posted.
        ApiHelper.getHttpUtils().send(HttpRequest.HttpMethod.POST,
                "https://data.stocks.example/resource/serviceAgreement",
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        // No HUD is shown if the activity is already finishing when the request
                        // starts.
                        if (ServiceAgreementActivity.this != null && !ServiceAgreementActivity.this.isFinishing()) {
                            progressHud.show();
                        }
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // If the activity is finishing, the response is ignored and no views are
                        // touched.
                        if (ServiceAgreementActivity.this != null && !ServiceAgreementActivity.this.isFinishing()) {
                            progressHud.dismiss();
                        } else {
                            return;
                        }

                        // A blank body leaves the text as it was and shows no message, after the
                        // HUD has been dismissed.
                        if (StringUtil.isBlank((CharSequence) responseInfo.result)) {
                            return;
                        }

                        int ret = HttpUtil.getResultCode(responseInfo.result);
                        // A non-zero result code also leaves the text unchanged, with no toast.
                        if (ret == 0) {
                            // The agreement string from the parsed result goes straight into the
                            // text view.
                            ServiceAgreementVO mApi = ServiceAgreementAPI.getAPIResult(responseInfo.result);
                            String content = mApi.getAgreement();
                            infoContent.setText(content);
                           }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // The toast uses the application context, so it appears even when the
                        // activity is finishing; the HUD is dismissed only while the activity is
                        // still running.
                        ActivityUtil.showToast(appContext, R.string.server_internal_error);
                        if (ServiceAgreementActivity.this != null && !ServiceAgreementActivity.this.isFinishing()) {
                            progressHud.dismiss();
                        }
                    }
                });
    }


}
