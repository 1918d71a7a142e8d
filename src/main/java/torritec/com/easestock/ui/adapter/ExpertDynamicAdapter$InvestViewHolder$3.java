/*
 * Starts the like action when clicked, by calling the holder's voteTopic.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

class ExpertDynamicAdapter$InvestViewHolder$3
  implements View.OnClickListener
{
  final ExpertDynamicAdapter.InvestViewHolder holder;
  final ExpertDynamicAdapter adapter;

  ExpertDynamicAdapter$InvestViewHolder$3(ExpertDynamicAdapter.InvestViewHolder holder, ExpertDynamicAdapter adapter)
  {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    this.holder.voteTopic();
  }
}
