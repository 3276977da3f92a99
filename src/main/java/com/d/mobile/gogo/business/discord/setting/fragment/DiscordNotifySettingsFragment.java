/*
 * Builds one notification switch per channel from discordInfo's channel groups, and posts all
 * switch states to the presenter whenever one changes. onCreate inflates setting_discord_notify,
 * then adds one category per group that has channels and one switch per channel, each wired to
 * saveNotifySettings. That method collects the switches into a JSON object keyed by preference key
 * and sends it, with the discord id, through presenter.notifySetting.
 */
package com.d.mobile.gogo.business.discord.setting.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordGroupEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.DiscordSettingPresenter;
import com.d.mobile.gogo.business.discord.home.mvp.view.DiscordSettingView;
import com.d.utils.Cu;
import com.google.gson.JsonObject;
import com.pelrotia.zhiqiu.common.base.BasePreferenceFragment;

import java.util.List;

/**
 * 频道通知设置
 */
public class DiscordNotifySettingsFragment extends BasePreferenceFragment<DiscordSettingPresenter> implements DiscordSettingView {

    /**
     * Set only by newInstance; while it is null, onCreate adds no switches and saveNotifySettings
     * sends nothing.
     */
    public DiscordInfoEntity discordInfo;

    private void saveNotifySettings(Preference p) {
        if (discordInfo == null) {
            return;
        }
        JsonObject params = new JsonObject();
        PreferenceScreen preferenceScreen = getPreferenceScreen();
        int preferenceCount = preferenceScreen.getPreferenceCount();
        // Only the screen's direct children are examined, and only the SwitchPreferenceCompat ones
        // add a value.
        for (int preferenceIndex = 0; preferenceIndex < preferenceCount; preferenceIndex++) {
            Preference childPreference = preferenceScreen.getPreference(preferenceIndex);
            if (childPreference instanceof SwitchPreferenceCompat) {
                boolean checked = ((SwitchPreferenceCompat) childPreference).isChecked();
                int mute;
                // The clicked switch p has its checked value inverted while the others are sent as
                // they are: with p and another switch both checked, p is sent as 0 and the other
                // as 1.
                if (childPreference == p) {
                    mute = !checked ? 1 : 0;
                } else {
                    mute = checked ? 1 : 0;
                }
                params.addProperty(childPreference.getKey(), mute);
            }
        }
        // The whole set of switch states is sent on each change, not just the clicked one.
        presenter.notifySetting(discordInfo.getDiscordId(), params.toString());
    }

    public static DiscordNotifySettingsFragment newInstance(DiscordInfoEntity discordInfo) {
        DiscordNotifySettingsFragment fragment = new DiscordNotifySettingsFragment();
        fragment.discordInfo = discordInfo;
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (discordInfo == null) {
            return;
        }
        List<DiscordGroupEntity> channelGroups = discordInfo.getChannelGroups();
        // With no groups, only the preferences from the XML remain.
        if (Cu.isNullOrEmpty(channelGroups)) {
            return;
        }
        for (DiscordGroupEntity groupEntity : channelGroups) {
            List<DiscordChannelEntity> channelEntities = groupEntity.getChannels();
            // Groups with no channels get no category header.
            if (Cu.isNullOrEmpty(channelEntities)) {
                continue;
            }
            addCategory(groupEntity.getGroupId(), groupEntity.getGroupName());
            for (DiscordChannelEntity channelEntity : channelEntities) {
                // The starting checked state comes from discordInfo for this channel id, and every
                // switch shares the same saveNotifySettings listener.
                addSwitchPreference(R.layout.item_preference_switch_normal,
                        channelEntity.getChannelId(),
                        channelEntity.getChannelName(),
                        discordInfo.channelNotifySettingIsChecked(channelEntity.getChannelId()),
                        DiscordNotifySettingsFragment.this::saveNotifySettings);
            }
        }
    }

    @Override
    public void onMemberCountChanged(int count, int type) {
        DiscordSettingView.super.onMemberCountChanged(count, type);
    }

    @Override
    public int getPreferenceXmlRes() {
        return R.xml.setting_discord_notify;
    }

    @Override
    public void onSuccess() {
        DiscordSettingView.super.onSuccess();
    }
}
