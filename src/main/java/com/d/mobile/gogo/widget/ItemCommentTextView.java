package com.d.mobile.gogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelrotia.zhiqiu.common.ui.widget.CustomExpandableTextView;

/**
 * Text view using the same span-versus-click rule. It keeps its own click listener instead of
 * registering it with the superclass.
 */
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
        // Reset on every touch event. A span must set the flag again in the same gesture to
        // suppress the click.
        linkClickSpan = false;
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        if (linkClickSpan) {
            return true;
        } else {
            // The stored listener is called here because setOnClickListener never passes it to the
            // superclass.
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
        // Kept only in this field, so listener calls happen in performClick alone.
        clickListener = l;
    }
}
