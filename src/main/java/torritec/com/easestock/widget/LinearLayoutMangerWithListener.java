/*
 * A LinearLayoutManager that runs the listener's onDataChanged on the main thread after a real
 * layout in which the adapter's structure changed. Posting through the Handler runs the callback
 * after onLayoutChildren returns, not inside the layout pass.
 */
package torritec.com.easestock.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * リスナが登録されている場合、レイアウト後にリスナを呼び出すlinearレイアウトマネージャです。
 */
public class LinearLayoutMangerWithListener extends LinearLayoutManager {
    private OnDataChangedListener listener;
    private Handler handler;
    
    public interface OnDataChangedListener {
        /**
         * データセットの表示更新時に起動します。
         */
        void onDataChanged();
    }

    public LinearLayoutMangerWithListener(Context context, OnDataChangedListener listener) {
        super(context);
        this.listener = listener;
        this.handler = new Handler(context.getMainLooper());
    }

    public LinearLayoutMangerWithListener(Context context, int orientation, boolean reverseLayout, OnDataChangedListener listener) {
        super(context, orientation, reverseLayout);
        this.listener = listener;
        this.handler = new Handler(context.getMainLooper());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Pre-layout passes, layouts with no structural change, empty data and layouts with no
        // visible item are skipped.
        if (listener != null && state.getItemCount() > 0 && !state.isPreLayout() && state.didStructureChange() && findFirstVisibleItemPosition() != -1) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyListener();
                }
            });
        }
    }

    /**
     * Reached only from the posted Runnable, which is posted only while listener is non-null.
     */
    final void notifyListener() {
        listener.onDataChanged();
    }
}
