/*
 * Binds the six required views of MessageActivity's layout into its fields, and clears them again
 * on reset. inject looks up each view id through the ButterKnife finder, casts the view and stores
 * it in the target's field. reset nulls the same six fields.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class MessageActivity$$ViewInjector<T extends torritec.com.easestock.ui.activity.MessageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The "field '…'" text is passed to both the required lookup and the cast, so an error for a
    // missing id or a wrong view type names the field it was meant for.
    view = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mListFavoriteChatroom'"), R.id.recycler_view, "field 'mListFavoriteChatroom'");
    target.mListFavoriteChatroom = (android.support.v7.widget.RecyclerView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.list_recommend_chatroom, "field 'mListRecommendChatroom'"), R.id.list_recommend_chatroom, "field 'mListRecommendChatroom'");
    target.mListRecommendChatroom = (android.support.v7.widget.RecyclerView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'"), R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = (android.widget.TextView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.button_back, "field 'mButtonBack'"), R.id.button_back, "field 'mButtonBack'");
    target.mButtonBack = (android.widget.ImageView) view;
    view = finder.castView(finder.findRequiredView(source, R.id.layout_recommend_chatroom_list, "field 'mLayoutRecommendChatroomList'"), R.id.layout_recommend_chatroom_list, "field 'mLayoutRecommendChatroomList'");
    target.mLayoutRecommendChatroomList = (android.widget.LinearLayout) view;
    view = finder.castView(finder.findRequiredView(source, R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'"), R.id.button_title_bar_right_text, "field 'mButtonTitleBarRightText'");
    target.mButtonTitleBarRightText = (android.widget.TextView) view;
  }

  /**
   * Nulls every field that inject set, so the target no longer holds references to the views.
   */
  @Override public void reset(T target) {
    target.mListFavoriteChatroom = null;
    target.mListRecommendChatroom = null;
    target.mTextTitle = null;
    target.mButtonBack = null;
    target.mLayoutRecommendChatroomList = null;
    target.mButtonTitleBarRightText = null;
  }
}
