package com.pelrotia.zhiqiu.common.base.mvp.presenter;

import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

/**
 * 这里只持控制。没其本的 model 和 view .
 */
public class EmptyPresenter<V extends BaseView> extends BasePresenter<V> {

}
