/*
 * Opens the topic's detail screen when clicked, by calling the holder's openTopicDetail.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

class ExpertDynamicAdapter$InvestViewHolder$1
  implements View.OnClickListener
{
  final ExpertDynamicAdapter.InvestViewHolder holder;
  final ExpertDynamicAdapter adapter;

  ExpertDynamicAdapter$InvestViewHolder$1(ExpertDynamicAdapter.InvestViewHolder holder, ExpertDynamicAdapter adapter)
  {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    this.holder.openTopicDetail();
  }
}
