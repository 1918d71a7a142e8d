/*
 * A text view that reports a touch as consumed only when a clickable span under the finger handled
 * it, so touches on plain text fall through to parent views. onTouchEvent clears the shared
 * clickHandled flag and then calls the superclass, which hands the event to the installed movement
 * method. When that method is the nested LocalLinkMovementMethod, it maps the touch to a text
 * offset, selects the link on down and fires it on up, and sets the flag. The flag must be cleared
 * before delegating, or an earlier link touch would leak into this result.
 */
package torritec.com.easestock.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.rockerhieu.emojicon.EmojiconTextView;

public class TextViewFixTouchConsume extends EmojiconTextView {
    boolean consumeTouchEvents=true;// We will consume the touch events
    /**
     * Written by LocalLinkMovementMethod during the superclass touch call and read right after it,
     * within the same event.
     */
    boolean clickHandled;

    public TextViewFixTouchConsume(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextViewFixTouchConsume(Context context) {
        super(context);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * While consumeTouchEvents is set, the touch counts as consumed only when
     * LocalLinkMovementMethod handled a link and set clickHandled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        clickHandled=false;
        final boolean superResult=super.onTouchEvent(event);
        return consumeTouchEvents?clickHandled:superResult;
    }
    @Override
    public boolean hasFocusable() {
        // Reports that the view holds no focusable content, whatever its own focusable flags are.
        return false;
    }

    public static class LocalLinkMovementMethod extends LinkMovementMethod {
        static LocalLinkMovementMethod sInstance;

        public static LocalLinkMovementMethod getInstance() {
            // Built on the first call and shared by every caller after that.
            if (sInstance == null)
                sInstance = new LocalLinkMovementMethod();

            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer,
                                    MotionEvent event) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Turns view coordinates into layout coordinates: remove padding, then add scroll;
                // a touch at x=50 with 10 px left padding and no scroll lands at layout x 40.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Zero-width range, so only spans that cover the touched character come back; when
                // several overlap, only the first is used.
                ClickableSpan[] link = buffer.getSpans(off, off,
                        ClickableSpan.class);

                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0]));
                    }
                    // Tell the view that a link consumed this touch
                    if (widget instanceof TextViewFixTouchConsume) {
                        ((TextViewFixTouchConsume) widget).clickHandled = true;
                    }

                    return true;
                } else {
                    // Off any link: the selection is cleared, Touch still gets to scroll, and
                    // false leaves clickHandled unset.
                    Selection.removeSelection(buffer);
                    Touch.onTouchEvent(widget, buffer, event);
                    return false;
                }
            }

            // Moves, cancels and other actions go straight to Touch, without a link check.
            return Touch.onTouchEvent(widget, buffer, event);
        }
    }

}
