/*
 * Receives clicks on a title bar's left, right and title areas, and each method is passed the
 * clicked view.
 */
package com.pelrotia.zhiqiu.common.ui.widget.titleBar;

import android.view.View;

public interface OnTitleBarClickListener {

    /**
     * 左项被点击
     */
    void onLeftClick(View view);

    /**
     * 右项按钮被点击
     */
    void onRightClick(View view);

    /**
     * 中间标题被点击
     */
    void onTitleClick(View view);

}
