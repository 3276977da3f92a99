/*
 * An expandable comment text view that sends taps on web links to a callback instead of the normal
 * click. When the finger lifts over a URLSpan, onTouchEvent sets linkClickSpan, stamps
 * urlClickTime and passes the URL to onUrlClick; performClick then does nothing while the flag is
 * set. The click listener is kept in clickListener rather than given to the superclass, and
 * performClick calls it itself.
 */
package com.d.mobile.gogo.widget;

import android.content.Context;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.ui.widget.CustomExpandableTextView;

public class ItemCommentTextView extends CustomExpandableTextView {
    public ItemCommentTextView(Context context) {
        super(context);
    }

    public ItemCommentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean linkClickSpan;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        linkClickSpan = false;
        // A tapped web link goes to onUrlClick instead of the browser.
        if (onUrlClick != null && event.getAction() == MotionEvent.ACTION_UP && getText() instanceof Spanned && getLayout() != null) {
            // Maps the touch point to the character offset nearest to it; a zero-width range at
            // that offset returns every URLSpan covering that character.
            int offset = getOffsetForPosition(event.getX(), event.getY());
            URLSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, URLSpan.class);
            // When spans overlap, only the first one returned is used. Returning true consumes the
            // lift, so the superclass never sees it.
            if (spans.length > 0) {
                linkClickSpan = true;
                urlClickTime = System.currentTimeMillis();
                onUrlClick.onResult(spans[0].getURL());
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public Callback<String> onUrlClick;
    /** When a link was last tapped (a long press right after it is not meant). */
    public long urlClickTime;

    public void setOnUrlClick(Callback<String> onUrlClick) {
        this.onUrlClick = onUrlClick;
    }

    public long getUrlClickTime() {
        return urlClickTime;
    }

    @Override
    public boolean performClick() {
        if (linkClickSpan) {
            return true;
        } else {
            // setOnClickListener keeps the listener here and does not hand it to the superclass,
            // so it runs from this call.
            if (clickListener != null) {
                clickListener.onClick(this);
            }
            return super.performClick();
        }
    }

    public void setLinkClickSpan(boolean linkClickSpan) {
        this.linkClickSpan = linkClickSpan;
    }

    public ItemCommentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View.OnClickListener clickListener;

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
    }
}
