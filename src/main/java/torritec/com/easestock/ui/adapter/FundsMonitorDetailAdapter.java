/*
 * Shows a MonitorFundsDto's fund rows through ListAdapter with FundsMonitorRowViewHolder's item
 * holder. showFunds reads the list field directly, so a null dto throws a NullPointerException.
 */
package torritec.com.easestock.ui.adapter;

import android.app.Activity;

import torritec.com.easestock.model.dto.MonitorFundsDto;
import torritec.com.easestock.widget.ListAdapter;

public class FundsMonitorDetailAdapter extends ListAdapter {
  public FundsMonitorDetailAdapter(Activity activity) {
    super(activity, FundsMonitorRowViewHolder.ITEM_HOLDER);
  }

  public void showFunds(MonitorFundsDto monitorFundsDto) {
    setItems(monitorFundsDto.monitorFundsList);
  }
}
