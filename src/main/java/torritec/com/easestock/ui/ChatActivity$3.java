/*
 * Dismisses the dialog and then finishes ChatActivity, whichever dialog button was pressed.
 */
package torritec.com.easestock.ui;

import android.content.DialogInterface;

class ChatActivity$3 implements DialogInterface.OnClickListener {
	final ChatActivity activity;

	ChatActivity$3(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
