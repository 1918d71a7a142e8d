/*
 * Shows one image full-screen from the URL passed in the launching intent's "url" extra. onCreate
 * sets loading and failure placeholders on the BitmapUtils, then initViews shows a progress HUD
 * before loadImage starts. The load callback dismisses the HUD when the load either completes or
 * fails. Tapping the image or the back button closes the screen.
 */
package torritec.com.easestock.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.widget.ProgressHUD;

public class BigPictureActivity extends BaseActivity {

    private ImageView pictureView;
    /**
     * Stays empty when the intent has no extras.
     */
    private String imageUrl = "";
    private MyAppContext app;
    private BitmapUtils bitmapUtils;

    @InjectView(R.id.text_title)
    TextView mTitle;

    ProgressHUD progressHud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_picture);
        // Binds mTitle and the back-button click, which are used below.
        ButterKnife.inject(this);
        app = (MyAppContext) getApplicationContext();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageUrl = bundle.getString("url");
        }
        mTitle.setText("原图");
        bitmapUtils = BitmapHelp.getBitmapUtils(app);
        bitmapUtils.configDefaultLoadingImage(R.drawable.loading_pic);
        bitmapUtils.configDefaultLoadFailedImage(R.drawable.no_pic);
        // initViews must run before loadImage because it creates progressHud, which both load
        // callbacks dismiss.
        initViews();
        loadImage();
    }

    private void initViews() {
        // The HUD appears before the load starts and is dismissed only by the callbacks in
        // loadImage.
        progressHud = ProgressHUD.show(this,null, true, null);
        pictureView = (ImageView) findViewById(R.id.bigPic);
        pictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.button_back)
    public void back() {
        onBackPressed();
    }

    private void loadImage(){
        bitmapUtils.display(pictureView, imageUrl, new DefaultBitmapLoadCallBack<ImageView>() {
            @Override
            public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap,
                                        BitmapDisplayConfig config, BitmapLoadFrom from) {
                // The super calls keep the default display behaviour, and the HUD is dismissed
                // after it on both outcomes.
                super.onLoadCompleted(container, uri, bitmap, config, from);
                progressHud.dismiss();
            }

            @Override
            public void onLoadFailed(ImageView container, String uri, Drawable drawable) {
                super.onLoadFailed(container, uri, drawable);
                progressHud.dismiss();
            }
        });
    }
}
