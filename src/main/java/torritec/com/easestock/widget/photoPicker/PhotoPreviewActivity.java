/*
 * Shows each URL from the intent as a fit-centred image filling the screen on a black ViewPager,
 * starting at the page in EXTRA_CURRENT_ITEM, or 0 if it is absent. The pager creates and removes
 * pages as it scrolls, and each ImageView is itself the page key that isViewFromObject compares.
 */
package torritec.com.easestock.widget.photoPicker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import torritec.com.easestock.service.BitmapHelp;

/**
 * Full-screen pictures, one a page, opened by a PhotoPreviewIntent; a tap closes it.
 */
public class PhotoPreviewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ArrayList<String> urls = getIntent().getStringArrayListExtra(PhotoPreviewIntent.EXTRA_PREVIEW_URLS);
		ViewPager pager = new ViewPager(this);
		pager.setBackgroundColor(Color.BLACK);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				// A missing URL list gives zero pages rather than a crash.
				return urls == null ? 0 : urls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(PhotoPreviewActivity.this);
				image.setScaleType(ImageView.ScaleType.FIT_CENTER);
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
				container.addView(image);
				BitmapHelp.getBitmapUtils(PhotoPreviewActivity.this).display(image, urls.get(position));
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// Set after the adapter, so the pager already knows the page count; ViewPager clamps an
		// index past the end to the last page.
		pager.setCurrentItem(getIntent().getIntExtra(PhotoPreviewIntent.EXTRA_CURRENT_ITEM, 0));
		setContentView(pager);
	}
}
