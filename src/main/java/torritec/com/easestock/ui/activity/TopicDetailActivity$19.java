/*
 * Click listener that opens SearchActivity with chatSearchType 3 in its extras and waits for the
 * result under request code 1.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class TopicDetailActivity$19 implements View.OnClickListener {
    final TopicDetailActivity activity;

    TopicDetailActivity$19(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.activity, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("chatSearchType", 3);
        intent.putExtras(bundle);
        // Shares request code 1 with $17 and $18, so only the returned data can tell these
        // searches apart.
        this.activity.startActivityForResult(intent, 1);
    }
}
