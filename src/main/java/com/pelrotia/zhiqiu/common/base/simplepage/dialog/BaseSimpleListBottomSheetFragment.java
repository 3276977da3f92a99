/*
 * Base bottom-sheet fragment for a single list, whose recycler comes from the abstract
 * getRecyclerView. initView passes that recycler to the presenter and attaches any scroll listener
 * set beforehand. The presenter's showLoading and finishLoadMore end refresh and load-more, and
 * they do nothing once binding is null.
 */
package com.pelrotia.zhiqiu.common.base.simplepage.dialog;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pelrotia.zhiqiu.common.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.preseneter.BaseSimpleListPresenter;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.view.SimpleListPageView;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

/**
 * 简单的单List Fragment
 */
public abstract class BaseSimpleListBottomSheetFragment<P extends BaseSimpleListPresenter, Binding extends ViewDataBinding>
        extends BaseFullBottomSheetFragment<P, Binding> implements SimpleListPageView {


    @Override
    public int getTopInset() {
        return 20;
    }

    @Override
    public void initView() {
        super.initView();
        presenter.initRecyclerView(getRecyclerView());
        if (onScrollListener != null) {
            getRecyclerView().addScrollListener(onScrollListener);
        }
    }

    public RecyclerView.OnScrollListener onScrollListener;

    /**
     * Call before initView runs, since the listener is read only there; a later call does not
     * reach the recycler.
     */
    public BottomSheetDialogFragment setOnScrollListener(RecyclerView.OnScrollListener listener) {
        this.onScrollListener = listener;
        return this;
    }

    @Override
    public void showLoading() {
        // A null binding means there is no view to update, so a late presenter callback returns
        // early.
        if (binding == null) {
            return;
        }
        getRecyclerView().refreshComplete();
    }

    @Override
    public void finishLoadMore(boolean hasMoreLoad) {
        if (binding == null) {
            return;
        }
        getRecyclerView().loadMoreComplete();
        getRecyclerView().setCanLoadMore(hasMoreLoad);
    }

    public abstract CommonRecyclerView getRecyclerView();

}
