/*
 * Lets the user reorder channel groups, or channels within and across groups, and sends the new
 * order to the server. initModel stores the entity and starts in channel mode, where each group
 * header is followed by its channel rows. Tapping any header switches to group mode, which lists
 * headers only, and a second tap switches back; each switch clears and rebuilds the adapter and
 * calls the view's setSortEnabled. After a drag, onDragEnd rebuilds the entity's groups from the
 * adapter's row order. commit then posts that entity and broadcasts its groups, so the entity is
 * the state that the rebuild and the commit share.
 */
package com.d.mobile.gogo.business.discord.setting.mvp.presenter;

import android.view.View;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.api.DiscordSortApi;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordGroupEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.event.DragChannelCompleteEvent;
import com.d.mobile.gogo.business.discord.setting.fragment.role.entity.RoleEntity;
import com.d.mobile.gogo.business.discord.setting.mvp.view.GroupSortView;
import com.d.mobile.gogo.common.model.CommonTextViewModel;
import com.d.utils.Cu;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvetra.framework.cement.CementModel;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.entity.CommonEmptyEntity;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.preseneter.BaseSimpleListPresenter;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.http.request.PostRequest;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupSortPresenter extends BaseSimpleListPresenter<GroupSortView, RoleEntity, Integer> {
    /**
     * True while rows show groups with their channels, false while only headers are shown;
     * groupsAfterSort reads it to decide how to parse the rows.
     */
    private boolean isChannelSort = true;
    /**
     * Set by initModel; groupsAfterSort replaces its group list from the rows, and commit
     * serialises it and sends it.
     */
    public DiscordInfoEntity entity;

    private void addGroupModel(DiscordInfoEntity entity, DiscordGroupEntity group) {
        CommonTextViewModel headerModel = CommonTextViewModel.create();
        headerModel.setTextColor(R.color.black_40);
        headerModel.setTitle(group.getGroupName());
        headerModel.putExtra("group", group.getGroupId());
        // Only header rows carry groupEntity; groupsAfterSort uses its presence to tell headers
        // from channel rows, which carry channelEntity instead.
        headerModel.putExtra("groupEntity", group);
        // Every header toggles the mode for the whole list, not just for its own group.
        headerModel.setClickListener(view -> onGroupClick(entity, view));
        headerModel.setContentBottomMargin(4);
        adapter.addModel(headerModel);
    }

    private void onGroupClick(DiscordInfoEntity entity, View view) {
        if (isChannelSort) {
            initGroupSort(entity);
        } else {
            initChannelSort(entity);
        }
    }

    private DiscordGroupEntity groupModelEntity(CommonTextViewModel model) {
        return (DiscordGroupEntity) model.getExtra("groupEntity");
    }

    private void groupsAfterSort() {
        // The group list is replaced, so the entity's order comes purely from the adapter's row
        // order.
        entity.setChannelGroups(new ArrayList<>());
        if (isChannelSort) {
            // Takes any channel rows that come before the first header; this group is never added
            // to the entity.
            DiscordGroupEntity group = new DiscordGroupEntity();

            for (int i = 0; i < adapter.getItemCount(); i++) {
                CommonTextViewModel viewModel = indexMode(i);
                if (viewModel == null)
                    continue;
                DiscordGroupEntity groupEntity = groupModelEntity(viewModel);
                if (groupEntity != null) {
                    // The header's own group object is reused: its channel list is emptied, and
                    // the channel rows that follow refill it in their new order. For example, rows
                    // [A, c1, B, c2, c3] give A=[c1] and B=[c2, c3].
                    groupEntity.setChannels(new ArrayList<>());
                    entity.getChannelGroups().add(groupEntity);
                    group = groupEntity;
                } else {
                    group.getChannels().add((DiscordChannelEntity) viewModel.getExtra("channelEntity"));
                }
            }
        } else {
            // Group mode shows only headers, so only the group order changes; each group keeps its
            // existing channel list.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                CommonTextViewModel viewModel = indexMode(i);
                if (viewModel == null)
                    continue;
                DiscordGroupEntity group = groupModelEntity(viewModel);
                if (group != null) {
                    entity.getChannelGroups().add(group);
                }
            }
        }
    }

    /**
     * Returns null for rows of other types, such as the empty model, and both loops skip them.
     */
    private CommonTextViewModel indexMode(int position) {
        CementModel<?> cementModel = adapter.getModel(position);
        if (cementModel instanceof CommonTextViewModel) {
            return ((CommonTextViewModel) cementModel);
        }
        return null;
    }

    private void initChannelSort(DiscordInfoEntity entity) {
        isChannelSort = true;
        // Clearing first keeps a mode switch from appending a second copy of the rows.
        adapter.clearModels();
        List<DiscordGroupEntity> groups = entity.getChannelGroups();
        if (Cu.isNullOrEmpty(groups)) {
            adapter.addModel(view.getEmptyModel());
            return;
        }
        for (DiscordGroupEntity group : groups) {
            addGroupModel(entity, group);
            // Channel rows follow their header directly; groupsAfterSort depends on this
            // header-then-channels layout.
            for (DiscordChannelEntity channel : group.getChannels()) {
                CommonTextViewModel adapterCommonTextViewModel = CommonTextViewModel.create();

                adapterCommonTextViewModel.setTitle(channel.getChannelName());
                adapterCommonTextViewModel.setTextColor(R.color.black_80);
                adapterCommonTextViewModel.putExtra("channel", channel.getChannelId());
                // The channel entity stored here is the object that groupsAfterSort copies back
                // into the rebuilt groups.
                adapterCommonTextViewModel.putExtra("channelEntity", channel);
                adapterCommonTextViewModel.putExtra("group", group.getGroupId());
                adapterCommonTextViewModel.setHeight(56);
                adapterCommonTextViewModel.setIconUrl(channel.getIcon());
                adapterCommonTextViewModel.setIcon(R.drawable.check_box_pressed, null);
                adapter.addModel(adapterCommonTextViewModel);
            }
        }
        // A view may be absent by now, so sorting is only toggled when one is attached.
        if (view != null) {
            view.setSortEnabled(true);
        }
    }

    private void initGroupSort(DiscordInfoEntity entity) {
        isChannelSort = false;
        adapter.clearModels();
        List<DiscordGroupEntity> groups = entity.getChannelGroups();
        if (Cu.isNullOrEmpty(groups)) {
            adapter.addModel(view.getEmptyModel());
            return;
        }
        for (DiscordGroupEntity group : groups) {
            addGroupModel(entity, group);

        }
        if (view != null) {
            view.setSortEnabled(false);
        }
    }

    /**
     * Reads the entity as last rebuilt, so onDragEnd must run after a reorder before commit. Each
     * group becomes a SortResult holding its channel ids in list order, and the whole list goes to
     * DiscordSortApi as JSON.
     */
    public void commit(Callback<Void> callback) {
        List<SortResult> list = new ArrayList<>();
        for (DiscordGroupEntity group : entity.getChannelGroups()) {
            SortResult result = new SortResult();
            result.groupId = group.getGroupId();
            for (DiscordChannelEntity channel : group.getChannels()) {
                result.channelIds.add(channel.getChannelId());
            }
            list.add(result);
        }

        PostRequest request = Https.post(this);
        request.api(new DiscordSortApi(entity.getDiscordId(),
                GsonUtils.toJson(list)));
        request.request(new HttpCallback<ResponseData<CommonEmptyEntity>>() {
            @Override
            public void onSucceed(ResponseData<CommonEmptyEntity> data) {
                // Home shows the committed order at once.
                DragChannelCompleteEvent event = new DragChannelCompleteEvent();
                // The event carries the entity's own group list rather than a copy.
                event.groups = entity.getChannelGroups();
                LiveEventBus.get(DragChannelCompleteEvent.class.getSimpleName()).post(event);
                // The callback runs only on success; a failed request never calls it.
                callback.onResult(null);
            }
        });
    }

    public void initModel(DiscordInfoEntity chatInfo) {
        entity = chatInfo;
        initChannelSort(chatInfo);
    }

    public boolean isChannelSort() {
        return isChannelSort;
    }

    public void onDragEnd() {
        groupsAfterSort();
    }

    @Override
    public IRequestApi getApi(Integer integer) {
        return null;
    }

    @Override
    public HttpCallback<ResponseData<RoleEntity>> responseDataHttpCallback(Integer integer) {
        return null;
    }

    /**
     * One entry of the sort payload; Gson writes its two public fields as groupId and channelIds.
     */
    public static class SortResult implements Serializable {
        public String groupId;
        public List<String> channelIds = new ArrayList<>();
    }

}
