package com.pelrotia.zhiqiu.common.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container (androidx SwipeRefreshLayout) that also keeps the load-more state of
 * the list it holds: whether loading more is allowed, whether a load is running and whether the
 * footer is used.
 */
public class BaseSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface OnPullRefreshListener {
        void onRefresh();
    }

    /** A pull listener that does nothing unless overridden. */
    public static class OnPullRefreshListenerAdapter implements OnPullRefreshListener {
        @Override
        public void onRefresh() {
        }
    }

    public boolean loadMoreEnable = true;
    public boolean loadingMore;
    public boolean footerEnable = true;

    public BaseSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public BaseSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        setOnRefreshListener(listener == null ? null : listener::onRefresh);
    }

    /** Whether pulling down refreshes. */
    public void setRefreshEnable(boolean enable) {
        setEnabled(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable && footerEnable;
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    /** Marks a load-more as running or finished. */
    public void setLoadMore(boolean loading) {
        loadingMore = loading;
    }

    /** Whether the load-more footer is used; off, loading more is never offered. */
    public void setFooterEnable(boolean enable) {
        footerEnable = enable;
        if (!enable) {
            loadMoreEnable = false;
        }
    }
}
