package torritec.com.easestock.widget;

/**
 * アイテムの選択・解除に反応するViewHolderのためのインターフェースです。
 */
public interface ItemTouchHelperViewHolder {
    /**
     * アイテムを選択した時に起動します。
     */
    void onItemSelected();
    /**
     * アイテムリリース状態になった時に起動します。
     */
    void onItemClear();
}
