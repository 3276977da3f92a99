/*
 * Smooth-scrolls a linear list so the target item's centre lines up with the list's centre. Each
 * smoothScrollToPosition call builds a fresh CenterSmoothScroller, hands it this manager and the
 * current useDefaultScroll flag, and starts it. The scroller replaces the usual edge alignment
 * with centre alignment, uses a fixed per-pixel speed, and can shorten long jumps. Extra layout
 * space can be forced so items beyond the screen are laid out in advance.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollCenterLayoutManager extends LinearLayoutManager {

    /**
     * Copied into every new scroller; it decides where the scroll direction comes from and whether
     * long jumps are shortened.
     */
    public boolean useDefaultScroll = false;//是否使用默认的Item定位
    public int extraSpace;//额外缓冲区域

    protected ScrollCenterLayoutManager() {
        super(null);
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        // Zero or a negative value keeps the superclass's own extra space.
        if (extraSpace <= 0) {
            return super.getExtraLayoutSpace(state);
        }
        return extraSpace;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setUseDefaultScroll(useDefaultScroll);
        smoothScroller.setLayoutManager(this);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * Must receive its layout manager through setLayoutManager before starting whenever
     * useDefaultScroll is false, since the direction is then read from that field.
     */
    public static class CenterSmoothScroller extends LinearSmoothScroller {

        public ScrollCenterLayoutManager layoutManager;
        public boolean useDefaultScroll = true;

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        public void setLayoutManager(ScrollCenterLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        public void setUseDefaultScroll(boolean useDefaultScroll) {
            this.useDefaultScroll = useDefaultScroll;
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Offset that moves the view's centre onto the box's centre; box 0 to 1000 and view
            // 100 to 200 give 500 - 150 = 350.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Nullable
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            if (useDefaultScroll) {
                return super.computeScrollVectorForPosition(targetPosition);
            } else {
                return layoutManager.computeScrollVectorForPosition(targetPosition);
            }
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel; at 480 dpi each pixel takes about 0.208 ms.
            return 100f / displayMetrics.densityDpi;
        }

        @Override
        public int calculateTimeForScrolling(int dx) {
            // A distance above 600 px is timed as if it were 150 px; at 480 dpi, 1200 px then
            // takes 32 ms instead of 250 ms.
            if (dx > 600 && !useDefaultScroll) {
                dx = 150;
            }
            return super.calculateTimeForScrolling(dx);
        }
    }
}
