/*
 * Stand-in for FloatingX (com.pelvetix.floatingx.listener.IFxScrollListener): a = dragged to x/y,
 * b = every touch event, c = finger down, d = finger up.
 */
package com.pelvetix.floatingx.listener;

import android.view.MotionEvent;

public interface IFxScrollListener {
    void a(MotionEvent event, float x, float y);

    void b(MotionEvent event);

    void c();

    void d();
}
