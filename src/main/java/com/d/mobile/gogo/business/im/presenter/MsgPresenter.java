/*
 * Presenter with no members of its own, typed to the base view.
 */
package com.d.mobile.gogo.business.im.presenter;

import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

public class MsgPresenter extends BasePresenter<BaseView> {
}
