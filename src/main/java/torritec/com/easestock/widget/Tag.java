/*
 * Plain mutable holder read once by TagView.addTag; the defaults are 14 sp black text and no
 * background, and changing a field after adding does not restyle the label.
 */
package torritec.com.easestock.widget;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * One label of a TagView: its text, text size in sp, text colour and background.
 */
public class Tag {

	public String text;
	public float tagTextSize = 14;
	public int tagTextColor = Color.BLACK;
	public Drawable background;

	public Tag(String text) {
		this.text = text;
	}
}
