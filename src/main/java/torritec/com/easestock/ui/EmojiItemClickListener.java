/*
 * Turns a tap on an emoji grid page into a sent chat: the tapped entry is looked up in the shared
 * items list and stored as pendingContent before sendChat runs.
 */
package torritec.com.easestock.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import torritec.com.easestock.util.StringUtil;

class EmojiItemClickListener implements AdapterView.OnItemClickListener
  {
      final ChatActivity chatActivity;
      final List items;

      EmojiItemClickListener(ChatActivity chatActivity, List items)
        {
            this.chatActivity = chatActivity;
            this.items = items;
        }
	  
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
    	  	  // the parent's tag holds the page index, each page shows 8 items
    	  	  chatActivity.pendingContent = (String) items.get((Integer) parent.getTag() * 8 + position);
    	  	  // Example: position 3 on the page tagged 2 reads index 19. An empty or null entry is
    	  	  // still stored but is not sent.
    	  	  if (!StringUtil.isEmpty(chatActivity.pendingContent))
      			{
    	  		  	chatActivity.sendChat(13);
      			}
        }
  }
