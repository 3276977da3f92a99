/*
 * Spaces the items of a staggered grid. Each normal item gets half the horizontal gap on both
 * sides and a bottom gap. The first and last columns replace their outer half with the edge
 * spacing. Full-span items get only the bottom gap, and views without staggered layout params are
 * left untouched.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelrotia.zhiqiu.common.utils.ViewUtils;

/**
 * 交错网格分割线项修饰
 *
 */
public class StaggeredGridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 列数
     */
    public int spanCount;
    /**
     * 水平间距
     */
    public final int horizontalSpacing;
    /**
     * 底部间距
     */
    public final int bottomSpacing;
    /**
     * 边缘间距
     */
    public final int edgeSpacing;

    public StaggeredGridItemDecoration(int spanCount, int horizontalSpacing, int bottomSpacing, int edgeSpacing) {
        this.spanCount = spanCount;
        // All three spacings arrive in dp and are converted to pixels once, here.
        this.horizontalSpacing = ViewUtils.dpToPx(horizontalSpacing);
        this.bottomSpacing = ViewUtils.dpToPx(bottomSpacing);
        this.edgeSpacing = ViewUtils.dpToPx(edgeSpacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //设置瀑布流间隔
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (lp.isFullSpan()) {
                outRect.bottom = bottomSpacing;
            } else {
                //是否第一列
                int position = lp.getSpanIndex();
                // Two neighbouring items each contribute half, so together they form the full
                // horizontal gap.
                outRect.right = outRect.left = horizontalSpacing / 2;
                outRect.bottom = bottomSpacing;
                // With two columns, index 0 gets the edge on its left and half a gap on its right,
                // and index 1 the reverse; with one column only the left edge applies.
                if (position == 0) {
                    outRect.left = edgeSpacing;
                } else if (position == spanCount - 1) {
                    outRect.right = edgeSpacing;
                }
            }
        }
    }
}
