/*
 * Drives one role from creation to deletion through the presenter, the role helper, the assign
 * page and the role list, all against stub endpoints. After each step it checks both the page
 * state and what the stub recorded. The steps share one lifecycle owner, the discord d2 with
 * members u1 and u2, and the role id taken from the first successful create callback. They must
 * therefore run in order: the assign, channel-limit, rename and delete steps all read that id. The
 * edit helper opens a listed role's editor and checks its layout, and listed reads the role names
 * the list adapter holds.
 */
package com.d.mobile.gogo.business.discord.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import androidx.fragment.app.FragmentActivity;

import com.d.mobile.gogo.business.discord.DiscordTestSupport;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.setting.fragment.role.RoleHelper;
import com.d.mobile.gogo.business.discord.setting.fragment.role.entity.RoleEntity;
import com.d.mobile.gogo.business.discord.setting.fragment.role.ui.RoleEditFragment;
import com.d.mobile.gogo.business.discord.setting.fragment.role.ui.RoleListActivity;
import com.d.mobile.gogo.business.discord.setting.fragment.role.ui.RoleSelectActivity;
import com.d.mobile.gogo.business.discord.setting.mvp.model.ItemRoleModel;
import com.d.mobile.gogo.business.discord.setting.mvp.presenter.RoleEditPresenter;
import com.d.mobile.gogo.business.discord.setting.mvp.view.RoleEditView;
import com.d.mobile.gogo.business.login.LoginTestSupport;
import com.d.mobile.gogo.common.model.CommonTextViewModel;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.http.HttpTestSupport;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.talvetra.framework.cement.CementModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.DiscordEndpoints;
import stubs.server.RoleEndpoints;

/**
 * The owner creates a role with a colour, assigns it to a member (who keeps it when given
 * another on the assign page), lets only that role see a channel, and renames and deletes it in
 * the role list's editor; a role without a name is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class RoleEditPresenterTest {

    @Test
    public void roleCreatedAssignedLimitingAChannelEditedAndDeleted() throws Exception {
        // Starts the stub environment as user u1; the discord made next lists u1 and u2 as its
        // members.
        DiscordTestSupport.start("u1");
        DiscordEndpoints.Discord d = DiscordTestSupport.discord("d2", "u1", "u2");
        DiscordInfoEntity info = new DiscordInfoEntity();
        info.setDiscordId("d2");
        // Supplies the lifecycle passed to the presenter and to every helper call below, so their
        // requests are tied to it.
        HttpTestSupport.Owner owner = new HttpTestSupport.Owner();
        RoleEditPresenter presenter = new RoleEditPresenter();
        // The view returns no fragment or host activity, so the create calls below get only the
        // discord info, whose id is d2.
        presenter.init(new RoleEditView() {
            public BaseMVPFragment getFragment() { return null; }
            public DiscordInfoEntity getDiscordInfo() { return info; }
            public FragmentActivity getHostActivity() { return null; }
        }, owner.getLifecycle());

        RoleEntity.ItemRoleBean nameless = new RoleEntity.ItemRoleBean();
        nameless.setRoleName("");
        AtomicReference<RoleEntity.ItemRoleBean> refused = new AtomicReference<>();
        presenter.createRole(nameless, refused::set);
        // settle, not await, because nothing should happen: the callback must stay unset and the
        // stub must keep no role.
        HttpTestSupport.settle();
        assertNull(refused.get());
        assertTrue(RoleEndpoints.roles.isEmpty());

        RoleEntity.ItemRoleBean bean = new RoleEntity.ItemRoleBean();
        bean.setRoleName("助教");
        bean.setColor("#FF8800");
        AtomicReference<RoleEntity.ItemRoleBean> created = new AtomicReference<>();
        presenter.createRole(bean, created::set);
        // await polls until the callback has delivered the created bean; its role id is the key
        // into the stub's role map from here on.
        DiscordTestSupport.await(() -> created.get() != null);
        String roleId = created.get().getRoleId();
        assertEquals("#FF8800", RoleEndpoints.roles.get(roleId).color);

        AtomicReference<String> assigned = new AtomicReference<>();
        // Role ids go as one comma-terminated string, so a single role is its id followed by one
        // comma.
        RoleHelper.getInstance().assignRoles(owner, "d2", "u2", roleId + ",", assigned::set);
        DiscordTestSupport.await(() -> assigned.get() != null);
        assertEquals(Collections.singletonList(roleId), RoleEndpoints.roleIds("d2", "u2"));

        // The member sheet's assign page, given the member's info, ticks the role held; adding 组长 keeps it.
        RoleEntity.ItemRoleBean lead = new RoleEntity.ItemRoleBean();
        lead.setRoleName("组长");
        AtomicReference<RoleEntity.ItemRoleBean> leadCreated = new AtomicReference<>();
        presenter.createRole(lead, leadCreated::set);
        AtomicReference<DiscordMemberListEntity.DiscordUserInfo> member = new AtomicReference<>();
        DiscordHelper.getInstance().getDiscordUserInfo(owner, "d2", "u2", member::set);
        // The second role's creation and the fetch of u2's info run together, and the wait lasts
        // until both callbacks have delivered.
        DiscordTestSupport.await(() -> leadCreated.get() != null && member.get() != null);
        // The member info is passed so the page can pre-tick the roles u2 already holds.
        RoleSelectActivity.startAssign("d2", member.get());
        RoleSelectActivity assign = LoginTestSupport.open(RoleSelectActivity.class);
        // The page is ready once its adapter holds four models; the model at index 3 is the one
        // clicked next to add 组长.
        DiscordTestSupport.await(() -> assign.presenter.adapter.getItemCount() == 4);
        assertEquals(Collections.singletonList(roleId), assign.presenter.getSelectRole());
        ((CommonTextViewModel) assign.presenter.adapter.getModel(3)).clickListener.onResult(null);
        // The right title button saves the choice, and the page finishes once the save is done,
        // which is what the wait watches for.
        assign.onRightClick(null);
        DiscordTestSupport.await(assign::isFinishing);
        // Both roles are kept, the earlier one first, so adding 组长 did not replace the held role.
        assertEquals(Arrays.asList(roleId, leadCreated.get().getRoleId()), RoleEndpoints.roleIds("d2", "u2"));

        DiscordChannelEntity channel = new DiscordChannelEntity();
        channel.setDiscordId("d2");
        channel.setChannelId("d2-chat");
        // View type 1 together with the role list is what limits the channel; the stub's first
        // group's first channel must then carry that list.
        channel.setViewType(1);
        channel.setViewRoles(Collections.singletonList(roleId));
        AtomicReference<DiscordChannelEntity> limited = new AtomicReference<>();
        DiscordHelper.getInstance().updateSubChannel(channel, limited::set);
        DiscordTestSupport.await(() -> limited.get() != null);
        assertEquals(Collections.singletonList(roleId), d.groups.get(0).channels.get(0).viewRoles);

        // From the role list, the role's editor renames it and then deletes it; the list follows.
        RoleListActivity.start(info);
        // start only queues an intent, so the shadow application hands back that started intent
        // and Robolectric builds the page from it with its extras.
        RoleListActivity page = Robolectric.buildActivity(RoleListActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RoleEditFragment editor = edit(page, "助教");
        // What the name dialog's input does.
        editor.role.setRoleName("主讲");
        // The title bar's right button saves the name; the list then shows 主讲 while the stub's
        // role keeps the same id.
        editor.binding.titleBarBinding.buttonRight.performClick();
        DiscordTestSupport.await(() -> listed(page).contains("主讲"));
        assertEquals("主讲", RoleEndpoints.roles.get(roleId).roleName);
        // Deleting asks for confirmation first, so the latest dialog's positive button completes
        // it.
        edit(page, "主讲").binding.deleteButtonText.performClick();
        ((CommonAlertDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        DiscordTestSupport.await(() -> listed(page).equals(Collections.singletonList("组长")));
        assertFalse(RoleEndpoints.roles.containsKey(roleId));
        // Deleting the role also drops it from the channel's view roles, which are left empty.
        assertTrue(d.groups.get(0).channels.get(0).viewRoles.isEmpty());
    }

    /** The editor opened by tapping the listed role of that name, once it has the role's details. */
    private static RoleEditFragment edit(RoleListActivity page, String name) throws InterruptedException {
        // The role must be listed before it can be tapped, so this waits for the list to load or
        // reload.
        DiscordTestSupport.await(() -> listed(page).contains(name));
        for (CementModel<?> model : page.roleListFragment.presenter.getAdapter().getModels()) {
            // Each model whose name matches is tapped by calling its callback directly, as a row
            // tap would.
            if (model instanceof ItemRoleModel && name.equals(((ItemRoleModel) model).itemBean.getRoleName())) {
                ((ItemRoleModel) model).callback.onResult(((ItemRoleModel) model).itemBean);
            }
        }
        // Lets the editor's fragment transaction and its detail request finish before the editor
        // is looked up.
        HttpTestSupport.settle();
        RoleEditFragment editor = DiscordTestSupport.find(page.getSupportFragmentManager(), RoleEditFragment.class);
        // The permission rows are only added once the role's details arrive, so a child count
        // above zero means the editor is filled.
        DiscordTestSupport.await(() -> editor.binding.permissionsLayout.getChildCount() > 0);
        // Its rows lie on screen, under its title bar, as wide as the page: the name row's title can be read.
        assertTrue(editor.binding.firstNormalBinding.getRoot().getGlobalVisibleRect(new Rect()));
        // The second row spans the full decor width, so it is laid out as wide as the page.
        assertEquals(page.getWindow().getDecorView().getWidth(), editor.binding.secondNormalBinding.getRoot().getWidth());
        assertTrue(editor.binding.secondNormalBinding.titleView.getWidth() > 0);
        return editor;
    }

    /**
     * Collects role names in adapter order, skipping any model that is not a role row.
     */
    private static List<String> listed(RoleListActivity page) {
        List<String> names = new ArrayList<>();
        for (CementModel<?> model : page.roleListFragment.presenter.getAdapter().getModels()) {
            if (model instanceof ItemRoleModel) {
                names.add(((ItemRoleModel) model).itemBean.getRoleName());
            }
        }
        return names;
    }
}
