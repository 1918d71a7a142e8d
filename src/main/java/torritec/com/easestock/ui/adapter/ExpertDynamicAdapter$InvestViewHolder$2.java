/*
 * Opens the expert's detail screen when clicked. It passes the holder's expertId, read at click
 * time, to the adapter's openExpertDetail.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

class ExpertDynamicAdapter$InvestViewHolder$2
  implements View.OnClickListener
{
  final ExpertDynamicAdapter.InvestViewHolder holder;
  final ExpertDynamicAdapter adapter;

  ExpertDynamicAdapter$InvestViewHolder$2(ExpertDynamicAdapter.InvestViewHolder holder, ExpertDynamicAdapter adapter)
  {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    this.holder.adapter.openExpertDetail(this.holder.expertId);
  }
}
