/*
 * Displays the registration result with the nickname from the intent; its back button closes the
 * screen.
 */
package torritec.com.easestock.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;

/**
 * Shown after a registration; RegisterActivity passes the new member's nickname as "nickname".
 */
public class RegisterFinishActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_finish);
        ((TextView) findViewById(R.id.text_nickname)).setText(getIntent().getStringExtra("nickname"));
        // finish() closes only this screen and returns to whatever lies below it in the task.
        findViewById(R.id.button_back).setOnClickListener(v -> finish());
    }
}
