/*
 * Opens a detail screen for one invest object when clicked. It forwards the object's type and
 * object id to the adapter's openDetail.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import torritec.com.easestock.VO.InvestObjectVO;

class ExpertDynamicAdapter$9
  implements View.OnClickListener
{
  final ExpertDynamicAdapter adapter;
  final InvestObjectVO investObject;

  ExpertDynamicAdapter$9(ExpertDynamicAdapter adapter, InvestObjectVO investObject)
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
