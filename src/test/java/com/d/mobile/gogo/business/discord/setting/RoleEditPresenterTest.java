package com.d.mobile.gogo.business.discord.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.d.mobile.gogo.business.discord.DiscordTestSupport;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.setting.fragment.role.RoleHelper;
import com.d.mobile.gogo.business.discord.setting.fragment.role.entity.RoleEntity;
import com.d.mobile.gogo.business.discord.setting.mvp.presenter.RoleEditPresenter;
import com.d.mobile.gogo.business.discord.setting.mvp.view.RoleEditView;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.http.HttpTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.DiscordEndpoints;
import stubs.server.RoleEndpoints;

/**
 * J21: the owner creates a role with a colour, assigns it to a member, lets only that role see a
 * channel, renames it and deletes it; a role without a name is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class RoleEditPresenterTest {

    @Test
    public void roleCreatedAssignedLimitingAChannelEditedAndDeleted() throws Exception {
        DiscordTestSupport.start("u1");
        DiscordEndpoints.Discord d = DiscordTestSupport.discord("d2", "u1", "u2");
        DiscordInfoEntity info = new DiscordInfoEntity();
        info.setDiscordId("d2");
        HttpTestSupport.Owner owner = new HttpTestSupport.Owner();
        RoleEditPresenter presenter = new RoleEditPresenter();
        presenter.init(new RoleEditView() {
            public BaseMVPFragment getFragment() { return null; }
            public DiscordInfoEntity getDiscordInfo() { return info; }
            public FragmentActivity getHostActivity() { return null; }
        }, owner.getLifecycle());

        RoleEntity.ItemRoleBean nameless = new RoleEntity.ItemRoleBean();
        nameless.setRoleName("");
        AtomicReference<RoleEntity.ItemRoleBean> refused = new AtomicReference<>();
        presenter.createRole(nameless, refused::set);
        HttpTestSupport.settle();
        assertNull(refused.get());
        assertTrue(RoleEndpoints.roles.isEmpty());

        RoleEntity.ItemRoleBean bean = new RoleEntity.ItemRoleBean();
        bean.setRoleName("助教");
        bean.setColor("#FF8800");
        AtomicReference<RoleEntity.ItemRoleBean> created = new AtomicReference<>();
        presenter.createRole(bean, created::set);
        DiscordTestSupport.await(() -> created.get() != null);
        String roleId = created.get().getRoleId();
        assertEquals("#FF8800", RoleEndpoints.roles.get(roleId).color);

        AtomicReference<String> assigned = new AtomicReference<>();
        RoleHelper.getInstance().assignRoles(owner, "d2", "u2", roleId + ",", assigned::set);
        DiscordTestSupport.await(() -> assigned.get() != null);
        assertEquals(Collections.singletonList(roleId), RoleEndpoints.roleIds("d2", "u2"));

        DiscordChannelEntity channel = new DiscordChannelEntity();
        channel.setDiscordId("d2");
        channel.setChannelId("d2-chat");
        channel.setViewType(1);
        channel.setViewRoles(Collections.singletonList(roleId));
        AtomicReference<DiscordChannelEntity> limited = new AtomicReference<>();
        DiscordHelper.getInstance().updateSubChannel(channel, limited::set);
        DiscordTestSupport.await(() -> limited.get() != null);
        assertEquals(Collections.singletonList(roleId), d.groups.get(0).channels.get(0).viewRoles);

        created.get().setRoleName("主讲");
        AtomicReference<Object> updated = new AtomicReference<>();
        presenter.update(created.get(), o -> updated.set("ok"));
        DiscordTestSupport.await(() -> updated.get() != null);
        assertEquals("主讲", RoleEndpoints.roles.get(roleId).roleName);

        AtomicReference<Object> deleted = new AtomicReference<>();
        RoleHelper.getInstance().deleteRole(owner, roleId, o -> deleted.set("ok"));
        DiscordTestSupport.await(() -> deleted.get() != null);
        assertFalse(RoleEndpoints.roles.containsKey(roleId));
        assertTrue(d.groups.get(0).channels.get(0).viewRoles.isEmpty());
    }
}
