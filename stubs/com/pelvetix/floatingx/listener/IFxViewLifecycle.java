/*
 * Stand-in for FloatingX (com.pelvetix.floatingx.listener.IFxViewLifecycle): windowsVisibility,
 * attach, initView (view made), detached; postAttach and postDetached are not fired here.
 */
package com.pelvetix.floatingx.listener;

import android.view.View;

public interface IFxViewLifecycle {
    void windowsVisibility(int windowsVisibility);

    void attach();

    void initView(View view);

    void detached();

    void postAttach();

    void postDetached();
}
