/*
 * Click listener that opens SearchActivity with chatSearchType 1 in its extras and waits for the
 * result under request code 1.
 */
package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class TopicDetailActivity$17 implements View.OnClickListener {
    final TopicDetailActivity activity;

    TopicDetailActivity$17(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.activity, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("chatSearchType", 1);
        intent.putExtras(bundle);
        // $18 and $19 use the same request code with chatSearchType 2 and 3, so the request code
        // alone does not tell which button started the search.
        this.activity.startActivityForResult(intent, 1);
    }
}
