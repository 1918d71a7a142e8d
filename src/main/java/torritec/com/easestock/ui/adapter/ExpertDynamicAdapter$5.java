/*
 * Opens the information detail screen for one reference when clicked. It passes the reference's
 * info id under "infoId" and starts InfoDetailActivity from the adapter's activity for a result.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.ui.activity.InfoDetailActivity;

class ExpertDynamicAdapter$5
  implements View.OnClickListener
{
  final ExpertDynamicAdapter adapter;
  final Reference reference;

  ExpertDynamicAdapter$5(ExpertDynamicAdapter adapter, Reference reference)
  {
    this.adapter = adapter;
    this.reference = reference;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setClass(this.adapter.activity, InfoDetailActivity.class);
    Bundle bundle = new Bundle();
    // The id goes into the Bundle as it is, with no conversion.
    bundle.putString("infoId", this.reference.getInfoId());
    intent.putExtras(bundle);
    this.adapter.activity.startActivityForResult(intent, 1);
  }
}
