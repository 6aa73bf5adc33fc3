/*
 * A LinkMovementMethod that lets a LinkClickListener intercept taps on URL links inside a
 * TextView. On finger down it selects the text of the span under the finger. On finger up over a
 * URLSpan it asks the listener first, and falls back to the span's own onClick only when the
 * listener is absent or returns false. Taps away from links, and actions other than down or up, go
 * to the superclass.
 */
package dorvovia.app1111.UtilsView;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import dorvovia.app1111.InterViewCallback.LinkClickListener;

public class LinkMovementMethodEx extends LinkMovementMethod {
    private LinkClickListener listener;

    public LinkMovementMethodEx(LinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget,
                                Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            // Touch coordinates are turned into text-layout coordinates by removing padding and
            // adding scroll. Example: x 150, left padding 20 and scrollX 0 give 130.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A start and end equal to the touch offset returns every clickable span covering that
            // character. Only the first one is used when spans overlap.
            ClickableSpan[] link = buffer.getSpans(off, off,
                    ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // Clickable spans that are not URLSpans get no onClick on finger up, but the
                    // event is still consumed.
                    if (link[0] instanceof URLSpan) {
                        final URLSpan urlSpan = (URLSpan) link[0];
                        if (listener != null && listener.onLinkClick(urlSpan.getURL())) {
                            return true;
                        }
                        link[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                // Returning true on both down and up over a link keeps the superclass from
                // handling the event a second time.
                return true;
            } else {
                // A touch away from any link clears an earlier highlight before the superclass
                // handles the event.
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
