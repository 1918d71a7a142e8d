/*
 * Runnable that the web view client posts one second after a page finishes; it calls
 * bindTopicDetail on the topic activity.
 */
package torritec.com.easestock.ui.activity;

class TopicDetailActivity$31$1 implements Runnable {
   final TopicDetailActivity$31 parent;

   TopicDetailActivity$31$1(TopicDetailActivity$31 parent) {
      this.parent = parent;
   }

   @Override
   public void run() {
      this.parent.activity.bindTopicDetail();
   }
}
