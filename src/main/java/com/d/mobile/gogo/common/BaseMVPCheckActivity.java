package com.d.mobile.gogo.common;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;

public abstract class BaseMVPCheckActivity<Presenter extends BasePresenter, Binding extends ViewDataBinding>
        extends BaseMVPActivity<Presenter, Binding> {
    public Presenter presenter;
    public Binding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are public copies of mPresenter and mBinding, set after super.onCreate. If read
        // before onCreate, they are null.
        presenter = mPresenter;
        binding = mBinding;
    }
}
