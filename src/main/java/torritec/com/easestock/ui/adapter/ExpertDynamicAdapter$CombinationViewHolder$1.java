/*
 * Handles a click on a combination row by the holder's type. A type of 30 opens the live room
 * detail and a type of 20 opens the combination detail. Any other type does nothing.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

class ExpertDynamicAdapter$CombinationViewHolder$1
  implements View.OnClickListener
{
  final ExpertDynamicAdapter.CombinationViewHolder holder;
  final ExpertDynamicAdapter adapter;

  ExpertDynamicAdapter$CombinationViewHolder$1(ExpertDynamicAdapter.CombinationViewHolder holder, ExpertDynamicAdapter adapter)
  {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    // The holder's type is read when the click happens, so a reused holder acts on whatever type
    // it was last bound with.
    if (this.holder.type == 30) {
      this.holder.openLiveroomDetail();
    } else if (this.holder.type == 20) {
      this.holder.openCombinationDetail();
    }
  }
}
