/*
 * Loads every image path from MediaStore into photos once in onCreate, newest added first, then
 * shows them in a three-column grid of square cells a third of the screen wide. selected starts
 * from the paths passed in, is toggled by taps and drawn as a blue background, and the done button
 * returns it as it stands. updateDoneButton runs after every change to selected, so the count and
 * the enabled state stay in step.
 */
package torritec.com.easestock.widget.photoPicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import torritec.com.easestock.service.BitmapHelp;

/**
 * Grid of the photos on the device, newest first, opened by a PhotoPickerIntent. Tapping a photo
 * chooses or unchooses it, up to the maximum; the done button returns the chosen paths in
 * "select_result".
 */
public class PhotoPickerActivity extends Activity {

	private final List<String> photos = new ArrayList<String>();
	private ArrayList<String> selected;
	private int maxTotal;
	private Button doneButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the extra the limit is 9.
		maxTotal = getIntent().getIntExtra(PhotoPickerIntent.EXTRA_MAX_TOTAL, 9);
		// Paths passed in count against the limit, even when they are not among the device's
		// photos.
		selected = getIntent().getStringArrayListExtra(PhotoPickerIntent.EXTRA_SELECTED_PATHS);
		if (selected == null) {
			selected = new ArrayList<String>();
		}
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media.DATA}, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				photos.add(cursor.getString(0));
			}
			cursor.close();
		}

		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		doneButton = new Button(this);
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPickerIntent.EXTRA_RESULT, selected));
				finish();
			}
		});
		content.addView(doneButton);
		// Three cells to a row, each a third of the width, e.g. 360 pixels on a screen 1080 pixels
		// wide.
		final int cellSize = getResources().getDisplayMetrics().widthPixels / 3;
		final GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return photos.size();
			}

			@Override
			public Object getItem(int position) {
				return photos.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses the recycled ImageView and sets every property again, including the
				// background, so a recycled cell never keeps an old selection mark.
				ImageView image = convertView != null ? (ImageView) convertView : new ImageView(PhotoPickerActivity.this);
				image.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				image.setPadding(4, 4, 4, 4);
				image.setBackgroundColor(selected.contains(photos.get(position)) ? Color.BLUE : Color.TRANSPARENT);
				BitmapHelp.getBitmapUtils(PhotoPickerActivity.this).display(image, photos.get(position));
				return image;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String path = photos.get(position);
				// remove returns true for a chosen path, which unchooses it; otherwise the path is
				// added only while under the limit, e.g. with 9 of 9 chosen a new tap does
				// nothing.
				if (!selected.remove(path) && selected.size() < maxTotal) {
					selected.add(path);
				}
				((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
				updateDoneButton();
			}
		});
		content.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(content);
		updateDoneButton();
	}

	private void updateDoneButton() {
		doneButton.setText("完成(" + selected.size() + "/" + maxTotal + ")");
		// Disabled while nothing is chosen; the label reads e.g. 完成(2/9).
		doneButton.setEnabled(!selected.isEmpty());
	}
}
