/*
 * Marker interface for the group selection page, adding nothing to the simple list page view.
 */
package com.d.mobile.gogo.business.discord.setting.mvp.view;

import com.pelrotia.zhiqiu.common.base.simplepage.mvp.view.SimpleListPageView;

public interface GroupSelectView extends SimpleListPageView {

}
