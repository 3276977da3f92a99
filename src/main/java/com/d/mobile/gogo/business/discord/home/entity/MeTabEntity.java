/*
 * Supplies the "me" tab's fixed Chinese title and its selected and unselected icons for a tab
 * layout reading tabs through this interface.
 */
package com.d.mobile.gogo.business.discord.home.entity;

import com.d.mobile.gogo.R;
import com.flyco.tablayout.listener.CustomTabEntity;

public class MeTabEntity implements CustomTabEntity {
    @Override
    public String getTabTitle() {
        return "我的";
    }

    @Override
    public int getTabSelectedIcon() {
        return R.drawable.common_tab_me_selected;
    }

    @Override
    public int getTabUnselectedIcon() {
        return R.drawable.common_tab_me_unselected;
    }
}
