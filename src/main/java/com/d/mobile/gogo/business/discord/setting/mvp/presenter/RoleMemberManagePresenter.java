/*
 * Holds a checkbox list of discord members that the caller fills row by row through
 * addMemberModel; the base class's request hooks supply no API or callback. Each row's check
 * callback updates one shared list of selected uids. getServerMembers joins that list into a
 * comma-separated string.
 */
package com.d.mobile.gogo.business.discord.setting.mvp.presenter;

import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.entity.MemberListEntity;
import com.d.mobile.gogo.business.discord.home.mvp.model.DiscordUserCellModel;
import com.d.mobile.gogo.business.discord.setting.mvp.view.RoleMemberManageView;
import com.d.utils.Cu;
import com.d.utils.Metrics;
import com.pelrotia.zhiqiu.common.base.simplepage.mvp.preseneter.BaseSimpleListPresenter;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import java.util.ArrayList;
import java.util.List;

public class RoleMemberManagePresenter extends BaseSimpleListPresenter<RoleMemberManageView, MemberListEntity, Integer> {
    /**
     * Uids in the order they were checked. getSelectMembers hands out this same list, so callers
     * see later changes.
     */
    private List<String> selected = new ArrayList<>();
    @Override
    public IRequestApi getApi(Integer request) {
        return null;
    }

    @Override
    public HttpCallback<ResponseData<MemberListEntity>> responseDataHttpCallback(Integer request) {
        return null;
    }

    public void addMemberModel(DiscordMemberListEntity.DiscordUserInfo item) {
        DiscordUserCellModel.DiscordUserCellModelBuilder builder = DiscordUserCellModel.builder();
        builder.setUserInfo(item)
                .setShowCheckBox(true)
                .setAvatarMarginLeft(Metrics.DP_15)
                .setAvatarMarginVertical(Metrics.DP_10)
                .setAvatarSize(Metrics.DP_40)
                .setCheck(false)
                .setItemSelectCallback((t, check) -> updateSelection(item, t, check));
        adapter.addModel(builder.build());
    }

    private void updateSelection(DiscordMemberListEntity.DiscordUserInfo item, DiscordMemberListEntity.DiscordUserInfo t, Boolean check) {
        if (check) {
            selected.add(item.getUid());
        } else {
            // List.remove(Object) drops only the first equal uid and does nothing if the uid is
            // absent.
            selected.remove(item.getUid());
        }
    }

    public List<String> getSelectMembers() {
        return selected;
    }

    public String getServerMembers() {
        List<String> members = getSelectMembers();
        if (Cu.isNullOrEmpty(members))
            return "";
        StringBuilder sb = new StringBuilder();
        for (String member : members) {
            sb.append(member).append(",");
        }
        // Drops the trailing comma: for ["a", "b"] the builder holds "a,b," and becomes "a,b". The
        // empty check above keeps this from running on an empty builder.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
}
