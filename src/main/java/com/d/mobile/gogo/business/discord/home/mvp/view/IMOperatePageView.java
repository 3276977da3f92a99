/*
 * Marker view contract that extends the base MVP view and adds no methods.
 */
package com.d.mobile.gogo.business.discord.home.mvp.view;

import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

public interface IMOperatePageView extends BaseView {

}
