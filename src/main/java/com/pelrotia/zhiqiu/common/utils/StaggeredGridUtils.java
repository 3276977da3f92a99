package com.pelrotia.zhiqiu.common.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Span settings of rows in a staggered grid.
 */
public class StaggeredGridUtils {

    /** Lets a row span every column; rows outside a staggered grid are left as they are. */
    public static void setFullSpan(View itemView, boolean fullSpan) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(fullSpan);
        }
    }
}
