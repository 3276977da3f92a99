/*
 * Loads the channel groups of one discord and keeps a RecyclerViewAdapter in step with them.
 * bindGroupInfoWhenInit stores the discord id and posts DiscordDetailApi. On success the adapter
 * is rebuilt as a group row followed by that group's channel rows, repeated for each group, with
 * one CreateGroupModel row at the end. The stored id is read by every row built later and by the
 * reload that runs after a group is created. Deletes and channel inserts edit the adapter in place
 * by searching it from the end.
 */
package com.d.mobile.gogo.business.discord.home.mvp.presenter;

import android.text.TextUtils;

import com.d.mobile.gogo.business.discord.api.DiscordDetailApi;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordGroupEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.ItemGroupOrChannelData;
import com.d.mobile.gogo.business.discord.home.mvp.model.CreateGroupModel;
import com.d.mobile.gogo.business.discord.home.mvp.model.ItemGroupOrChannelModel;
import com.d.mobile.gogo.business.discord.home.mvp.view.DiscordGroupManageView;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;

import java.util.List;

public class DiscordGroupManagePresenter extends BasePresenter<DiscordGroupManageView> {

    private final RecyclerViewAdapter adapter = new RecyclerViewAdapter();
    /**
     * Set only by bindGroupInfoWhenInit; every other method reads it, so that call has to come
     * first.
     */
    private String discordId;

    /**
     * The created group is ignored; the whole list is fetched again for the stored discordId and
     * rebuilt.
     */
    private void refreshGroupInfo(DiscordGroupEntity ignored) {
        bindGroupInfoWhenInit(discordId);
    }

    private void bindItemChannelModel(String groupId, DiscordChannelEntity channel) {
        bindItemModel(ItemGroupOrChannelModel.Type.CHANNEL, groupId,
                channel.getChannelId(), channel.getIcon(), channel.getChannelName(),
                channel.isCanPublish(), false);
    }

    private void bindItemGroupModel(DiscordGroupEntity group, boolean showLineSpace) {
        bindItemModel(ItemGroupOrChannelModel.Type.GROUP, group.getGroupId(),
                null, "", group.getGroupName(),  true, showLineSpace);
    }

    private void bindItemGroupOrChannelModels(List<DiscordGroupEntity> dataList) {
        // A null or empty list returns before clearing, so rows from an earlier load stay on
        // screen.
        if (Cu.isNullOrEmpty(dataList)) {
            return;
        }
        adapter.clearModels();
        for (int i = 0, len = dataList.size(); i < len; i++) {
            DiscordGroupEntity group = dataList.get(i);
            // Only the first group row is built without the line space; for three groups the flags
            // are false, true, true.
            bindItemGroupModel(group, i != 0);
            for (DiscordChannelEntity channel : Cu.nullToEmptyList(group.getChannels())) {
                bindItemChannelModel(group.getGroupId(), channel);
            }
        }

        adapter.addModels(CreateGroupModel.builder()
                .discordId(discordId)
                .afterCreateCallback(this::refreshGroupInfo)
                .build());
    }

    private void bindItemModel(ItemGroupOrChannelModel.Type type, String groupId,
                               String channelId, String icon, String title,
                               boolean canPublish, boolean showSpaceLine) {
        ItemGroupOrChannelData itemData = ItemGroupOrChannelData.builder()
                .type(type)
                .discordId(discordId)
                .groupId(groupId)
                .channelId(channelId)
                .icon(icon)
                .name(title)
                .canPublish(canPublish)
                .showLineSpace(showSpaceLine)
                .build();
        adapter.addModel(ItemGroupOrChannelModel.builder()
                .itemData(itemData)
                .deleteCallback(this::updateUIWhenDeleteItem)
                .build());
    }

    /**
     * Scanning from the end means a removal never shifts positions still to be visited. A channel
     * delete removes the last matching channelId row and stops. A group delete removes every row
     * whose groupId matches, which covers the group row and all of its channels.
     */
    private void updateUIWhenDeleteItem(ItemGroupOrChannelModel.Type type, String targetId) {
        for (int pos = adapter.getItemCount(); pos >= 0; pos--) {
            CementModel<?> model = adapter.getModelAt(pos);
            if (!(model instanceof ItemGroupOrChannelModel)) {
                continue;
            }
            ItemGroupOrChannelModel sceGroup = (ItemGroupOrChannelModel) model;
            if (type == ItemGroupOrChannelModel.Type.CHANNEL
                    && TextUtils.equals(sceGroup.itemData.channelId, targetId)) {
                //删除对应的某个频道
                adapter.removeModel(model);
                break;
            }
            if (TextUtils.equals(sceGroup.itemData.groupId, targetId)) {
                //删除某个分组下的所有频道
                adapter.removeModel(model);
            }

        }

        // The view is told after each delete, whether or not any row matched.
        if (view != null) {
            view.showManageResult();
        }
    }

    public void bindGroupInfoWhenInit(String discordId) {
        this.discordId = discordId;
        PostRequest request = Https.post(this);
        request.api(new DiscordDetailApi(discordId));
        request
                .request(new HttpCallback<ResponseData<DiscordInfoEntity>>() {
            @Override
            public void onSucceed(ResponseData<DiscordInfoEntity> data) {
                // The view gets showManageResult even when the list came back empty and nothing
                // was rebuilt.
                bindItemGroupOrChannelModels(data.getData().getChannelGroups());
                if (view != null) {
                    view.showManageResult();
                }

            }
        });
    }

    public RecyclerViewAdapter getAdapter() {
        return adapter;
    }

    /**
     * 创建完频道后在UI上显示
     */
    public void insertItemChannelAfterCreate(DiscordChannelEntity channel) {
        // Finds the last row of the channel's group, either its last channel or the group row
        // itself, and inserts right after it. For rows G1, C1a, C1b, G2 and the create row, a new
        // channel of G1 matches C1b at position 2 and is inserted at 3.
        String groupId = channel.getGroupId();
        int pos;
        for (pos = adapter.getItemCount(); pos >= 0; pos--) {
            CementModel<?> model = adapter.getModelAt(pos);
            if (!(model instanceof ItemGroupOrChannelModel)) {
                continue;
            }
            ItemGroupOrChannelModel groupModel = (ItemGroupOrChannelModel) model;
            if (TextUtils.equals(groupModel.itemData.groupId, groupId)) {
                break;
            }
        }
        // When no row has this groupId, the loop ends with pos at -1 and nothing is inserted.
        if (pos < 0) {
            return;
        }
        ItemGroupOrChannelData itemData = ItemGroupOrChannelData.builder()
                .type(ItemGroupOrChannelModel.Type.CHANNEL)
                .discordId(discordId)
                .groupId(groupId)
                .channelId(channel.getChannelId())
                .icon(channel.getIcon())
                .name(channel.getChannelName())
                .canPublish(channel.isCanPublish())
                .showLineSpace(false)
                .build();
        adapter.insertModel(pos + 1, ItemGroupOrChannelModel.builder()
                .itemData(itemData)
                .deleteCallback(this::updateUIWhenDeleteItem)
                .build());
    }
}
