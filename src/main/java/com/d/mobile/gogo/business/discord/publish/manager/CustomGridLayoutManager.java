/*
 * Grid layout manager for a RecyclerView whose vertical scrolling can be turned off at runtime:
 * while the flag is false, canScrollVertically reports false even when the grid could scroll.
 */
package com.d.mobile.gogo.business.discord.publish.manager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class CustomGridLayoutManager extends GridLayoutManager {

    // 是否允许整体滑动
    public boolean scrollEnabled = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        // 返回可滑动的布局, 返回false表示不滑动整体
        return scrollEnabled && super.canScrollVertically();
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }


}
