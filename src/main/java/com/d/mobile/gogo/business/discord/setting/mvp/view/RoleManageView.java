package com.d.mobile.gogo.business.discord.setting.mvp.view;

import com.d.mobile.gogo.business.discord.setting.fragment.role.entity.RoleEntity;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.view.SimpleListPageView;

public interface RoleManageView extends SimpleListPageView {

    /**
     * The presenter pushes a loaded role in here and reads the discord id from the view.
     */
    void showRole(RoleEntity.ItemRoleBean roleBean);
    String getDiscordId();


}
