package com.pelrotia.zhiqiu.common.base.mvp.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talvetra.framework.cement.CementViewHolder;

/**
 * Row holder whose view is a data-binding layout: binding is bound to the row's view.
 */
public class BaseViewHolder<B extends ViewDataBinding> extends CementViewHolder {
    public B binding;

    public BaseViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    /** Shows the row, or hides it so it takes no space. */
    public void setVisible(boolean visible) {
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** True keeps the row's view bound to its layout's binding, false drops the binding. */
    public void setBindingFlag(boolean bound) {
        binding = bound ? DataBindingUtil.bind(itemView) : null;
    }

    /** In a staggered grid, the row takes the whole width. */
    public void setFullSpan(boolean fullSpan) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(fullSpan);
        }
    }
}
