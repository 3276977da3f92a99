/*
 * Base presenter that holds its view and a Lifecycle given through init, and exposes that
 * Lifecycle as a LifecycleOwner. init has to run before getLifecycle is used. The paging helpers
 * treat page 0 or an empty cursor as a refresh rather than a next page.
 */
package com.pelrotia.zhiqiu.common.base.mvp.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

/**
 * 基础的Presenter
 */
public abstract class BasePresenter<V extends BaseView> implements LifecycleOwner {

    public V view;

    // 生命周期
    public Lifecycle lifeCycle;

    public void init(V view, Lifecycle lifecycle) {
        this.view = view;
        this.lifeCycle = lifecycle;
    }

    @Override
    @NonNull
    public Lifecycle getLifecycle() {
        return lifeCycle;
    }

    public void initRecyclerView(CommonRecyclerView recycledView) {

    }

    public boolean isRefresh(int page) {
        return page == 0;
    }

    public boolean isRefresh(String cursor) {
        return TextUtils.isEmpty(cursor);
    }

    /**
     * Clears only the view reference; lifeCycle stays set after this.
     */
    public void destroy() {
        //释放内存
        view = null;
    }

}
