/*
 * Stand-in for FloatingX (com.pelvetix.floatingx.assist.FxGravity): where the float view starts.
 */
package com.pelvetix.floatingx.assist;

import android.view.Gravity;

public enum FxGravity {
    RIGHT_OR_CENTER(Gravity.END | Gravity.CENTER_VERTICAL);

    public final int gravity;

    FxGravity(int gravity) {
        this.gravity = gravity;
    }
}
