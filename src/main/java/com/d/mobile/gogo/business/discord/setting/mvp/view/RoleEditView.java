/*
 * View contract for role editing, through which its presenter gets the hosting fragment and the
 * current discord information.
 */
package com.d.mobile.gogo.business.discord.setting.mvp.view;

import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.base.mvp.view.BaseView;

public interface RoleEditView extends BaseView {

    BaseMVPFragment getFragment();
    DiscordInfoEntity getDiscordInfo();
}
