/*
 * LinearLayoutManager that can block vertical scrolling while a fling settles. When scrollEnabled
 * is false and a recyclerView is set, scrollVerticallyBy consumes nothing while that view is in
 * the settling state.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ControlScrollLayoutManager extends LinearLayoutManager {

    public boolean scrollEnabled;
    public RecyclerView recyclerView;

    protected ControlScrollLayoutManager(){ super(null); }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = 0;
        // 未开启滚动时，惯性滑动（SETTLING）状态下不再滚动
        if (scrollEnabled || recyclerView == null || recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_SETTLING) {
            consumed = super.scrollVerticallyBy(dy, recycler, state);
        }
        return consumed;
    }
}
