/*
 * NestedScrollView that takes a touch gesture away from its children once the gesture has moved
 * past a small slop and is mostly vertical. Horizontal gestures are left to the children.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.pelrotia.zhiqiu.common.utils.ViewUtils;

public class CommonNestedScrollView extends NestedScrollView {

    /**
     * The attribute-set constructor sets touchSlop to 3 dp in pixels. The context-only constructor
     * leaves it 0, so any movement counts as past the slop.
     */
    public int touchSlop;
    public float lastX, lastY, totalDx, totalDy;

    public CommonNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public CommonNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewUtils.dp2px(context, 3.0F);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean ret = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture resets the accumulated distances, and whether to intercept on DOWN
                // is left to NestedScrollView.
                totalDx = totalDy = 0;
                lastX = event.getX();
                lastY = event.getY();
                ret = super.onInterceptTouchEvent(event);
                break;
            default:
                float x = event.getX();
                float y = event.getY();
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);
                totalDx += dx;
                totalDy += dy;
                lastX = x;
                lastY = y;
                // 移动超过阈值且以纵向滑动为主时拦截
                if (!(totalDx < touchSlop && totalDy < touchSlop) && totalDx < totalDy) {
                    ret = true;
                }
                break;
        }
        return ret;
    }
}
