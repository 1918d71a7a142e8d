/*
 * Base holder for RecyclerView rows: bind stores the item in a field that subclasses can read
 * later, then passes the row view, position and data to the subclass's onBind.
 */
package torritec.com.easestock.widget;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected Activity activity;
    protected ListAdapter adapter;
    protected T item;

    public BaseViewHolder(Activity activity, ListAdapter adapter, View itemView) {
        super(itemView);
        this.activity = activity;
        this.adapter = adapter;
    }

    public final void bind(int position, T data) {
        item = data;

        onBind(itemView, position, data);
    }

    protected abstract void onBind(View v, int position, T data);
}
