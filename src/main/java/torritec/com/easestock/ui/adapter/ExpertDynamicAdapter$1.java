/*
 * Opens the theme detail screen for one reference when clicked. It builds an explicit Intent for
 * ThemeDetailActivity, puts the reference's theme id into a Bundle as text, and starts the screen
 * from the adapter's activity for a result.
 */
package torritec.com.easestock.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import torritec.com.easestock.VO.Reference;
import torritec.com.easestock.ui.activity.ThemeDetailActivity;

class ExpertDynamicAdapter$1
  implements View.OnClickListener
{
  final ExpertDynamicAdapter adapter;
  final Reference reference;

  ExpertDynamicAdapter$1(ExpertDynamicAdapter adapter, Reference reference)
  {
    this.adapter = adapter;
    this.reference = reference;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setClass(this.adapter.activity, ThemeDetailActivity.class);
    Bundle bundle = new Bundle();
    // The id passes through String.valueOf, so the detail screen must read "themeId" as a string,
    // not a number.
    bundle.putString("themeId", String.valueOf(this.reference.getThemeId()));
    intent.putExtras(bundle);
    this.adapter.activity.startActivityForResult(intent, 1);
  }
}
