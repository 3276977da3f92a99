/*
 * Marker view contract: a simple list page view that declares no methods of its own.
 */
package com.d.mobile.gogo.business.discord.home.mvp.view;

import com.pelrotia.zhiqiu.common.base.simplepage.mvp.view.SimpleListPageView;

public interface DiscordSelectView extends SimpleListPageView {

}
