package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class TopicDetailActivity$17 implements View.OnClickListener {
    final /* synthetic */ TopicDetailActivity this$0;

    TopicDetailActivity$17(TopicDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.this$0.activity, SearchActivity.class);
        Bundle bundle = new Bundle();
        // Search type 1 under request code 1. The picked result returns through onActivityResult
        // with that code.
        bundle.putInt("chatSearchType", 1);
        intent.putExtras(bundle);
        this.this$0.startActivityForResult(intent, 1);
    }
}
