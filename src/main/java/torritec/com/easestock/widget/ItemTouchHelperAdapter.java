package torritec.com.easestock.widget;

/**
 * アイテムの移動とスワイプ削除に対応するRecyclerViewアダプタのインターフェースです。
 */
public interface ItemTouchHelperAdapter {
    /**
     * 2つの位置を移動する時に起動する。
     */
    void onItemMove(int fromPosition, int toPosition);
    /**
     * cell で除くスワイプをした時に起動する。
     */
    void onItemDismiss(int position);
}
