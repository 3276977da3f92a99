/*
 * Keeps a pull-to-refresh container from taking sideways swipes. Each gesture's down point is
 * stored, and once a move travels farther across than both the touch slop and its own vertical
 * travel, the layout stops intercepting for the rest of that gesture. Every other event falls
 * through to the base class's interception.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class CustomSwipeRefreshLayout extends BaseSwipeRefreshLayout {
    // 记录最初拖动的位置
    public float downY;
    public float downX;
    //是否开始拖动
    public boolean beingDragged;
    /**
     * 能够拖动的最小值
     */
    public final int touchSlop;

    public CustomSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch slop in pixels for this device; horizontal travel must exceed it before a gesture
        // counts as sideways.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //重置
                downY = ev.getY();
                downX = ev.getX();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:

                // After a gesture is marked sideways, later moves skip the base class entirely
                // until the next down, up or cancel.
                if (beingDragged) {
                    return false;
                }
                float y = ev.getY();
                float x = ev.getX();
                float xDiff = Math.abs(x - downX);
                float yDiff = Math.abs(y - downY);
                // 如果
                // 1、x方向位移大于行动最小值
                // 2、并且x大于y位移
                // 就开始拖动
                if (xDiff > touchSlop && xDiff > yDiff) {
                    // With a slop of 16 px, a move of 20 px across and 10 px down counts as
                    // sideways; 20 across and 25 down does not.
                    beingDragged = true;
                    // 如果是水平拖动则不处理
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
