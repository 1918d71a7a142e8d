/*
 * Opens the combination detail screen for one reference when clicked. It builds an explicit Intent
 * for CombinationDetailActivity with the reference's combination id as text, and starts it from
 * the adapter's activity for a result.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.ui.activity.CombinationDetailActivity;

class ExpertDynamicAdapter$2
  implements View.OnClickListener
{
  final ExpertDynamicAdapter adapter;
  final Reference reference;

  ExpertDynamicAdapter$2(ExpertDynamicAdapter adapter, Reference reference)
  {
    this.adapter = adapter;
    this.reference = reference;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setClass(this.adapter.activity, CombinationDetailActivity.class);
    Bundle bundle = new Bundle();
    // String.valueOf turns the id into text, so "combinationId" arrives as a string extra.
    bundle.putString("combinationId", String.valueOf(this.reference.getCombinationId()));
    intent.putExtras(bundle);
    this.adapter.activity.startActivityForResult(intent, 1);
  }
}
