/*
 * A full-screen, focusable popup that inflates one of two tip layouts chosen by type, sends clicks
 * on its pop_layout to the caller's listener, and shows it over a half-transparent black
 * background with the PopupAnimation style.
 */
package torritec.com.easestock.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import torritec.com.easestock.R;

public class TipsPopupWindow extends PopupWindow {
    private View contentView;
    private LinearLayout popLayout;
    @SuppressLint("InflateParams")
    public TipsPopupWindow(Context context, final View.OnClickListener clickListener, int type) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Type 1 picks the chat-room tips and type 2 the settings tips; no other value selects a
        // layout.
        if(type == 1)
        {
            contentView = inflater.inflate(R.layout.layout_chatroom_tips, null);
        }
        else if(type == 2)
        {
            contentView = inflater.inflate(R.layout.layout_setting_tips, null);
        }

        popLayout = (LinearLayout) contentView.findViewById(R.id.pop_layout);
        // Taps on the tip area go to the caller's listener, which decides what happens next.
        popLayout.setOnClickListener(clickListener);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup receives key events while it is shown.
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimation);
        // semi-transparent black background
        ColorDrawable dw = new ColorDrawable(0x80000000);
        setBackgroundDrawable(dw);
    }
}
