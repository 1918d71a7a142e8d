/*
 * Dialog button handler that only dismisses the dialog and takes no other action.
 */
package torritec.com.easestock.ui;

import android.content.DialogInterface;

class ChatActivity$26
    implements android.content.DialogInterface.OnClickListener
{

    final ChatActivity chatActivity;

    ChatActivity$26(ChatActivity chatactivity)
    {
        chatActivity = chatactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
