package com.pelrotia.zhiqiu.common.ui.page.click;

import android.view.View;

/**
 * The default handling of a tap on a screen's title, which a screen's onTitleClick falls back to:
 * the tap is consumed and nothing else happens.
 */
public final class TitleClickHelper {

    private TitleClickHelper() {
    }

    public static void onTitleClick(Object screen, View view) {
    }
}
