/*
 * Task posted one second after the article page finishes loading; it makes the activity's
 * go-to-source link visible.
 */
package torritec.com.easestock.ui.activity;

import android.view.View;

class InfoDetailActivity$2$4$1
    implements Runnable {

    final InfoDetailActivity$2$4 outer;

    InfoDetailActivity$2$4$1(InfoDetailActivity$2$4 webViewClient) {
        outer = webViewClient;
    }

    @Override
    public void run() {
        outer.outer.activity.mGoToSource.setVisibility(View.VISIBLE);
    }
}
