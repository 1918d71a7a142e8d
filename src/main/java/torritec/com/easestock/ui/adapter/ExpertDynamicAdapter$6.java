/*
 * Shows a photo preview when clicked. It hands the adapter's activity and the reference's normal
 * and original photo URLs to CommonAPIUtils.openPhotoPreview.
 */
package torritec.com.easestock.ui.adapter;

import android.view.View;

import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.util.CommonAPIUtils;

class ExpertDynamicAdapter$6
  implements View.OnClickListener
{
  final ExpertDynamicAdapter adapter;
  final Reference reference;

  ExpertDynamicAdapter$6(ExpertDynamicAdapter adapter, Reference reference)
  {
    this.adapter = adapter;
    this.reference = reference;
  }

  @Override
  public void onClick(View view)
  {
    CommonAPIUtils.openPhotoPreview(this.adapter.activity, this.reference.getNormalPhotoURL(), this.reference.getOriginalPhotoURL());
  }
}
