/*
 * Opens the reference's link in URLDetailActivity when clicked. It passes a screen title, a
 * url_type of 1 and the reference's URL, and starts the screen from the adapter's activity for a
 * result.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.R;
import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.ui.activity.URLDetailActivity;
import torritec.com.easestock.util.StringUtil;

class ExpertDynamicAdapter$4
  implements View.OnClickListener
{
  final ExpertDynamicAdapter adapter;
  final Reference reference;

  ExpertDynamicAdapter$4(ExpertDynamicAdapter adapter, Reference reference)
  {
    this.adapter = adapter;
    this.reference = reference;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setClass(this.adapter.activity, URLDetailActivity.class);
    Bundle bundle = new Bundle();
    // A blank title is never passed on. For example, a null or empty title becomes the info_tab
    // string resource.
    if (!StringUtil.isBlank(this.reference.getTitle())) {
      bundle.putString("title", this.reference.getTitle());
    } else {
      bundle.putString("title", this.adapter.activity.getString(R.string.info_tab));
    }
    // The url_type is the fixed value 1 for every link opened here.
    bundle.putInt("url_type", 1);
    bundle.putString("url", this.reference.getUrl());
    intent.putExtras(bundle);
    this.adapter.activity.startActivityForResult(intent, 1);
  }
}
