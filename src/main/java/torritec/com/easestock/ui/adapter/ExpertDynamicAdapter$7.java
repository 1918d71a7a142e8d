/*
 * Opens a detail screen for one invest object when clicked. It gives the adapter's openDetail the
 * object's type and its object id.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import torritec.com.easestock.VO.InvestObjectVO;

class ExpertDynamicAdapter$7
  implements View.OnClickListener
{
  final ExpertDynamicAdapter adapter;
  final InvestObjectVO investObject;

  ExpertDynamicAdapter$7(ExpertDynamicAdapter adapter, InvestObjectVO investObject)
  {
    this.adapter = adapter;
    this.investObject = investObject;
  }

  @Override
  public void onClick(View view)
  {
    this.adapter.openDetail(this.investObject.getType(), this.investObject.getObjectId());
  }
}
