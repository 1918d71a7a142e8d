/*
 * Shows a start-up image named in the intent extras for up to three seconds with a per-second
 * countdown, then opens MainActivity and finishes. A countdown timer and a delayed handler both
 * run for displayDuration and both call goToMain when it runs out; the skipped flag stops either
 * one from navigating once any path has already left. Tapping skip leaves at once. Tapping the
 * image finishes the screen and, when an action value came with the extras, opens the matching
 * detail screen instead of the main one.
 */
package torritec.com.easestock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.BitmapUtils;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.VO.PushActionVO;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.service.Analytics;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.util.CommonAPIUtils;
import torritec.com.easestock.util.StringUtil;

public class AdvertisementActivity extends BaseActivity {

    private String className = this.getClass().getSimpleName();
    private Activity activity = this;
    private BitmapUtils bitmapUtils;
    @InjectView(R.id.image)
    ImageView mImage;
    @InjectView(R.id.countdown)
    TextView mCountdown;

    private String imagePath = "";
    private String title = "";
    private String actionValue = "";
    private String actionType = "";
    private MyCountDownTimer countDownTimer;
    /**
     * The countdown and the delayed handler both use this value, 3000 ms.
     */
    private long displayDuration = 3000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        ButterKnife.inject(this);
        bitmapUtils = BitmapHelp.getBitmapUtils(MyAppContext.instance);
        Bundle extras = getIntent().getExtras();
        // Without extras imagePath stays empty, so the screen goes straight to MainActivity.
        if (extras != null) {
            imagePath = extras.getString("file_list");
            title = extras.getString("title");
            actionValue = extras.getString("ActionValue");
            actionType = extras.getString("ActionType");
        }
        // Ticks every 1000 ms. It starts even when there is no image; in that case goToMain has
        // already set skipped, so its finish does nothing.
        countDownTimer = new MyCountDownTimer(displayDuration, 1000);
        countDownTimer.start();

        if (!StringUtil.isBlank(imagePath)) {
            // The path is loaded as a local file URI.
            bitmapUtils.display(mImage, "file:///" + imagePath);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!skipped) {
                        goToMain();
                    }
                }
            }, displayDuration);
        } else {
            goToMain();
        }
    }

    final void goToMain() {
        // Set first so the timer and the handler, if still pending, skip their own call.
        skipped = true;
        Intent homeIntent = new Intent();
        homeIntent.setClass(this, MainActivity.class);
        startActivity(homeIntent);
        finish();
    }

    @OnClick({R.id.skip_ll})
    void toGo() {
        goToMain();
    }

    @OnClick({R.id.image})
    void toURL() {
        skipped = true;
        // Finishes before starting any action, so the ad screen closes either way. With no action
        // value, nothing else is started.
        finish();
        if (StringUtil.isBlank(actionValue)) {
            Analytics.trackStartPageImage(activity);
        } else {
            Analytics.trackStartPageImageLink(activity);
        }
        if (!StringUtil.isBlank(actionValue)) {
            PushActionVO pushActionVO = new PushActionVO();
            // actionType must hold an integer string whenever actionValue is set, since
            // Integer.valueOf throws otherwise.
            pushActionVO.setType(Integer.valueOf(actionType));
            pushActionVO.setValue(actionValue);
            Intent actionIntent = new Intent();
            actionIntent = CommonAPIUtils.buildDetailIntent(this, pushActionVO, "", "", title, true);
            startActivity(actionIntent);
        }
    }

    /**
     * Set by toURL and goToMain. Read by the countdown and the delayed handler.
     */
    boolean skipped;

    class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时长（毫秒）
         * @param countDownInterval 间隔时间（毫秒）
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (!skipped) {
                goToMain();
            }
        }

        /**
         * Integer division truncates, so 2400 ms left shows as 2s.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // 毫秒转成秒
            mCountdown.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
