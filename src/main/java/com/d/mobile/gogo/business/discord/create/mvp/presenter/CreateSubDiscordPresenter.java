/*
 * A presenter for CreateSubDiscordPageView that declares no members and relies entirely on
 * BasePresenter.
 */
package com.d.mobile.gogo.business.discord.create.mvp.presenter;

import com.d.mobile.gogo.business.discord.create.mvp.view.CreateSubDiscordPageView;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;

public class CreateSubDiscordPresenter extends BasePresenter<CreateSubDiscordPageView> {
}
