/*
 * Abstract fragment base that adds nothing to BaseMVPFragment beyond its presenter and binding
 * types.
 */
package com.pelrotia.zhiqiu.common.base;

import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;

public abstract class BaseViewPagerFragment<P extends BasePresenter, Binding extends ViewDataBinding> extends BaseMVPFragment<P, Binding> {

}
