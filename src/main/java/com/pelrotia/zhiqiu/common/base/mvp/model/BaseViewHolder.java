package com.pelrotia.zhiqiu.common.base.mvp.model;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.utils.StaggeredGridUtils;
import com.talvetra.framework.cement.CementViewHolder;

/**
 * Row holder whose view is a data-binding layout: binding is bound to the row's view.
 */
public class BaseViewHolder<B extends ViewDataBinding> extends CementViewHolder {
    public B binding;
    /** Set by rows whose binding is in use (marked by the row itself). */
    public boolean bindingFlag;

    public BaseViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    /** Shows the row, or hides it so it takes no space. */
    public void setVisible(boolean visible) {
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Lets the row take the whole width of a staggered grid. */
    public void setFullSpan(boolean fullSpan) {
        StaggeredGridUtils.setFullSpan(itemView, fullSpan);
    }

    public void setBindingFlag(boolean bindingFlag) {
        this.bindingFlag = bindingFlag;
    }
}
