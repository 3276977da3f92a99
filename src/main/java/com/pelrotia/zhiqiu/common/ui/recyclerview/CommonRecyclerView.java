/*
 * Wraps a RecyclerView in a pull-to-refresh layout and adds load-more detection. The constructor
 * builds the inner RecyclerView and forwards pull refreshes to refreshListener. A scroll listener
 * calls checkLoadMore on downward scrolls and when scrolling stops. checkLoadMore asks
 * shouldLoadMore whether the last visible item is near the end and, if load-more is enabled, calls
 * loadMoreListener and sets loadingMore. loadingMore then blocks position-based triggers until
 * loadMoreComplete clears it.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 通用 RecyclerView
 * <p>
 * 将 RecyclerView 再封装一层，外层提供下拉刷新与加载更多。
 */
public class CommonRecyclerView extends CustomSwipeRefreshLayout implements RecyclerViewInterface {

    public RecyclerViewInterface.OnRefreshListener refreshListener;
    public OnLoadMoreListener loadMoreListener;
    public RecyclerView recyclerView;
    /**
     * When true, checkLoadMore fires whenever load-more is enabled, whatever the position and even
     * while loadingMore is set.
     */
    public boolean triggerLoadMoreAuto;
    /**
     * Used in the distance check in shouldLoadMore. It is updated only for
     * StaggeredGridLayoutManager, so for a linear manager it stays 0 or keeps the last staggered
     * value.
     */
    public int spanCount;
    /**
     * Set when a load-more fires and cleared only by loadMoreComplete; while it is set,
     * shouldLoadMore returns false.
     */
    public boolean loadingMore;

    public CommonRecyclerView(Context context) {
        this(context, null);
    }

    public CommonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRecyclerView(context);
    }

    public void setTriggerLoadMoreAuto(boolean triggerLoadMoreAuto) {
        this.triggerLoadMoreAuto = triggerLoadMoreAuto;
    }

    public int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one last-visible index per span, and the largest is used. The
            // floor is 0 even when every span reports -1.
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = 0;
            for (int pos : lastVisibleItemPositions) {
                if (pos > max) {
                    max = pos;
                }
            }
            return max;
        }
        // Any other manager type yields -1.
        return -1;
    }

    public int getFirstVisibleItemPosition() {
        int firstVisibleItem = -1;
        RecyclerView.LayoutManager manager = getRecyclerView().getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            firstVisibleItem = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int[] firstVisibleItemPositions = ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null);
            // Takes the smallest first-visible index across spans, ignoring -1 from empty spans.
            int min = -1;
            for (int pos : firstVisibleItemPositions) {
                if (pos >= 0 && (min < 0 || pos < min)) {
                    min = pos;
                }
            }
            firstVisibleItem = min;
        }
        return firstVisibleItem;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerPadding(int left, int top, int right, int bottom) {
        getRecyclerView().setPadding(left, top, right, bottom);
        // Turning off clip-to-padding lets items scroll through the padding area instead of being
        // cut off at its edge.
        getRecyclerView().setClipToPadding(false);
    }

    public void loadMoreComplete() {
        // Must be called after each load finishes, or loadingMore stays true and position-based
        // loading never fires again.
        setLoadMore(false);
        loadingMore = false;
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        setLoadMoreEnable(canLoadMore);

    }

    public void setCanRefresh(boolean canRefresh) {
        setRefreshEnable(canRefresh);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setPullRefreshListener(RecyclerViewInterface.OnRefreshListener onRefreshListener) {
        this.refreshListener = onRefreshListener;
    }

    /**
     * 初始化 RecyclerView
     */
    public final void initRecyclerView(Context context) {
        recyclerView = new RecyclerView(context);
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        // The RecyclerView fills this layout as its content child.
        addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With no item animator, adapter changes appear without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.addOnScrollListener(new OnScrollListenerToLoadMore());
        setOnPullRefreshListener(new BaseSwipeRefreshLayout.OnPullRefreshListenerAdapter() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }

        });
    }

    public class OnScrollListenerToLoadMore extends RecyclerView.OnScrollListener {
        /**
         * The private constructor means only the enclosing class creates this listener, which
         * initRecyclerView does once.
         */
        private OnScrollListenerToLoadMore() {
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkLoadMore();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Upward and zero vertical scrolls are ignored, so horizontal-only scrolling reaches
            // checkLoadMore only through the idle state change.
            if (dy <= 0) return;
            checkLoadMore();
        }
    }

    public void checkLoadMore() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) return;
        // Example: with 20 items and spanCount 0, a last visible position of 14 gives 15, which is
        // below 17 (20 - 3), so nothing loads; position 16 gives 17 and triggers a load. A
        // staggered grid with 2 spans triggers 4 positions earlier.
        int loadPosition = manager.getItemCount();
        int lastVisiblePosition = findLastVisiblePosition(manager);
        boolean needLoadMore = shouldLoadMore(lastVisiblePosition, loadPosition);
        // Even with no listener set, loadingMore becomes true, so later position checks stay
        // blocked until loadMoreComplete.
        if (isLoadMoreEnable() && (needLoadMore || triggerLoadMoreAuto)) {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
            loadingMore = true;
        }
    }

    public final boolean shouldLoadMore(int lastPosition, int loadPosition) {
        if (loadingMore) return false;
        return (lastPosition + spanCount * 2 + 1) >= loadPosition - 3;
    }

    public void addScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }
}
