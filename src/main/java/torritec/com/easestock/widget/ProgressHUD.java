/*
 * Builds a modal dialog in code: a vertical panel holding a spinner and a message view on a dark
 * rounded background, centred in a transparent window. create applies the message, cancelability
 * and cancel listener, and show calls create and then displays the dialog. The private constructor
 * forces callers to go through these two factories.
 */
package torritec.com.easestock.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Modal loading indicator: a spinner with an optional message on a dark rounded panel.
 */
public class ProgressHUD extends Dialog {

	private final TextView messageView;

	private ProgressHUD(Context context) {
		super(context);
		// Must run before setContentView, because window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		float density = context.getResources().getDisplayMetrics().density;
		// Sizes are scaled by screen density, so 16 dp becomes 32 pixels at a density of 2.0.
		int padding = (int) (16 * density);
		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setGravity(Gravity.CENTER);
		panel.setPadding(padding, padding, padding, padding);
		GradientDrawable background = new GradientDrawable();
		// The 0xCC alpha makes the black panel partly see-through.
		background.setColor(0xCC000000);
		background.setCornerRadius(8 * density);
		panel.setBackgroundDrawable(background);
		panel.addView(new ProgressBar(context));
		messageView = new TextView(context);
		messageView.setTextColor(Color.WHITE);
		messageView.setVisibility(View.GONE);
		panel.addView(messageView);
		setContentView(panel);
		// A transparent window background means only the rounded panel shows, without the default
		// dialog frame.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getWindow().getAttributes().gravity = Gravity.CENTER;
		// A dim amount of 0.2 darkens the screen behind the dialog only lightly.
		getWindow().getAttributes().dimAmount = 0.2f;
	}

	public void setMessage(CharSequence message) {
		messageView.setText(message);
		// A null or empty message hides the text, leaving the spinner alone on the panel.
		messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
	}

	/** Builds the HUD without showing it. */
	public static ProgressHUD create(Context context, CharSequence message, boolean cancelable,
			OnCancelListener cancelListener) {
		ProgressHUD hud = new ProgressHUD(context);
		hud.setMessage(message);
		hud.setCancelable(cancelable);
		// With a null listener, cancelling (when allowed) simply closes the HUD.
		hud.setOnCancelListener(cancelListener);
		return hud;
	}

	public static ProgressHUD show(Context context, CharSequence message, boolean cancelable,
			OnCancelListener cancelListener) {
		ProgressHUD hud = create(context, message, cancelable, cancelListener);
		hud.show();
		return hud;
	}
}
