/*
 * Binds the three views of a recommended chatroom row to the holder's fields and sends clicks on
 * the add-favorite button to the holder's handler, while reset clears those fields.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import torritec.com.easestock.R;

public class MessageRecommendChatroomListAdapter$ViewHolder$$ViewInjector<T extends MessageRecommendChatroomListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T holder, Object source) {
        // findRequiredView throws if the id is missing from the row layout, and castView throws if
        // the view is not of the field's type, so dropping or retyping one of these views in the
        // layout fails here, when the holder is created.
        holder.mImageChatroomBackground = finder.castView(finder.findRequiredView(source, R.id.image_chatroom_background, "field 'mImageChatroomBackground'"), R.id.image_chatroom_background, "field 'mImageChatroomBackground'");
        holder.mTextChatroomName = finder.castView(finder.findRequiredView(source, R.id.text_chatroom_name, "field 'mTextChatroomName'"), R.id.text_chatroom_name, "field 'mTextChatroomName'");
        holder.mTextChatroomOnline = finder.castView(finder.findRequiredView(source, R.id.text_chatroom_online, "field 'mTextChatroomOnline'"), R.id.text_chatroom_online, "field 'mTextChatroomOnline'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap does not call the handler twice.
        finder.findRequiredView(source, R.id.button_add_favorite_chatroom, "method 'onAddFavoriteChatroomButtonClicked'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View view
                    ) {
                        holder.onAddFavoriteChatroomButtonClicked();
                    }
                });
    }

    @Override public void reset(T holder) {
        holder.mImageChatroomBackground = null;
        holder.mTextChatroomName = null;
        holder.mTextChatroomOnline = null;
    }
}
