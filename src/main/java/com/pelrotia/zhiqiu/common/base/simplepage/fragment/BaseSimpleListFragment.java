/*
 * Base fragment for a single-list page inside a swipe refresh layout. initView shows the content,
 * hands the recycler to the presenter, attaches a scroll listener if one is set, and wires
 * pull-to-refresh. Pull-to-refresh stays disabled unless isRefreshEnabled is overridden to return
 * true. The presenter callbacks showLoading and finishLoadMore end the refresh and load-more
 * states, and they return early when binding is null.
 */
package com.pelrotia.zhiqiu.common.base.simplepage.fragment;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.common.R;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.preseneter.BaseSimpleListPresenter;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.view.SimpleListPageView;
import com.pelrotia.zhiqiu.common.databinding.FragmentSimpleListPageBinding;

public abstract class BaseSimpleListFragment<P extends BaseSimpleListPresenter> extends BaseMVPFragment<P, FragmentSimpleListPageBinding>
        implements SimpleListPageView {

    @Override
    public int getTopInset() {
        return 20;
    }

    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        binding.loadingLayout.showContent();
        // 初始化recycleView
        presenter.initRecyclerView(binding.recycler);
        if (onScrollListener != null) {
            binding.recycler.addScrollListener(onScrollListener);
        }
        binding.refreshLayout.setEnabled(isRefreshEnabled());
        binding.refreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });
    }

    // 刷新数据
    private void refreshData() {
        // Guards the listener as well: even if the layout is enabled elsewhere, a refresh reaches
        // reload() only when isRefreshEnabled() is true.
        if (!isRefreshEnabled()) {
            return;
        }
        reload();
    }

    @Override
    public void showLoading() {
        if (binding == null) {
            return;
        }
        binding.recycler.refreshComplete();
        // Both indicators are cleared, since a refresh can come from the recycler or from the
        // swipe layout.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simple_list_page;
    }

    @Override
    public void finishLoadMore(boolean hasLoadMore) {
        if (binding == null) {
            return;
        }
        binding.recycler.loadMoreComplete();
        binding.recycler.setCanLoadMore(hasLoadMore);
    }
}
