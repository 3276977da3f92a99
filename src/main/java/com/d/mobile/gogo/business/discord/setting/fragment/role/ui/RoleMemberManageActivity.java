/*
 * Lists a role's members with check boxes, so the user can tick some and remove them from the
 * role. The member list and id arrive through static fields that start() sets. onCreate hands
 * every member to the presenter. The delete icon sends the removal through RoleHelper. On success
 * the selection is broadcast as a RefreshRoleMemberEvent and the screen closes.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.ui;

import android.os.Bundle;
import android.view.View;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.setting.fragment.role.RoleHelper;
import com.d.mobile.gogo.business.discord.setting.fragment.role.events.RefreshRoleMemberEvent;
import com.d.mobile.gogo.business.discord.setting.mvp.presenter.RoleMemberManagePresenter;
import com.d.mobile.gogo.business.discord.setting.mvp.view.RoleMemberManageView;
import com.d.mobile.gogo.common.BaseSampleListCheckActivity;
import com.d.utils.Cu;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.detail.base.RightIconEnum;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;

import java.util.List;

public class RoleMemberManageActivity extends BaseSampleListCheckActivity<RoleMemberManagePresenter>
        implements RoleMemberManageView {

    public static List<DiscordMemberListEntity.DiscordUserInfo> members;

    /**
     * start() stores its roleId argument in this field, and that value is what removeMembers
     * receives.
     */
    public static String discordId;

    /**
     * A null result leaves the screen open with the loading indicator hidden. A non-null result
     * posts the selection to listeners keyed by the event's class name, then closes the screen.
     */
    private void onRemoveResult(String data) {
        hideLoading();
        if (data == null) return;
        LiveEventBus.get(RefreshRoleMemberEvent.class.getSimpleName())
                .post(new RefreshRoleMemberEvent(presenter.getSelectMembers()));
        finish();
    }

    public static void start(String roleId, List<DiscordMemberListEntity.DiscordUserInfo> members) {
        RoleMemberManageActivity.discordId = roleId;
        RoleMemberManageActivity.members = members;
        NavigationUtils.startNoAnim(RoleMemberManageActivity.class);
    }

    @Override
    public RightIconEnum getRightIcon() {
        return RightIconEnum.DEL;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // members must be set by start() before launch; each entry is handed to the presenter
        // once, in list order.
        for (DiscordMemberListEntity.DiscordUserInfo member : members) {
            presenter.addMemberModel(member);
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // With nothing selected, a toast is shown and no request is made.
        if (Cu.isNullOrEmpty(presenter.getSelectMembers())){
            ToastUtils.showToast("未选择任何成员");
            return;
        }
        // The request passes getServerMembers(), while the event sent on success carries
        // getSelectMembers().
        RoleHelper.getInstance().removeMembers(this, discordId, presenter.getServerMembers(), this::onRemoveResult);
    }

    @Override
    public int getLeftTitleRes() {
        return R.string.text_remove_member;
    }
}
