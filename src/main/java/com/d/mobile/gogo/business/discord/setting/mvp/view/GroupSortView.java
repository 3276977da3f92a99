/*
 * Simple list page view for group sorting that also lets its presenter switch sorting on or off.
 */
package com.d.mobile.gogo.business.discord.setting.mvp.view;

import com.pelrotia.zhiqiu.common.base.simplepage.mvp.view.SimpleListPageView;

public interface GroupSortView extends SimpleListPageView {
    void setSortEnabled(boolean enabled);
}
