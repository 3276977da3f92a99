/*
 * Cement list model that holds a presenter. By default it answers layout and holder-creator
 * queries with 0 and null, so a subclass that is to be shown overrides both.
 */
package com.pelrotia.zhiqiu.common.base.mvp.model;

import androidx.annotation.NonNull;

import com.talvetra.framework.cement.CementAdapter;
import com.talvetra.framework.cement.CementModel;
import com.talvetra.framework.cement.CementViewHolder;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;

/**
 * MVP - Mode + Presenter
 * 无 MVP ，只有Presenter
 * @brief 基础的cell CementModel
 * 其中P : 代表Cell  BasePresenter 实现类
 */
public abstract class BaseSimpleCellModel<P extends BasePresenter, T extends CementViewHolder> extends CementModel<T> {
    public P presenter;

    /**
     * Returns this model typed as the base class, so calls chained after it see only base-class
     * members.
     */
    public BaseSimpleCellModel setPresenter(P presenter) {
        this.presenter = presenter;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<T> getViewHolderCreator() {
        return null;
    }
}
