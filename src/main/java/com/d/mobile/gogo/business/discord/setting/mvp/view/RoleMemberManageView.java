/*
 * Marker interface for the role member management list page, adding nothing to the simple list
 * page.
 */
package com.d.mobile.gogo.business.discord.setting.mvp.view;

import com.pelrotia.zhiqiu.common.base.simplepage.mvp.view.SimpleListPageView;

public interface RoleMemberManageView extends SimpleListPageView {

}
