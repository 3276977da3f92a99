/*
 * Cement list model that carries a presenter of the cell's own type. Subclasses supply the layout
 * and holder, and callers attach the presenter through a chainable setter.
 */
package com.pelrotia.zhiqiu.common.base.mvp.model;

import com.talvetra.framework.cement.CementModel;
import com.talvetra.framework.cement.CementViewHolder;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;

/**
 * MVP - Mode + Presenter
 *
 * @brief 基础的cell CementModel
 * 其中P : 代表Cell  BasePresenter 实现类
 */
public abstract class BaseCellModel<P extends BasePresenter, T extends CementViewHolder> extends CementModel<T> {
    public P presenter;

    public BaseCellModel setPresenter(P presenter) {
        this.presenter = presenter;
        return this;
    }

}
