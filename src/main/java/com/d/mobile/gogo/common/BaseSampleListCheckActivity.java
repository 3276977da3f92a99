package com.d.mobile.gogo.common;

import android.os.Bundle;
import android.view.View;

import app.check.base.activity.floating.click.helper.FloatingButtonHelper;
import app.check.base.activity.floating.click.helper.TitleClickHelper;

import com.pelrotia.zhiqiu.common.base.simplepage.activity.BaseSimpleListActivity;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.preseneter.BaseSimpleListPresenter;
import com.pelrotia.zhiqiu.common.databinding.ActivitySimpleListPageBinding;

public abstract class BaseSampleListCheckActivity<P extends BaseSimpleListPresenter> extends BaseSimpleListActivity {
    public P presenter;
    public ActivitySimpleListPageBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is an unchecked cast to an erased type. A presenter of the wrong class fails only
        // where a subclass uses it as P.
        this.presenter = (P) this.mPresenter;
        // Throws ClassCastException here if the binding is not an ActivitySimpleListPageBinding.
        this.binding = (ActivitySimpleListPageBinding) this.mBinding;
    }

    @Override
    public void onFloatingButtonClick(View view) {
        FloatingButtonHelper.onFloatingButtonClick(this, view);
    }

    @Override
    public void onTitleClick(View view) {
        TitleClickHelper.onTitleClick(this, view);
    }
}
