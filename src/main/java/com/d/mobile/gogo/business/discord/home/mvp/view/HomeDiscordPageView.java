package com.d.mobile.gogo.business.discord.home.mvp.view;

import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

/**
 * @desc  首页discord列表页面
 */
public interface HomeDiscordPageView extends BaseView {

}
