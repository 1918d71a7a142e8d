/*
 * An Action1 that holds a ChatVO from creation on, so when an ExpertInfo arrives later the
 * activity's fillExpertInfo knows which chat entry to fill.
 */
package torritec.com.easestock.ui.activity;

import torritec.com.easestock.VO.ChatVO;
import torritec.com.easestock.VO.ExpertInfo;

import rx.functions.Action1;

final class ChatroomActivity$$Lambda$4 implements Action1 {
    private final ChatroomActivity activity;
    /**
     * The chat captured at creation; every later call targets this same entry.
     */
    private final ChatVO chat;

    private ChatroomActivity$$Lambda$4(ChatroomActivity chatroomActivity, ChatVO chatVO) {
        this.activity = chatroomActivity;
        this.chat = chatVO;
    }

    @Override
    public void call(Object obj) {
        // A value of any type other than ExpertInfo fails this cast.
        this.activity.fillExpertInfo(this.chat, (ExpertInfo) obj);
    }

    public static Action1 lambdaFactory$(ChatroomActivity chatroomActivity, ChatVO chatVO) {
        return new ChatroomActivity$$Lambda$4(chatroomActivity, chatVO);
    }
}
