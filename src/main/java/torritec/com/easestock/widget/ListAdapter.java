/*
 * A RecyclerView adapter for a mixed list of objects that maps each object's exact class to a
 * layout and ViewHolder class given as ItemHolder entries. The constructor numbers the entries,
 * and that number serves as the view type. getItemViewType, createHolder and bindHolder use it to
 * find the entry, inflate its layout, build the holder by reflection and bind the item. Mutators
 * change the list under lock, then send the matching RecyclerView notification when notifyEnabled
 * is set. Items whose class has no entry get a hidden empty view.
 */
package torritec.com.easestock.widget;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torritec.com.easestock.utils.ReflectionUtils;

/**
 * データのクラスに応じて ViewHolder を自動的に生成する Adapter です。<br/>
 */
public class ListAdapter extends RecyclerView.Adapter {
    /**
     * View type for items with no matching ItemHolder, far above the holder indices 0 to n-1.
     */
    public static final int NO_VIEW_TYPE = 65535;

    protected volatile boolean notifyEnabled = true;
    protected Activity activity;
    protected List items;
    protected Map<Class, Integer> viewTypes;
    protected SparseArrayCompat<ItemHolder> holderArray;
    protected final Object lock;

    public ListAdapter(Activity activity, ItemHolder... itemHolders) {
        this.activity = activity;
        this.items = new ArrayList();
        this.viewTypes = new HashMap();
        this.holderArray = new SparseArrayCompat();

        if (itemHolders == null) {
            throw new IllegalArgumentException("无效的参数'itemHolders': null");
        }

        if (itemHolders.length == 0) {
            throw new IllegalArgumentException("数组'itemHolders'长度至少该为1");
        }

        for (int i = 0, len = itemHolders.length; i < len; i++) {
            ItemHolder itemHolder = itemHolders[i];
            if (itemHolder == null) {
                throw new IllegalArgumentException("数组元素itemHolders[" + i + "]值为null");
            }

            // The array index becomes both the view type and the ItemHolder's position; a
            // dataClass listed twice keeps only the later index.
            itemHolder.position = i;
            // we assume that each data class appears in only one ItemHolder.
            this.viewTypes.put(itemHolder.dataClass, i);
            this.holderArray.put(i, itemHolder);
        }
        lock = new Object();
    }

    /**
     * データ変更時の通知を切り替えます。
     *
     * @param flag true の場合、データ変更時に自動でAdapterへ通知します。
     */
    public void setNotifyEnabled(boolean flag) {
        this.notifyEnabled = flag;
    }

    /**
     * Unchecked cast: a wrong expected type fails with ClassCastException where the caller assigns
     * the result.
     */
    public <T> T get(int position) {
        return (T) items.get(position);
    }

    public List getItems() {
        // Returns a copy, so callers cannot change the list without the adapter sending
        // notifications.
        return new ArrayList(items);
    }

    /**
     * Replaces the whole list, then dismisses any LoadingProgressDialog on the activity, even when
     * notifications are off.
     */
    public void setItems(Object[] items) {
        synchronized (lock) {
            this.items.clear();
            Collections.addAll(this.items, items);
        }
        if (notifyEnabled) {
            notifyDataSetChanged();
        }
        LoadingProgressDialog.dismissProgress(activity);
    }

    public void setItems(List items) {
        synchronized (lock) {
            this.items.clear();
            this.items.addAll(items);
        }
        if (notifyEnabled) {
            notifyDataSetChanged();
        }
        LoadingProgressDialog.dismissProgress(activity);
    }

    public void add(Object item) {
        // The position is read inside the lock so it is the index of the element just added;
        // notifications are sent outside the lock.
        int position = 0;
        synchronized (lock) {
            items.add(item);
            position = items.size() - 1;
        }
        if (notifyEnabled) {
            notifyItemInserted(position);
        }
    }

    public void add(int position, Object item) {
        synchronized (lock) {
            items.add(position, item);
        }
        if (notifyEnabled) {
            notifyItemInserted(position);
        }
    }

    public void addAll(List<Object> additionalItems) {
        int position = 0;
        synchronized (lock) {
            // Example: with 3 items, adding 2 gives position 3 and notifyItemRangeInserted(3, 2).
            position = items.size();
            items.addAll(additionalItems);
        }
        if (notifyEnabled) {
            notifyItemRangeInserted(position, additionalItems.size());
        }
    }

    public void addAll(int position,List<Object> additionalItems) {
        synchronized (lock) {
            items.addAll(position,additionalItems);
        }
        if (notifyEnabled) {
            notifyItemRangeInserted(position, additionalItems.size());
        }
    }

    public void remove(int position) {
        synchronized (lock) {
            items.remove(position);
        }
        if (notifyEnabled) {
            notifyItemRemoved(position);
        }
    }

    public void remove(Object item) {
        int position = 0;
        synchronized (lock) {
            // Removes the first element equal to item by equals and reports that index.
            position = items.indexOf(item);
            items.remove(position);
        }
        if (notifyEnabled) {
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Size is read before clearing so notifyItemRangeRemoved covers every former row.
        int size = items.size();
        synchronized (lock) {
            items.clear();
        }
        if (notifyEnabled) {
            notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * Rebinds one row after its object changed in place; does nothing while notifications are off.
     */
    public void refresh(int position) {
        if (notifyEnabled) {
            notifyItemChanged(position);
        }
    }

    /**
     * Item Layoutに対応するViewHolderの作成
     *
     * @param parent        inflaterに使う変数
     * @param viewType {@link #getItemViewType(int)}によって生成されたViewType
     * @return このViewTypeによるViewHolder。以下のように対応。
     * <li>{@link #NO_VIEW_TYPE}: 対応する Item Layout がない場合、非表示の空Viewを持つViewHolderを返します。</li>
     * <li>others: ディクショナリにあるView Typeの場合、対応するList ViewHolderを返します。</li>
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The unmapped item gets a GONE view, so it takes up no space in the list.
        if (viewType == NO_VIEW_TYPE) {
            View itemView = new View(activity);
            itemView.setVisibility(View.GONE);
            return new NoViewHolder(activity, this, itemView);
        }

        // viewType is the constructor's index, so this returns the entry registered for the item's
        // class; the layout is inflated with attachToRoot false because RecyclerView attaches item
        // views itself.
        ItemHolder itemHolder = holderArray.get(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(itemHolder.layoutRes, parent, false);

        // ViewHolderは(Activity, ListAdapter, View)のコンストラクタでリフレクションにより生成します。
        return ReflectionUtils.newInstanceWithArgs(
                itemHolder.holderClass,
                new Object[]{
                        ReflectionUtils.createParameterPair(Activity.class, activity),
                        ReflectionUtils.createParameterPair(ListAdapter.class, this),
                        ReflectionUtils.createParameterPair(View.class, itemView)
                }
        );
    }

    /**
     * Item Viewの内容をバインディング
     *
     * @param holder onCreateViewHolderによって生成されたViewHolder
     */
    public void bindHolder(BaseViewHolder holder, int i) {
        // NoViewHolder has no data to show, so binding is skipped.
        if (!(holder instanceof NoViewHolder)) { // special case: NoViewHolder
            holder.bind(i, items.get(i));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((BaseViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // getClass matches exact classes only: an instance of a subclass of a registered dataClass
        // gets NO_VIEW_TYPE.
        Object item = items.get(position);
        // we assume that a unique item class has only one view type.
        Integer viewType = viewTypes.get(item.getClass());
        return viewType == null ? NO_VIEW_TYPE : viewType;
    }

    /**
     * DataとContentViewの対応を整理するクラスです。<br/>
     * ListAdapterを制作する時に使用します。<br/>
     */
    public static class ItemHolder {
        public Class<?> dataClass;
        @LayoutRes
        public int layoutRes;
        public Class<? extends BaseViewHolder> holderClass;
        public int position;

        /**
         * The type parameter ties the holder class to the data class, so a holder is only
         * registered for the item type it binds.
         */
        public <T> ItemHolder(Class<T> dataClass, int layoutRes, Class<? extends BaseViewHolder<T>> viewHolderClass) {
            this.dataClass = dataClass;
            this.layoutRes = layoutRes;
            this.holderClass = viewHolderClass;
        }
    }

    /**
     * 対応する ItemHolder がないデータに使われる、非表示の空 View を持つ ViewHolder です。<br/>
     */
    private class NoViewHolder extends BaseViewHolder<NoView> {
        public NoViewHolder(Activity activity, ListAdapter adapter, View view) {
            super(activity, adapter, view);
        }

        @Override
        protected void onBind(View itemView, int i, NoView item) {
            // ここでは何もしません。
        }
    }

    /**
     * {@link NoViewHolder} のための空データを表すクラス
     */
    private class NoView { }
}
