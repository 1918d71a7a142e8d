package torritec.com.easestock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class TopicDetailActivity$19 implements View.OnClickListener {
    final /* synthetic */ TopicDetailActivity this$0;

    TopicDetailActivity$19(TopicDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.this$0.activity, SearchActivity.class);
        Bundle bundle = new Bundle();
        // Search type 3, same request code 1 as the other search buttons. Only chatSearchType
        // tells them apart.
        bundle.putInt("chatSearchType", 3);
        intent.putExtras(bundle);
        this.this$0.startActivityForResult(intent, 1);
    }
}
