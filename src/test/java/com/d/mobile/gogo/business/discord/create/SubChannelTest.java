/*
 * Drives discord d12's sub-channel management page through Robolectric against a stub server, and
 * checks each step on the stub's live objects. After a click or a typed name, the test awaits the
 * change in `d.groups` or `group.channels` rather than asserting at once, because replies arrive
 * asynchronously. The helpers `enter`, `header`, `deleteGroup` and `click` reach views by their
 * data binding or their shown text. The second test rebuilds the create page from a saved state
 * while its static `discordInfo` is null, and expects that page to finish.
 */
package com.d.mobile.gogo.business.discord.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.DiscordTestSupport;
import com.d.mobile.gogo.business.discord.create.ui.CreateSubChannelActivity;
import com.d.mobile.gogo.business.discord.home.mvp.model.ItemDiscordGroupModel;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMainFragment;
import com.d.mobile.gogo.business.discord.setting.activity.DiscordAdminSettingActivity;
import com.d.mobile.gogo.business.discord.setting.activity.GroupSortFragment;
import com.d.mobile.gogo.business.discord.setting.dialog.TextChangeDialog;
import com.d.mobile.gogo.business.discord.setting.fragment.subchannel.SubChannelManageFragment;
import com.d.mobile.gogo.business.login.LoginTestSupport;
import com.d.mobile.gogo.common.buttomsheetdialog.CommonSheetDialog;
import com.d.mobile.gogo.databinding.ItemTitleWithOperateBinding;
import com.pelrotia.zhiqiu.common.detail.base.RightIconEnum;
import com.pelrotia.zhiqiu.common.utils.RR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.DiscordEndpoints;

/** The owner creates, renames and deletes a group, adds a sub-channel and sorts it into another group, which home shows at once. */
@RunWith(RobolectricTestRunner.class)
public class SubChannelTest {

    @Test
    public void groupsAndSubChannelsAreManaged() throws Exception {
        DiscordTestSupport.start("u1");
        DiscordEndpoints.Discord d = DiscordTestSupport.discord("d12", "u1");
        HomeDiscordMainFragment home = DiscordTestSupport.home("d12");
        // The manage fragment lives in the admin setting page's own fragment manager, so it is
        // looked up there.
        DiscordAdminSettingActivity page = DiscordTestSupport.openSubChannelManage("d12");
        SubChannelManageFragment manage = DiscordTestSupport.find(page.getSupportFragmentManager(), SubChannelManageFragment.class);

        // Created on the signed-in session, the group the server answers shows on the page.
        manage.binding.groupCreateContainer.performClick();
        // `enter` settles first, so the name sheet opened by the click is attached before it is
        // looked up.
        enter(manage, "学习");
        // The stub discord already holds one group, so a size of two means the create request
        // arrived; the new group is appended, hence index 1.
        DiscordTestSupport.await(() -> d.groups.size() == 2);
        DiscordEndpoints.Group group = d.groups.get(1);
        assertEquals("学习", group.groupName);

        // `header` polls, because the page may redraw its rows only after the stub has already
        // changed.
        header(manage, "学习").imageAdd.performClick();
        CreateSubChannelActivity create = LoginTestSupport.open(CreateSubChannelActivity.class);
        create.binding.etInput.setText("答疑");
        // Picking the message row is what later reaches the server as channel type 1.
        create.binding.clMessageLayout.performClick();
        create.binding.layoutHeader.getRightView().performClick();
        // Waiting for the page to finish ensures the create request went out before the stub's
        // channel list is read.
        DiscordTestSupport.await(create::isFinishing);
        // Index 0 holds the new channel, since the group had no channels before.
        DiscordEndpoints.Channel channel = group.channels.get(0);
        assertEquals("答疑", channel.channelName);
        assertEquals(1, channel.channelType);

        header(manage, "学习").imageMore.performClick();
        LoginTestSupport.settle();
        // The sheet is a child of the manage fragment; its root is searched for the edit-name
        // label.
        click(DiscordTestSupport.find(manage.getChildFragmentManager(), CommonSheetDialog.class).binding.getRoot(), RR.getString(R.string.text_edit_group_name));
        enter(manage, "学习区");
        // `group` is the stub's live object, so the rename shows up in place without a new lookup.
        DiscordTestSupport.await(() -> "学习区".equals(group.groupName));

        // The new channel is dragged to the top of the first group.
        manage.onRightIconClick(RightIconEnum.SORT);
        LoginTestSupport.settle();
        GroupSortFragment sort = DiscordTestSupport.find(page.getSupportFragmentManager(), GroupSortFragment.class);
        RecyclerView rows = sort.binding.recycler.getRecyclerView();
        // Without a measure and layout the list has no view holders, and
        // `findViewHolderForAdapterPosition` would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Rows run: 0 first header, 1–2 its two channels, 3 second header, 4 the new channel;
        // moving row 4 to row 1 shifts rows 1–3 down by one.
        RecyclerView.ViewHolder dragged = rows.findViewHolderForAdapterPosition(4);
        sort.dragCallback.onMove(rows, dragged, rows.findViewHolderForAdapterPosition(1));
        // `clearView` ends the drag as a lifted finger would.
        sort.dragCallback.clearView(rows, dragged);
        // The second group's header moved down a row; the channel now in its old place can move.
        assertFalse(sort.dragCallback.isPositionLocked(3));
        sort.onRightIconClick(RightIconEnum.COMPLETE);
        // Once the new channel's old group is empty on the stub, the new order has been saved.
        DiscordTestSupport.await(() -> group.channels.isEmpty());
        assertEquals(channel, d.groups.get(0).channels.get(0));
        // Home shows the new order at once.
        DiscordTestSupport.await(() -> channel.channelId.equals(((ItemDiscordGroupModel) home.presenter.adapterDiscordDetail
                .getModels().get(1)).group.getChannels().get(0).getChannelId()));

        deleteGroup(manage, "学习区");
        DiscordTestSupport.await(() -> d.groups.size() == 1);
        // The deleted group was empty by now, so the first group keeps exactly its three channels.
        assertEquals(3, d.groups.get(0).channels.size());

        // A deleted group's channels move to 未分组, as the confirmation says.
        deleteGroup(manage, "文字频道");
        DiscordTestSupport.await(() -> d.groups.stream().anyMatch(g -> "未分组".equals(g.groupName) && g.channels.size() == 3));
        // A single group left means `未分组` is the only group, holding all three channels.
        assertEquals(1, d.groups.size());
    }

    @Test
    public void subChannelPageRecreatedWithoutItsDiscordCloses() throws Exception {
        DiscordTestSupport.start("u1");
        // The process was killed: the system recreates the page, but the discord start() kept is gone.
        CreateSubChannelActivity.discordInfo = null;
        // A non-null saved-state bundle makes `create` run as a system recreation would.
        CreateSubChannelActivity page = Robolectric.buildActivity(CreateSubChannelActivity.class).create(new Bundle()).get();
        assertTrue(page.isFinishing());
    }

    /** Deletes the group from its header's sheet and confirms. */
    private static void deleteGroup(SubChannelManageFragment manage, String name) throws InterruptedException {
        header(manage, name).imageMore.performClick();
        LoginTestSupport.settle();
        click(DiscordTestSupport.find(manage.getChildFragmentManager(), CommonSheetDialog.class).binding.getRoot(), RR.getString(R.string.text_delete_group));
        LoginTestSupport.settle();
        // The confirmation is a plain dialog, reached through the latest shown dialog's decor view
        // rather than a fragment manager.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RR.getString(R.string.text_confirm));
    }

    /** Types the text into the name sheet shown over the page and confirms it. */
    private static void enter(Fragment page, String text) throws InterruptedException {
        LoginTestSupport.settle();
        TextChangeDialog dialog = DiscordTestSupport.find(page.getChildFragmentManager(), TextChangeDialog.class);
        dialog.binding.editName.setText(text);
        dialog.binding.confirmText.performClick();
    }

    /** The group's header row, once the page shows it (the server's reply may come after its state changed). */
    private static ItemTitleWithOperateBinding header(SubChannelManageFragment manage, String name) throws InterruptedException {
        // The lambda cannot assign a local variable, so the row it finds is carried out through
        // this reference.
        AtomicReference<ItemTitleWithOperateBinding> found = new AtomicReference<>();
        DiscordTestSupport.await(() -> {
            for (int i = 0; i < manage.binding.subLayout.getChildCount(); i++) {
                // Children not inflated through data binding give null here, and the `instanceof`
                // check skips them.
                Object binding = DataBindingUtil.getBinding(manage.binding.subLayout.getChildAt(i));
                if (binding instanceof ItemTitleWithOperateBinding
                        && name.contentEquals(((ItemTitleWithOperateBinding) binding).textTitle.getText())) {
                    found.set((ItemTitleWithOperateBinding) binding);
                    return true;
                }
            }
            return false;
        });
        return found.get();
    }

    /**
     * Breadth-first walk over the view tree: `all` grows while it is being read, and the first
     * `TextView` whose text equals `label` is clicked. With no match, it throws an
     * `AssertionError` naming the label.
     */
    private static void click(View view, String label) {
        List<View> all = new ArrayList<>();
        all.add(view);
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
            if (v instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                    all.add(((ViewGroup) v).getChildAt(j));
                }
            }
        }
        throw new AssertionError("no " + label);
    }
}
