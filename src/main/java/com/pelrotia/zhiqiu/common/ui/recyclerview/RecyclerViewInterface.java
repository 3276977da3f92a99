/*
 * Two single-method callbacks: one requests a refresh, the other loading more.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview;

public interface RecyclerViewInterface {

    interface OnRefreshListener {

        void onRefresh();
    }

    interface OnLoadMoreListener {

        void onLoadMore();
    }
}
