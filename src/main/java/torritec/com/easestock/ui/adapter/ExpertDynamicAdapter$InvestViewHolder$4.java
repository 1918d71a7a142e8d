/*
 * Opens the comment list for the row's topic when clicked. It passes the holder's topicId, read at
 * click time, to the adapter's openTopicComments.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

class ExpertDynamicAdapter$InvestViewHolder$4
  implements View.OnClickListener
{
  final ExpertDynamicAdapter.InvestViewHolder holder;
  final ExpertDynamicAdapter adapter;

  ExpertDynamicAdapter$InvestViewHolder$4(ExpertDynamicAdapter.InvestViewHolder holder, ExpertDynamicAdapter adapter)
  {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    this.holder.adapter.openTopicComments(this.holder.topicId);
  }
}
