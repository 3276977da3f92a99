/*
 * LinearLayoutManager whose smoothScrollToPosition uses a scroller that centers the target item
 * and moves at a fixed pixel speed. Long distances get a shortened duration. The scroller must be
 * bound to this manager before it starts, because it asks the manager for the scroll direction.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ControlScrollTimeLayoutManager extends LinearLayoutManager {

    protected ControlScrollTimeLayoutManager() {
        super(null);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.bindLayoutManager(this);
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {

        public ControlScrollTimeLayoutManager layoutManager;

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        public void bindLayoutManager(ControlScrollTimeLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        //    SNAP_TO_START  = -1,  滑动到开头
        //    SNAP_TO_END    = 1;   滑动到结尾
        //    SNAP_TO_ANY    = 0;   滑动到任意位置
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Centers the item whatever snapPreference is. Example: a box of 0 to 1000 and a view
            // at 100 to 300 give 500 minus 200, a 300 px shift that puts the view's center at 500.
            int dt = boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
            return dt;
        }

        @Override
        public int calculateTimeForScrolling(int dx) {
            // Distances over 600 px are timed as if they were 150 px, so a 2000 px jump takes only
            // as long as a 150 px one.
            if (dx > 600) {
                dx = 150;
            }
            return super.calculateTimeForScrolling(dx);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Gives 100 ms per inch of screen, so at 480 dpi each pixel takes about 0.21 ms.
            return 100f / displayMetrics.densityDpi;
        }

        @Nullable
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // bindLayoutManager must have been called first, or layoutManager is null here.
            return layoutManager.computeScrollVectorForPosition(targetPosition);
        }

    }
}
