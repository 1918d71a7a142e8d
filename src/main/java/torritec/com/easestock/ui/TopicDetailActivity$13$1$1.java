/*
 * Delayed task posted by the web view's page-finished handler while a refresh is pending. It calls
 * a(1) on the recycler view and then redraws every adapter row.
 */
package torritec.com.easestock.ui;

class TopicDetailActivity$13$1$1 implements Runnable {
  TopicDetailActivity$13$1$1(
    TopicDetailActivity$13$1 client) {
    this.client = client;
  }

  @Override
  public void run() {
    client.callback.activity.recyclerView.a(1);
    client.callback.activity.adapter.notifyDataSetChanged();
  }

  final TopicDetailActivity$13$1 client;
}
