/*
 * Single constant, stored by PhotoPickerIntent as its name.
 */
package torritec.com.easestock.widget.photoPicker;

/**
 * How many photos the picker lets the user choose: MULTI allows up to its maximum.
 */
public enum SelectModel {
	MULTI
}
