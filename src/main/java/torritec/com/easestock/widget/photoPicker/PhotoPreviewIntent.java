/*
 * Extras builder for PhotoPreviewActivity: setFiles turns FileEntity objects into their preview
 * URLs, so only strings reach the activity, and setCurrentItem picks the page shown first.
 */
package torritec.com.easestock.widget.photoPicker;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import torritec.com.easestock.VO.FileEntity;

/**
 * Opens the full-screen preview of a list of pictures at one of them.
 */
public class PhotoPreviewIntent extends Intent {

	static final String EXTRA_CURRENT_ITEM = "current_item";
	static final String EXTRA_PREVIEW_URLS = "preview_urls";
	static final String EXTRA_PREVIEW_MODE = "preview_mode";

	public PhotoPreviewIntent(Context context) {
		super(context, PhotoPreviewActivity.class);
	}

	public void setCurrentItem(int currentItem) {
		putExtra(EXTRA_CURRENT_ITEM, currentItem);
	}

	/** Each file is shown from its preview address. */
	public void setFiles(ArrayList<FileEntity> files) {
		ArrayList<String> previewUrls = new ArrayList<String>();
		// Order is kept, so setCurrentItem indexes the same list the caller passed; files must not
		// be null.
		for (FileEntity file : files) {
			previewUrls.add(file.getPreviewUrl());
		}
		putStringArrayListExtra(EXTRA_PREVIEW_URLS, previewUrls);
	}

	/** Kept in the intent; the preview has one way of showing. */
	public void setPreviewMode(int previewMode) {
		putExtra(EXTRA_PREVIEW_MODE, previewMode);
	}
}
