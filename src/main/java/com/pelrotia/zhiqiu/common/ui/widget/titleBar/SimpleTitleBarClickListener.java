package com.pelrotia.zhiqiu.common.ui.widget.titleBar;

import android.view.View;

/**
 * Title bar clicks with empty defaults, so a screen overrides only the areas it handles.
 */
public interface SimpleTitleBarClickListener extends OnTitleBarClickListener {

    @Override
    default void onLeftClick(View view) {
    }

    @Override
    default void onRightClick(View view) {
    }

    @Override
    default void onTitleClick(View view) {
    }
}
