/*
 * Holds static pending-scroll state, a flag and a target position, shared process-wide and
 * consumed by ScrollToTargetListener.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview;

/**
 * Describe: recycler view相关工具类
 */
public class RecyclerViewUtils {

    public static boolean scrollPending;
    public static int targetPosition;

    public static boolean isScrollPending() {
        return scrollPending;
    }

    //设置滚动意向
    public static boolean setScrollPending(boolean scroll) {
        scrollPending = scroll;
        // Returns the stored value so a caller can set and test in one expression.
        return scrollPending;
    }

    public static int getTargetPosition() {
        return targetPosition;
    }

}
