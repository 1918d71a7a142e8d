/*
 * A callback with one method, which receives the tapped Tag and its index.
 */
package torritec.com.easestock.widget;

/**
 * Told which tag of a TagView was tapped and its position in the view.
 */
public interface OnTagClickListener {
	void onTagClick(Tag tag, int position);
}
