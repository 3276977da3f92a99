/*
 * Hosts the notification settings page for one discord. start stores the entity in a static field
 * and launches the activity. getRootFragment builds the settings fragment from that field, and
 * getRootTitle supplies the page title.
 */
package com.d.mobile.gogo.business.discord.setting.activity;

import androidx.fragment.app.Fragment;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.DiscordSettingPresenter;
import com.d.mobile.gogo.business.discord.setting.fragment.DiscordNotifySettingsFragment;
import com.d.mobile.gogo.common.BaseSettingsCheckActivity;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;

public class DiscordNotifySettingActivity extends BaseSettingsCheckActivity<DiscordSettingPresenter> {

    /**
     * Static handoff set by start and read when the root fragment is built.
     */
    public static DiscordInfoEntity discordInfo;

    public static void start(DiscordInfoEntity entity) {
        DiscordNotifySettingActivity.discordInfo = entity;
        NavigationUtils.launchFromAppContext(DiscordNotifySettingActivity.class);
    }

    @Override
    public Fragment getRootFragment() {
        return DiscordNotifySettingsFragment.newInstance(discordInfo);
    }

    @Override
    public String getRootTitle() {
        return getString(R.string.text_notify_settings);
    }

}
