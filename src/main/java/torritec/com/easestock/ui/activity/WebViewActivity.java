/*
 * Loads a web page inside the screen, with its title and address both taken from the intent
 * extras.
 */
package torritec.com.easestock.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import torritec.com.easestock.R;
import torritec.com.easestock.base.base2.BaseActivity2;

/**
 * Shows the page of the "Url" extra under the title of the "baseHeaderName" extra.
 */
public class WebViewActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_video_detail);
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is loaded and the title keeps the layout's text; only the back
        // button is wired.
        if (bundle != null) {
            ((TextView) findViewById(R.id.text_title)).setText(bundle.getString("baseHeaderName"));
            WebView webView = (WebView) findViewById(R.id.info_content);
            // With a WebViewClient set, links the page opens load in this WebView rather than
            // being handed to another app.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(bundle.getString("Url"));
        }
        findViewById(R.id.button_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
