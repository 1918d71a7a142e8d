/*
 * Text watcher on the message input that swaps the action buttons as the user types. When there is
 * any text, it hides the emoji and add-more buttons and shows the send button. When the text is
 * empty it does the reverse. Only onTextChanged does any work.
 */
package torritec.com.easestock.ui;

import android.text.Editable;
import android.text.TextWatcher;

import torritec.com.easestock.util.StringUtil;

class ChatActivity$28
    implements TextWatcher
{

    final ChatActivity chatActivity;

    ChatActivity$28(ChatActivity chatactivity)
    {
        chatActivity = chatactivity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // Reads the whole box instead of the changed range, and keeps inputContent in step with it
        // on every change.
        chatActivity.inputContent = chatActivity.inputText.getText().toString();
        if (!StringUtil.isEmpty(chatActivity.inputContent))
        {
            // 8 is View.GONE and 0 is View.VISIBLE. The send button and the pair of panel buttons
            // are never shown together.
            chatActivity.addEmojiAction.setVisibility(8);
            chatActivity.addMoreAction.setVisibility(8);
            chatActivity.sendText.setVisibility(0);
            return;
        } else
        {
            chatActivity.addEmojiAction.setVisibility(0);
            chatActivity.addMoreAction.setVisibility(0);
            chatActivity.sendText.setVisibility(8);
            return;
        }
    }
}
