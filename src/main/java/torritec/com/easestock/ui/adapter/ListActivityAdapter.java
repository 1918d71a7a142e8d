/*
 * Base adapter for list screens in which every hook returns an empty result or does nothing.
 * Subclasses override only what they use, and screens can pass data and a header through setData,
 * refreshData and setHeader without knowing the subclass.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ListActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	protected Activity activity;
	protected Resources resources;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
	}

	@Override
	public int getItemCount() {
		return 0;
	}

	public void setData(Object object) {
	}
	public void refreshData(Object object) {
	}

	public void setHeader(LinearLayout headerView) { }
}
