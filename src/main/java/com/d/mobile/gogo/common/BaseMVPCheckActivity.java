/*
 * Empty abstract base that passes its presenter and data-binding type parameters straight through
 * to BaseMVPActivity and adds nothing else.
 */
package com.d.mobile.gogo.common;


import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;

public abstract class BaseMVPCheckActivity<Presenter extends BasePresenter, Binding extends ViewDataBinding>
        extends BaseMVPActivity<Presenter, Binding> {
}
