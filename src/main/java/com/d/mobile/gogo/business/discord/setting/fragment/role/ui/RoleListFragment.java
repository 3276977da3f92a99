/*
 * Shows the roles of one discord server as a simple list backed by RoleManagePresenter, which
 * reads the server id through getDiscordId(). Tapping a role goes through showRole, which pushes
 * an editor fragment holding the same entity and activity binding. When the fragment's hidden
 * state changes, it either drops a role the editor deleted, taken from the static removedRoleId
 * handoff, or reloads page 0 when it becomes visible again.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.ui;

import android.text.TextUtils;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.setting.fragment.role.entity.RoleEntity;
import com.d.mobile.gogo.business.discord.setting.mvp.presenter.RoleManagePresenter;
import com.d.mobile.gogo.business.discord.setting.mvp.view.RoleManageView;
import com.d.mobile.gogo.databinding.ActivityRoleListBinding;
import com.pelrotia.zhiqiu.common.base.simplepage.fragment.BaseSimpleListFragment;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

public class RoleListFragment extends BaseSimpleListFragment<RoleManagePresenter>
        implements RoleManageView {

    public DiscordInfoEntity discordInfo;

    /**
     * The host activity's binding, reached through this field; super.binding is the list's own
     * layout.
     */
    public ActivityRoleListBinding binding;

    /**
     * Static handoff: the id of a role the editor deleted. It is consumed once when the list shows
     * again and cleared so the role is not removed twice.
     */
    public static String removedRoleId;

    public static RoleListFragment newInstance(DiscordInfoEntity discordInfo, ActivityRoleListBinding binding) {
        RoleListFragment inst = new RoleListFragment();
        inst.discordInfo = discordInfo;
        inst.binding = binding;
        return inst;
    }

    @Override
    public void showRole(RoleEntity.ItemRoleBean bean) {
        pushFragment(RoleEditFragment.newInstance(discordInfo, bean, binding));
    }

    @Override
    public void initData() {
        super.initData();
        // Adds 20 dp of side padding to the recycler, then loads from page index 0.
        super.binding.recycler.setPadding(ViewUtils.dp2px(20.0F), 0, ViewUtils.dp2px(20.0F), 0);
        presenter.loadData(0);
    }

    @Override
    public String getDiscordId() {
        return discordInfo.getDiscordId();
    }

    @Override
    public String getTitle() {
        return RR.getString(R.string.text_admin_manage);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 删除角色
        if (!TextUtils.isEmpty(removedRoleId)) {
            presenter.removeRole(removedRoleId);
            removedRoleId = null;
        } else if (!hidden) {
            // Shown again once the editor closes: a renamed role shows its new name.
            presenter.loadData(0);
        }
    }
}
