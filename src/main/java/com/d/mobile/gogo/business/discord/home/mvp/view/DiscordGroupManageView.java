/*
 * View contract that adds one no-argument callback, showManageResult, to the base MVP view.
 */
package com.d.mobile.gogo.business.discord.home.mvp.view;

import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

public interface DiscordGroupManageView extends BaseView {

    void showManageResult();

}
