/*
 * View interface that adds no methods to those of BaseView.
 */
package com.d.mobile.gogo.business.discord.detail.mvp.view;

import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

public interface DetailPageView extends BaseView {
}
