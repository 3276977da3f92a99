/*
 * Stand-in for FloatingX (com.pelvetix.floatingx.listener.IFxScrollListener): dragIng = dragged
 * to x/y, eventIng = every touch event, down = finger down, up = finger up.
 */
package com.pelvetix.floatingx.listener;

import android.view.MotionEvent;

public interface IFxScrollListener {
    void dragIng(MotionEvent event, float x, float y);

    void eventIng(MotionEvent event);

    void down();

    void up();
}
