package com.pelrotia.zhiqiu.common.ui.page.click;

import android.view.View;

/**
 * The default handling of a tap on a screen's floating title button, which a screen's
 * onFloatingButtonClick falls back to: the tap is consumed and nothing else happens. Screens with
 * a floating action handle it in their own onFloatingButtonClick.
 */
public final class FloatingButtonHelper {

    private FloatingButtonHelper() {
    }

    public static void onFloatingButtonClick(Object screen, View view) {
    }
}
