/*
 * Shows one image at full size. onCreate reads the image address from the intent's "url" extra,
 * binds views through ButterKnife, and sets up the shared BitmapUtils with loading and failure
 * placeholders. It then finds the image view and asks BitmapUtils to load the address into it.
 * Both the back button and a tap on the picture layout call onBackPressed.
 */
package torritec.com.easestock.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lidroid.xutils.BitmapUtils;

import torritec.com.easestock.MyAppContext;
import torritec.com.easestock.R;
import torritec.com.easestock.base.BaseActivity;
import torritec.com.easestock.service.BitmapHelp;
import torritec.com.easestock.widget.ProgressHUD;

public class BigPictureActivity extends BaseActivity {
	@InjectView(R.id.text_title)
	TextView mTitle;
	private ImageView pictureView;
	private String imageUrl = "";
	private MyAppContext appContext4;
	ProgressHUD progressHud;
	private BitmapUtils bitmapUtils;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_big_picture);
		// Must run after setContentView so the injector can find mTitle and the click targets in
		// the inflated layout.
		ButterKnife.inject(this);

		appContext4 = (MyAppContext) this.getApplicationContext();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			imageUrl = bundle.getString("url");
		}
		mTitle.setText("原图");

		bitmapUtils = BitmapHelp.getBitmapUtils(appContext4);
		bitmapUtils.configDefaultLoadingImage(R.drawable.loading_pic);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.no_pic);
		
		initViews();
		// showPicture needs initViews to run first, since pictureView is only assigned there.
		showPicture();
	}

	private void initViews() {
		progressHud = ProgressHUD.create(this, null, true, null);
		pictureView = (ImageView) findViewById(R.id.bigPic);
	}

	
	@OnClick(R.id.button_back)
	public void back() {
		this.onBackPressed();
	}

	@OnClick(R.id.bigPic_ll)
	public void colseActivity() {
		this.onBackPressed();
	}

	private void showPicture() {
		bitmapUtils.display(pictureView, imageUrl);
	}
}
