/*
 * Dialog confirm handler that dismisses the dialog and copies the EditText's text into
 * inputContent. It then sends that text with a send type chosen from actionType.
 */
package torritec.com.easestock.ui;

import android.content.DialogInterface;
import android.widget.EditText;

class ChatActivity$27
    implements android.content.DialogInterface.OnClickListener
{

    final ChatActivity chatActivity;
    final int actionType;
    final EditText input;

    ChatActivity$27(ChatActivity chatactivity, EditText edittext, int i)
    {
        chatActivity = chatactivity;
        input = edittext;
        actionType = i;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        chatActivity.inputContent = input.getText().toString();
        // map the dialog's action type to the chat send type
        switch (actionType)
        {
            // actionType 1 sends type 3, 2 sends type 1, and 3 sends type 2. Any other value sends
            // nothing, but inputContent has already been overwritten above.
            case 1:
                chatActivity.sendChat(3);
                break;
            case 2:
                chatActivity.sendChat(1);
                break;
            case 3:
                chatActivity.sendChat(2);
                break;
            default:
                break;
        }
    }
}
