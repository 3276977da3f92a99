/*
 * Binds BasePresenter to IMOperatePageView and adds no behaviour of its own.
 */
package com.d.mobile.gogo.business.discord.home.mvp.presenter;

import com.d.mobile.gogo.business.discord.home.mvp.view.IMOperatePageView;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;

public class IMOperatePresenter extends BasePresenter<IMOperatePageView> {
}
