/*
 * Extras builder for PhotoPickerActivity: the constructor targets that activity, and each setter
 * stores one extra under the key the activity reads. EXTRA_RESULT is public because callers read
 * it from the result intent; the other keys are package-private.
 */
package torritec.com.easestock.widget.photoPicker;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Opens the photo picker; the chosen file paths come back in the result extra "select_result".
 */
public class PhotoPickerIntent extends Intent {

	static final String EXTRA_SELECT_MODEL = "select_model";
	static final String EXTRA_SHOW_CAMERA = "show_camera";
	static final String EXTRA_MAX_TOTAL = "max_total";
	static final String EXTRA_SELECTED_PATHS = "selected_paths";
	public static final String EXTRA_RESULT = "select_result";

	public PhotoPickerIntent(Context context) {
		super(context, PhotoPickerActivity.class);
	}

	public void setSelectModel(SelectModel model) {
		// Stored as the enum constant's name, e.g. "MULTI".
		putExtra(EXTRA_SELECT_MODEL, model.name());
	}

	/** The picker offers no camera tile; only false is asked for. */
	public void setShowCamera(boolean showCamera) {
		putExtra(EXTRA_SHOW_CAMERA, showCamera);
	}

	public void setMaxTotal(int maxTotal) {
		putExtra(EXTRA_MAX_TOTAL, maxTotal);
	}

	/** Paths shown as already chosen; null for none. */
	public void setSelectedPaths(ArrayList<String> paths) {
		putStringArrayListExtra(EXTRA_SELECTED_PATHS, paths);
	}
}
