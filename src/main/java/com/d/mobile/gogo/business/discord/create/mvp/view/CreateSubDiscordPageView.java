/*
 * View contract for the sub-channel creation page; it adds nothing to BaseView.
 */
package com.d.mobile.gogo.business.discord.create.mvp.view;

import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

public interface CreateSubDiscordPageView extends BaseView {
}
