/*
 * Detects soft keyboard show and hide by watching global layout passes of one view. Each pass
 * compares the window's visible bottom with the largest bottom seen so far. Registered listeners
 * are told only when the open or closed state changes, not on every pass.
 */
package com.pelrotia.zhiqiu.common.ui.hepler;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    public List<SoftKeyboardStateListener> listeners = new LinkedList<SoftKeyboardStateListener>();
    public View targetView;
    public boolean keyboardOpen;
    public int maxHeight = 0;

    public SoftKeyboardStateHelper(View targetView) {
        this(targetView, false);
    }

    /**
     * needKeyboardOpen sets the starting state, so passing true makes the first layout pass, where
     * the difference is 0, report a close.
     */
    public SoftKeyboardStateHelper(View targetView, boolean needKeyboardOpen) {
        this.keyboardOpen = needKeyboardOpen;
        this.targetView = targetView;
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public boolean isKeyboardOpen() {
        return this.keyboardOpen;
    }

    public final void notifyKeyboardClosed() {
        for (SoftKeyboardStateListener listener : listeners) {
            // Null entries in the listener list are skipped.
            if (listener != null) {
                listener.onKeyboardClosed();
            }
        }
    }

    public final void notifyKeyboardOpened(int heightOfKeyboard) {
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onKeyboardOpened(heightOfKeyboard);
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        final Rect rect = new Rect();
        this.targetView.getWindowVisibleDisplayFrame(rect);
        // The baseline is taken from the first layout pass and raised whenever a later pass
        // shows a larger visible bottom.
        if (this.maxHeight == 0 || rect.bottom > this.maxHeight) {
            this.maxHeight = rect.bottom;
        }

        // Example: a largest bottom of 1920 and a current bottom of 1100 give 820, which is
        // reported as the keyboard height. A difference above 100 px counts as open and one below
        // 100 as closed, while exactly 100 changes nothing in either state.
        int heightDiff = this.maxHeight - rect.bottom;
        boolean show = heightDiff > 100;
        if (!this.keyboardOpen && show) {
            this.keyboardOpen = true;
            notifyKeyboardOpened(heightDiff);
        } else if (this.keyboardOpen && heightDiff < 100) {
            this.keyboardOpen = false;
            notifyKeyboardClosed();
        }
    }

    public interface SoftKeyboardStateListener {

        public void onKeyboardClosed();

        public void onKeyboardOpened(int keyboardHeightInPx);
    }

}
