/*
 * Presenter bound to DetailPageView that declares no members, so anything it does is inherited
 * from BasePresenter.
 */
package com.d.mobile.gogo.business.discord.detail.mvp.presenter;

import com.d.mobile.gogo.business.discord.detail.mvp.view.DetailPageView;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;

public class DetailPresenter extends BasePresenter<DetailPageView> {
}
