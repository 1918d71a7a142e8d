/*
 * Dialog button handler that first dismisses the dialog and only then calls addFollowExpert() on
 * the chat activity.
 */
package torritec.com.easestock.ui;

import android.content.DialogInterface;

class ChatActivity$2
    implements android.content.DialogInterface.OnClickListener
{

    final ChatActivity chatActivity;

    ChatActivity$2(ChatActivity chatactivity)
    {
        chatActivity = chatactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        chatActivity.addFollowExpert();
    }
}
