/*
 * Supplies the channel tab's fixed Chinese title and its selected and unselected icons for a tab
 * layout that reads tabs through this interface.
 */
package com.d.mobile.gogo.business.discord.home.entity;

import com.d.mobile.gogo.R;
import com.flyco.tablayout.listener.CustomTabEntity;

public class ChannelTabEntity implements CustomTabEntity {

    @Override
    public String getTabTitle() {
        return "频道";
    }

    @Override
    public int getTabSelectedIcon() {
        return R.drawable.common_tab_channel_selected;
    }

    @Override
    public int getTabUnselectedIcon() {
        return R.drawable.common_tab_channel_unselected;
    }

}
