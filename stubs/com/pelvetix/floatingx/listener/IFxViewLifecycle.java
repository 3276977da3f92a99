/*
 * Stand-in for FloatingX (com.pelvetix.floatingx.listener.IFxViewLifecycle): a = window
 * visibility changed, b = attached, c = view made, d = detached; e and f are not fired here.
 */
package com.pelvetix.floatingx.listener;

import android.view.View;

public interface IFxViewLifecycle {
    void a(int windowsVisibility);

    void b();

    void c(View view);

    void d();

    void e();

    void f();
}
