/*
 * Opens the owner's admin settings for discords on the stub server and checks what they show and
 * keep. This covers the discord's name in a preference summary and a rename through the presenter,
 * private-message roles saved and read back, pages that survive activity recreation, and the title
 * after backing out of a nested screen. Settings pages are started with a DiscordInfoEntity and a
 * SettingEnum, then built from the intent that the start queued. Nested pages are reached by
 * preference or icon clicks, each followed by LoginTestSupport.settle before the page is looked
 * up.
 */
package com.d.mobile.gogo.business.discord.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.business.discord.DiscordTestSupport;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.setting.activity.DiscordAdminSettingActivity;
import com.d.mobile.gogo.business.discord.setting.activity.GroupSortFragment;
import com.d.mobile.gogo.business.discord.setting.fragment.DiscordManageFragment;
import com.d.mobile.gogo.business.discord.setting.fragment.role.ui.RoleJoinChannelFragment;
import com.d.mobile.gogo.business.discord.setting.fragment.subchannel.SubChannelEditFragment;
import com.d.mobile.gogo.business.discord.setting.fragment.subchannel.SubChannelManageFragment;
import com.d.mobile.gogo.business.discord.setting.fragment.role.ui.RoleSelectActivity;
import com.d.mobile.gogo.business.login.LoginTestSupport;
import com.d.mobile.gogo.common.model.CommonTextViewModel;
import com.pelrotia.zhiqiu.common.detail.base.RightIconEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.DiscordEndpoints;
import stubs.server.RoleEndpoints;

/**
 * The owner's admin settings show the discord's name and rename it on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscordAdminSettingActivityTest {

    @Test
    public void adminSettingsShowAndRenameTheDiscord() throws Exception {
        DiscordTestSupport.start("u1");
        DiscordEndpoints.Discord d = DiscordTestSupport.discord("d4", "u1");
        // The entity holds just the id and the server's title.
        DiscordInfoEntity info = new DiscordInfoEntity();
        info.setDiscordId("d4");
        info.setTitle(d.title);

        DiscordAdminSettingActivity.start(info, SettingEnum.CHANNEL_MANAGE);
        // The start queues an intent on the application, and the page is built from it.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DiscordAdminSettingActivity page = Robolectric.buildActivity(DiscordAdminSettingActivity.class, started).setup().get();
        DiscordManageFragment settings = null;
        // Keeps the last DiscordManageFragment among the top-level fragments only; nested managers
        // are not searched here.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscordManageFragment) {
                settings = (DiscordManageFragment) f;
            }
        }
        Preference name = settings.findPreference("channel_name");
        assertEquals(d.title, String.valueOf(name.getSummary()));
        // The row's layout holds android:id/summary, so the list draws the name.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        boolean shown = false;
        RecyclerView list = settings.getListView();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView summary = list.getChildAt(i).findViewById(android.R.id.summary);
            // Any row whose summary view shows the title makes shown true.
            shown |= summary != null && d.title.contentEquals(summary.getText());
        }
        assertTrue(shown);

        info.setTitle("新名字");
        AtomicReference<DiscordInfoEntity> renamed = new AtomicReference<>();
        // The rename goes through the presenter; the callback's entity marks the server's answer,
        // after which the stub's title has changed.
        settings.presenter.updateDiscordInfo(info, renamed::set);
        DiscordTestSupport.await(() -> renamed.get() != null);
        assertEquals("新名字", d.title);
    }

    /** The roles picked for private messages are kept by the server and come back with the discord. */
    @Test
    public void privateMessageRolesAreKept() throws Exception {
        DiscordTestSupport.start("u1");
        DiscordEndpoints.Discord d = DiscordTestSupport.discord("d20", "u1");
        // A single role r20 of this discord is put straight into the stub's role map.
        RoleEndpoints.Role role = new RoleEndpoints.Role();
        role.roleId = "r20";
        role.discordId = d.discordId;
        role.roleName = "班委";
        RoleEndpoints.roles.put(role.roleId, role);
        // Rows are all, none, some, then the roles, so index 3 is r20; clicking it and then the
        // right button saves the choice and closes the page.
        RoleSelectActivity page = openPrivateMessageRoles(d.discordId);
        ((CommonTextViewModel) page.presenter.adapter.getModel(3)).clickListener.onResult(null);
        page.onRightClick(null);
        DiscordTestSupport.await(page::isFinishing);
        // After the save the stub holds allowPrivateMsg 2, and a reopened page has r20 selected.
        assertEquals(2, d.allowPrivateMsg);
        assertEquals(Collections.singletonList("r20"), openPrivateMessageRoles(d.discordId).presenter.getSelectRole());
    }

    /** The private-message role page of the discord as the server answers it: all, none, some, then the roles. */
    private static RoleSelectActivity openPrivateMessageRoles(String discordId) throws InterruptedException {
        AtomicReference<DiscordInfoEntity> info = new AtomicReference<>();
        // The detail is fetched first so that startDing gets the server's entity, including any
        // saved roles.
        DiscordHelper.getInstance().getDiscordDetail(discordId, info::set);
        DiscordTestSupport.await(() -> info.get() != null);
        RoleSelectActivity.startDing(info.get());
        RoleSelectActivity page = LoginTestSupport.open(RoleSelectActivity.class);
        // Four items means the three fixed rows plus one role, so this helper fits a discord with
        // exactly one role.
        DiscordTestSupport.await(() -> page.presenter.adapter.getItemCount() == 4);
        return page;
    }

    /** Rotated on the join setting, the page is recreated and still shows it. */
    @Test
    public void joinSettingRecreatedOnRotationStays() throws Exception {
        DiscordTestSupport.start("u1");
        DiscordInfoEntity info = new DiscordInfoEntity();
        info.setDiscordId(DiscordTestSupport.discord("d22", "u1").discordId);
        DiscordAdminSettingActivity.start(info, SettingEnum.CHANNEL_MANAGE);
        ActivityController<DiscordAdminSettingActivity> controller = Robolectric.buildActivity(DiscordAdminSettingActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        DiscordManageFragment settings = DiscordTestSupport.find(controller.get().getSupportFragmentManager(), DiscordManageFragment.class);
        // Opening the join setting pushes RoleJoinChannelFragment; settle lets it commit before
        // the recreation.
        settings.onPreferenceTreeClick(settings.findPreference("channel_join_setting"));
        LoginTestSupport.settle();
        // Recreation builds a new activity instance, whose manager must hold the join page again,
        // resumed.
        controller.recreate();
        assertTrue(DiscordTestSupport.find(controller.get().getSupportFragmentManager(), RoleJoinChannelFragment.class).isResumed());
    }

    /** Rotated on a sub-channel's edit page, then on the sort page, each is recreated and still shows. */
    @Test
    public void subChannelPagesRecreatedOnRotationStay() throws Exception {
        DiscordTestSupport.start("u1");
        DiscordTestSupport.discord("d23", "u1");
        AtomicReference<DiscordInfoEntity> info = new AtomicReference<>();
        DiscordHelper.getInstance().getDiscordDetail("d23", info::set);
        DiscordTestSupport.await(() -> info.get() != null);
        DiscordAdminSettingActivity.start(info.get(), SettingEnum.SUB_CHANNEL_MANAGE);
        ActivityController<DiscordAdminSettingActivity> controller = Robolectric.buildActivity(DiscordAdminSettingActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        DiscordManageFragment settings = DiscordTestSupport.find(controller.get().getSupportFragmentManager(), DiscordManageFragment.class);
        // Opens sub-channel management, then the edit page of the first channel row.
        settings.onPreferenceTreeClick(settings.findPreference("sub_channel_manage"));
        LoginTestSupport.settle();
        // The first group's first channel row, after the spacer and the group's header.
        DiscordTestSupport.find(controller.get().getSupportFragmentManager(), SubChannelManageFragment.class).binding.subLayout.getChildAt(2).performClick();
        LoginTestSupport.settle();
        controller.recreate();
        assertTrue(DiscordTestSupport.find(controller.get().getSupportFragmentManager(), SubChannelEditFragment.class).isResumed());
        // Back pops the edit page and returns to sub-channel management, where the sort icon opens
        // GroupSortFragment.
        controller.get().onBackPressed();
        LoginTestSupport.settle();
        DiscordTestSupport.find(controller.get().getSupportFragmentManager(), SubChannelManageFragment.class).onRightIconClick(RightIconEnum.SORT);
        LoginTestSupport.settle();
        controller.recreate();
        assertTrue(DiscordTestSupport.find(controller.get().getSupportFragmentManager(), GroupSortFragment.class).isResumed());
    }

    /** Back from a screen pushed over another shows the title of the screen now visible. */
    @Test
    public void backFromANestedScreenShowsTheVisibleScreensTitle() throws Exception {
        DiscordTestSupport.start("u1");
        DiscordTestSupport.discord("d21", "u1");
        // Opens sub-channel management for d21 through the support helper, then pushes the sort
        // page over it.
        DiscordAdminSettingActivity page = DiscordTestSupport.openSubChannelManage("d21");
        DiscordTestSupport.find(page.getSupportFragmentManager(), SubChannelManageFragment.class).onRightIconClick(RightIconEnum.SORT);
        LoginTestSupport.settle();
        page.onBackPressed();
        LoginTestSupport.settle();
        // After back, the activity title is the manage page's own title, not the sort page's.
        assertEquals(SubChannelManageFragment.FragType.MANAGE.title, String.valueOf(page.getTitle()));
    }
}
