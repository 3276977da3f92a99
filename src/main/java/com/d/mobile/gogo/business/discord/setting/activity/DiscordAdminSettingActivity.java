/*
 * Settings screen for one discord, with DiscordManageFragment as its root fragment. start puts the
 * discord and the chosen setting row into static fields before launching. getRootFragment and
 * getRootTitle read those fields back, so start must run first.
 */
package com.d.mobile.gogo.business.discord.setting.activity;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.DiscordSettingPresenter;
import com.d.mobile.gogo.business.discord.setting.SettingEnum;
import com.d.mobile.gogo.business.discord.setting.fragment.DiscordManageFragment;
import com.d.mobile.gogo.common.BaseSettingsCheckActivity;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;

public class DiscordAdminSettingActivity extends BaseSettingsCheckActivity<DiscordSettingPresenter> {

    /**
     * Static, so the values outlive this screen and are replaced only by the next start call.
     */
    public static DiscordInfoEntity discordInfo;
    public static SettingEnum settingItem;

    public static void start(DiscordInfoEntity mDiscordInfo, SettingEnum settingEnum) {
        discordInfo = mDiscordInfo;
        settingItem = settingEnum;
        NavigationUtils.launchFromAppContext(DiscordAdminSettingActivity.class);
    }

    @Override
    public Fragment getRootFragment() {
        return DiscordManageFragment.newInstance(discordInfo, settingItem);
    }

    @Override
    public String getRootTitle() {
        // A null row or an empty label falls back to the generic manage title.
        if (settingItem != null && !TextUtils.isEmpty(settingItem.name)) {
            return settingItem.name;
        }
        return getString(R.string.text_discord_manage);
    }
}
