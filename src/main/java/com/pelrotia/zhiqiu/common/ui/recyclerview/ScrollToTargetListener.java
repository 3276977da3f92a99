/*
 * Finishes a pending scroll request after the list has moved: on the next scroll callback it
 * clears the shared flag and, if the target item is laid out, smooth-scrolls it to the top.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollToTargetListener extends RecyclerView.OnScrollListener {
    public LinearLayoutManager layoutManager;

    // 有滚动意向时，把目标item平滑滚动到顶部
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // The flag is cleared before scrolling so this scroll's own callbacks do not act again.
        if (!RecyclerViewUtils.isScrollPending()) return;
        RecyclerViewUtils.setScrollPending(false);
        // Converts the adapter position into a child index: target 12 with first visible 10 gives
        // child 2.
        int movePosition = RecyclerViewUtils.getTargetPosition() - layoutManager.findFirstVisibleItemPosition();
        // A target outside the laid-out children is dropped, since the flag is already cleared.
        if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
            int top = recyclerView.getChildAt(movePosition).getTop();
            recyclerView.smoothScrollBy(0, top);
        }
    }
}
