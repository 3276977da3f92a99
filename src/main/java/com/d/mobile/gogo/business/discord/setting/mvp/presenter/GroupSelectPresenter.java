/*
 * Builds a single-choice list of the entity's channel groups and reads back which one is picked.
 * initModel adds a grey header row, then one 56dp row per group that carries the group id as its
 * tag; the row of the channel's current group starts ticked. The choice lives only in each row's
 * icon resource. A click clears every icon, ticks the clicked row and redraws, and getSelectGroup
 * returns the tag of the first row whose icon is non-zero. The paging hooks return null because
 * the rows come from the entity, not from a request.
 */
package com.d.mobile.gogo.business.discord.setting.mvp.presenter;

import android.util.Log;
import android.view.View;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordGroupEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.setting.fragment.role.entity.RoleEntity;
import com.d.mobile.gogo.business.discord.setting.mvp.view.RoleSelectView;
import com.d.mobile.gogo.common.model.CommonTextViewModel;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementModel;
import com.mm.rifle.Rifle;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.preseneter.BaseSimpleListPresenter;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.utils.RR;

import java.util.List;

public class GroupSelectPresenter extends BaseSimpleListPresenter<RoleSelectView, RoleEntity, Integer> {

    private void onSelectGroupClick(CommonTextViewModel viewModel, View view) {
        // Clearing first keeps at most one row ticked; notifyDataSetChanged redraws every row,
        // because the icon resources change on many rows at once.
        clearSelect();
        viewModel.setIconResource(R.drawable.check_box_pressed);
        adapter.notifyDataSetChanged();
    }

    private void clearSelect() {
        // Resets every CommonTextViewModel row, the header included, to icon 0; rows of other
        // types, such as the empty model, are left alone.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CementModel<?> cementModel = adapter.getModel(i);
            if (cementModel instanceof CommonTextViewModel) {
                CommonTextViewModel viewModel = (CommonTextViewModel) cementModel;
                viewModel.setIconResource(0);
            }
        }
    }

    public String getSelectGroup() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CementModel<?> cementModel = adapter.getModel(i);
            if (cementModel instanceof CommonTextViewModel) {
                CommonTextViewModel viewModel = (CommonTextViewModel) cementModel;
                // Icon 0 means unticked. The header has no click listener, so the first non-zero
                // row is the chosen group, and its tag is the group id set in initModel.
                if (viewModel.getIconRes() != 0) {
                    return viewModel.getTag();
                }
            }
        }
        // Reached when no row is ticked, for example when only the empty model was added; callers
        // then get an empty string, not null.
        Log.e("dev", "未知异常-----: ");
        return "";
    }

    public void initModel(DiscordInfoEntity entity, DiscordChannelEntity channelEntity) {
        // A null entity is reported through Rifle and leaves the adapter unchanged.
        if (entity == null) {
            Rifle.reportThrowable(new NullPointerException("GroupSelectPresenter initModel entity is null"));
            return;
        }
        List<DiscordGroupEntity> group = entity.getChannelGroups();
        // With no groups only the view's empty model is added, so getSelectGroup later falls
        // through to the empty string.
        if (Cu.isNullOrEmpty(group)) {
            adapter.addModel(view.getEmptyModel());
            return;
        }
        CommonTextViewModel adapterCommonTextViewModel = CommonTextViewModel.create();
        adapterCommonTextViewModel.setTextColor(R.color.black_40);
        adapterCommonTextViewModel.setTitle(RR.getString(R.string.text_select_group));
        adapterCommonTextViewModel.setContentBottomMargin(4);
        adapter.addModel(adapterCommonTextViewModel);
        for (DiscordGroupEntity groupEntity : group) {
            CommonTextViewModel groupModel = CommonTextViewModel.create();
            groupModel.setTitle(groupEntity.getGroupName());
            groupModel.setTextColor(R.color.black_80);
            groupModel.setHeight(56);
            // Ticks only the group whose id equals the channel's group id. For example, a channel
            // in g2 with groups g1, g2, g3 ticks the second group row. channelEntity and its group
            // id must be non-null here.
            groupModel.setIcon(channelEntity.getGroupId().equals(groupEntity.getGroupId()) ? R.drawable.check_box_pressed : 0, null);
            groupModel.setTag(groupEntity.getGroupId());
            // The handler captures groupModel itself, so it ticks this row whatever its adapter
            // position is when the click arrives.
            groupModel.setClickListener(view -> onSelectGroupClick(groupModel, view));
            adapter.addModel(groupModel);
        }
    }

    @Override
    public IRequestApi getApi(Integer page) {
        return null;
    }

    @Override
    public HttpCallback<ResponseData<RoleEntity>> responseDataHttpCallback(Integer integer) {
        return null;
    }
}
