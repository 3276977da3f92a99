/*
 * Lets the user choose which group a sub-channel belongs to. start stores the discord and the
 * channel in static fields, and initData hands both to the presenter. The complete icon writes the
 * presenter's selected group id into the channel entity and saves it through
 * DiscordHelper.updateSubChannel. On success the discord detail is re-fetched and broadcast as an
 * UpdateDiscordEvent over LiveEventBus, and the screen closes.
 */
package com.d.mobile.gogo.business.discord.setting.activity;

import android.view.View;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.event.UpdateDiscordEvent;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.setting.mvp.presenter.GroupSelectPresenter;
import com.d.mobile.gogo.business.discord.setting.mvp.view.GroupSelectView;
import com.d.mobile.gogo.common.BaseSampleListCheckActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.detail.base.RightIconEnum;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;

public class GroupSelectActivity extends BaseSampleListCheckActivity<GroupSelectPresenter>
        implements GroupSelectView {

    public static DiscordInfoEntity discordInfo;
    public static DiscordChannelEntity channelEntity;

    /**
     * finish runs right away without waiting for the detail fetch. The event is posted later from
     * the fetch callback, keyed by the event class's simple name.
     */
    private void onGroupSelected(DiscordChannelEntity entity) {
        DiscordHelper.getInstance().getDiscordDetail(discordInfo.getDiscordId(),
                info -> LiveEventBus.get(UpdateDiscordEvent.class.getSimpleName(), UpdateDiscordEvent.class).post(new UpdateDiscordEvent(info)));
        finish();
    }


    @Override
    public void initData() {
        super.initData();
        // Both statics must already be set by start, because the presenter is initialised from
        // them here.
        presenter.initModel(discordInfo, channelEntity);
    }

    public static void start(DiscordInfoEntity entity, DiscordChannelEntity channelInfo) {
        discordInfo = entity;
        channelEntity = channelInfo;
        NavigationUtils.launchFromAppContext(GroupSelectActivity.class);
    }

    @Override
    public RightIconEnum getRightIcon() {
        return RightIconEnum.COMPLETE;
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // This mutates the same channel object the caller passed to start, before the update
        // request is sent.
        channelEntity.setGroupId(presenter.getSelectGroup());
        DiscordHelper.getInstance().updateSubChannel(channelEntity, this::onGroupSelected);
    }

    @Override
    public int getLeftTitleRes() {
        return R.string.text_sub_channel_group;
    }

}
