/*
 * A LinearLayout that can swallow one click. Each touch event clears linkClickSpan, and
 * performClick skips the normal click handling while the flag is set. A caller that sets the flag
 * during a gesture, after that reset, cancels the click the gesture would raise.
 */
package com.d.mobile.gogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class ItemCommentLinearLayout extends LinearLayout {

    public boolean linkClickSpan;

    public ItemCommentLinearLayout(Context context) {
        super(context);
    }

    public ItemCommentLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCommentLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        linkClickSpan = false;
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        if (linkClickSpan) {
            // Reports the click as handled without running the listener.
            return true;
        } else {
            return super.performClick();
        }
    }

    public void setLinkClickSpan(boolean linkClickSpan) {
        this.linkClickSpan = linkClickSpan;
    }
}
