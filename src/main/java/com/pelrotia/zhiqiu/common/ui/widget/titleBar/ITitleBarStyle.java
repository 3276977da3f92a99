/*
 * Declares the styling hooks that a title bar uses. They cover its height, background and title
 * colour, plus factories for the left title, centre view, right title and right button, each built
 * from a Context.
 */
package com.pelrotia.zhiqiu.common.ui.widget.titleBar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public interface ITitleBarStyle {

    /**
     * 获取标题栏的高度
     */
    int getBarHeight(Context context);

    /**
     * 获取标题栏的背景
     */
    Drawable createBackground(Context context);

    /**
     * 创建左项的 TextView
     */
    TextView createLeftTitle(Context context);

    /**
     * 获取标题栏的标题颜色
     */
    int getTitleColor(Context context);

    /**
     * 创建中间标题
     */
    View createCenterView(Context context);

    /**
     * 创建右项的 TextView
     */
    TextView createRightTitle(Context context);
 /**
  * Factory for the right-side text button, which is declared separately from the right title
  * above.
  */
 TextView createRightButton(Context context);

}
