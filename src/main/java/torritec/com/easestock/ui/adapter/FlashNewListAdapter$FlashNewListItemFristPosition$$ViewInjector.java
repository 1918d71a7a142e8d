/*
 * Binds the first-row flash news holder's time and content text views from the given source by
 * their ids, and clears both fields again on reset. findRequiredView fails when an id is absent,
 * so a layout lacking either view stops binding rather than leaving a field null.
 */
package torritec.com.easestock.ui.adapter;

import butterknife.ButterKnife;

import torritec.com.easestock.R;

public class FlashNewListAdapter$FlashNewListItemFristPosition$$ViewInjector<T extends FlashNewListAdapter.FlashNewListItemFristPosition> implements ButterKnife.Injector<T> {
    @Override // butterknife.ButterKnife.Injector
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.tv_Time = finder.castView(finder.findRequiredView(source, R.id.id_flash_new_item_frist_time, "field 'tv_Time'"), R.id.id_flash_new_item_frist_time, "field 'tv_Time'");
        target.tv_Content = finder.castView(finder.findRequiredView(source, R.id.id_flash_new_item_frist_content, "field 'tv_Content'"), R.id.id_flash_new_item_frist_content, "field 'tv_Content'");
    }

    @Override // butterknife.ButterKnife.Injector
    public void reset(T target) {
        // Dropping both references lets the holder stop pointing at views it no longer uses.
        target.tv_Time = null;
        target.tv_Content = null;
    }
}
