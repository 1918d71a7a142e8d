// Stand-in for com.umeng.fb.FeedbackAgent (Umeng feedback SDK). There is no feedback service behind it: starting
// the feedback screen only tells the user so in a Toast.
package com.umeng.fb;

import android.content.Context;
import android.widget.Toast;

public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    /** there is no audio feedback to close */
    public void closeAudioFeedback() {
    }

    public void startFeedbackActivity() {
        Toast.makeText(context, "意见反馈暂不可用", Toast.LENGTH_SHORT).show();
    }
}
