/*
 * Exercises the owner's member page and the @-picker against the stub server. Member pages are
 * opened by starting MemberActivity with an entity holding only the discord id. The tests then
 * poll until the adapters show the expected DiscordUserCellModel rows, and dialogs are found
 * through JoinQuitTest.find once resumed. Coverage includes search, the member panel and its chat,
 * muting and removing, removal of picked uids delivered through onActivityResult, paging of search
 * results, and the picker's letter-headed search. Member nicknames are "用户" followed by the uid,
 * and the searches rely on that.
 */
package com.d.mobile.gogo.business.discord.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.d.mobile.gogo.Channel;
import com.d.mobile.gogo.business.discord.DiscordTestSupport;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.home.mvp.model.DiscordUserCellModel;
import com.d.mobile.gogo.business.discord.home.mvp.model.ItemChannelAtModel;
import com.d.mobile.gogo.business.discord.home.ui.ChannelAtDialog;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.discord.home.ui.MemberActivity;
import com.d.mobile.gogo.business.discord.user.UserPanelDialog;
import com.d.mobile.gogo.business.im.IMChatMsgActivity;
import com.d.mobile.gogo.business.login.LoginTestSupport;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.common.buttomsheetdialog.CommonSheetDialog;
import com.d.mobile.gogo.common.model.CommonTextViewModel;
import com.d.mobile.gogo.tools.AppTool;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.talvetra.framework.cement.CementModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Year;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.AccountEndpoints;
import stubs.server.DiscordEndpoints;
import stubs.server.RestServer;

/**
 * The owner's member screen lists the members, searches them by nickname, opens a member's
 * panel (whose chat button opens the one-to-one chat, offering block and report), and mutes and
 * kicks that member.
 */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {

    @Test
    public void ownerListsSearchesMutesAndKicksMembers() throws Exception {
        Channel.instance = null;
        RestServer.start();
        // The account number is built as in JoinQuitTest: 13910000000 with no users, and one
        // higher for each known user.
        LoginTestSupport.signUp("139" + (10000000 + AccountEndpoints.users.size()), "阿甲");
        LoginTestSupport.open(MainActivity.class);
        String ub = "ub" + System.nanoTime();
        // The signed-up user owns the discord, with ub and a second uid as members: three rows in
        // all, which openMemberPage waits for.
        DiscordEndpoints.Discord d = DiscordTestSupport.discord("dm" + System.nanoTime(), AppTool.getUserId(), ub, "uc" + System.nanoTime());
        MemberActivity page = openMemberPage(d);

        // Searching by ub's nickname narrows the list to ub alone.
        page.memberFragment.binding.searchBar.setSearchText("用户" + ub);
        DiscordTestSupport.await(() -> cells(page).size() == 1);
        DiscordUserCellModel cell = cells(page).get(0);
        assertEquals(ub, cell.getUserInfo().getUid());

        // Invokes the row's click callback directly, as a tap would.
        cell.itemClickCallback.onResult(cell.getUserInfo());
        UserPanelDialog panel = await(page, UserPanelDialog.class);
        assertEquals("用户" + ub, panel.binding.tvNickname.getText().toString());
        // The age comes from the birthday.
        assertEquals((Year.now().getValue() - 2000) + "岁·加入频道0天", panel.binding.tvUserInfo.getText().toString());
        // The right button starts the one-to-one chat; the activity is built from that intent and
        // only created, which is enough to check the title bar's more icon.
        panel.binding.layoutRightBtn.performClick();
        Intent chat = LoginTestSupport.nextStarted();
        assertEquals(IMChatMsgActivity.class.getName(), chat.getComponent().getClassName());
        // The chat offers block and report (its more button).
        assertEquals(View.VISIBLE, Robolectric.buildActivity(IMChatMsgActivity.class, chat).create().get()
                .binding.titleBar.binding.imageRight.getVisibility());

        // Reopens the panel; its left button brings up the actions sheet.
        cell.itemClickCallback.onResult(cell.getUserInfo());
        await(page, UserPanelDialog.class).binding.layoutLeftBtn.performClick();
        CommonSheetDialog actions = await(page, CommonSheetDialog.class);
        ViewGroup rows = actions.binding.layoutItem;
        // Row index 2 of the sheet is the mute action, confirmed in the alert that follows; the
        // server's isMute for ub then turns to 1.
        rows.getChildAt(2).performClick();
        ((CommonAlertDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        DiscordTestSupport.await(() -> d.members.get(ub).isMute == 1);

        // After muting, this button of the sheet takes ub out of the server's members.
        actions.binding.textCancelButton.performClick();
        DiscordTestSupport.await(() -> !d.members.containsKey(ub));
        assertFalse(d.members.containsKey(ub));
    }

    /** Members picked in the member page's remove search leave the discord and the list. */
    @Test
    public void removeSearchResultTakesTheMembersOut() throws Exception {
        DiscordTestSupport.start("ra");
        // ra owns the discord, so removing rb and rc leaves only the owner.
        DiscordEndpoints.Discord d = DiscordTestSupport.discord("dr" + System.nanoTime(), "ra", "rb", "rc");
        MemberActivity page = openMemberPage(d);

        // The picked members arrive as a JSON array of uid objects under key_data.
        Intent result = new Intent().putExtra("key_data", "[{\"uid\":\"rb\"},{\"uid\":\"rc\"}]");
        // The result is delivered with request code 20001 and RESULT_OK, the pair the member page
        // acts on here.
        page.onActivityResult(20001, Activity.RESULT_OK, result);
        DiscordTestSupport.await(() -> cells(page).size() == 1);
        assertEquals("ra", cells(page).get(0).getUserInfo().getUid());
        // On the server, ra is the only member left.
        assertEquals(Collections.singleton("ra"), d.members.keySet());
    }

    /** The @-picker lists the members, narrows them by the typed nickname and hands the pick on. */
    @Test
    public void atPickerSearchesAndPicksAMember() throws Exception {
        DiscordTestSupport.start("pa");
        DiscordEndpoints.Discord d = DiscordTestSupport.discord("dp" + System.nanoTime(), "pa", "pb", "pc");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DiscordInfoEntity info = new DiscordInfoEntity();
        info.setDiscordId(d.discordId);
        SimpleUserInfo[] picked = new SimpleUserInfo[1];
        // The callback's first argument is ignored; only the picked user is kept.
        ChannelAtDialog picker = new ChannelAtDialog(info, (all, user) -> picked[0] = user);
        picker.show(main.getSupportFragmentManager(), "");
        // Three rows: the owner pa plus pb and pc.
        DiscordTestSupport.await(() -> atRows(picker).size() == 3);

        picker.binding.searchBar.setSearchText("用户pc");
        DiscordTestSupport.await(() -> atRows(picker).size() == 1);
        // The new first page starts under its letter again.
        assertEquals("用", ((CommonTextViewModel) picker.adapter.getModels().get(0)).getTitle());
        ItemChannelAtModel row = atRows(picker).get(0);
        // Calls the row's callback directly with false and its user, as picking it does.
        row.callback.onResult(false, row.userInfo);
        assertEquals("pc", picked[0].getUid());
    }

    /** Scrolled to its end, a search goes on with its own next page, not the member list's. */
    @Test
    public void searchResultsLoadTheirOwnNextPage() throws Exception {
        DiscordTestSupport.start("qa");
        // This gives 44 other members: indices 0 to 38 give q10 to q48, and indices 39 to 43 give
        // r49 to r53.
        String[] others = new String[44];
        for (int i = 0; i < others.length; i++) {
            others[i] = (i < 39 ? "q" : "r") + (10 + i);
        }
        // With the owner qa that is 45 members; 40 of them (qa and the 39 q-uids) have nicknames
        // starting with "用户q".
        DiscordEndpoints.Discord d = DiscordTestSupport.discord("dq" + System.nanoTime(), "qa", others);
        DiscordInfoEntity info = new DiscordInfoEntity();
        info.setDiscordId(d.discordId);
        MemberActivity.start(info);
        MemberActivity page = LoginTestSupport.open(MemberActivity.class);
        // The first page holds 20 members.
        DiscordTestSupport.await(() -> cells(page).size() == 20);
        // The page clears its search text once shown, which loads the first page again.
        LoginTestSupport.settle();
        // A second page brings the count to 40; polling stops there, before a third page could
        // bring all 45.
        DiscordTestSupport.await(() -> scrolledTo(page, 40));

        // 40 of the 45 members match: two pages of results.
        page.memberFragment.binding.searchBar.setSearchText("用户q");
        // Search results restart at 20, and their own next page reaches all 40 matches.
        DiscordTestSupport.await(() -> cells(page).size() == 20);
        DiscordTestSupport.await(() -> scrolledTo(page, 40));
    }

    /** Whether the list shows that many members; if not, scrolls it from its top to its end. */
    private static boolean scrolledTo(MemberActivity page, int count) {
        // Only the exact count ends the wait.
        if (cells(page).size() == count) {
            return true;
        }
        // Scrolling to the top first makes the following downward scroll move even when the list
        // already sits at its end, so each poll reaches the end again. Returning false makes the
        // await poll once more.
        page.memberFragment.binding.recyclerView.getRecyclerView().scrollBy(0, -100000);
        page.memberFragment.binding.recyclerView.getRecyclerView().scrollBy(0, 100000);
        return false;
    }

    private static List<ItemChannelAtModel> atRows(ChannelAtDialog picker) {
        List<ItemChannelAtModel> rows = new ArrayList<>();
        // The adapter is null until the dialog has built its view; an empty list keeps the poll
        // going.
        if (picker.adapter == null) {
            return rows;
        }
        for (CementModel<?> m : picker.adapter.getModels()) {
            if (m instanceof ItemChannelAtModel) {
                rows.add((ItemChannelAtModel) m);
            }
        }
        return rows;
    }

    private static List<DiscordUserCellModel> cells(MemberActivity page) {
        List<DiscordUserCellModel> cells = new ArrayList<>();
        // Only member cells are collected; any other models in the adapter are skipped.
        for (CementModel<?> m : page.memberFragment.presenter.getAdapter().getModels()) {
            if (m instanceof DiscordUserCellModel) {
                cells.add((DiscordUserCellModel) m);
            }
        }
        return cells;
    }

    private static <T extends androidx.fragment.app.Fragment> T await(MemberActivity page, Class<T> type) throws InterruptedException {
        // A found fragment must also be resumed. The lookup runs again after the wait because the
        // lambda cannot hand its result out.
        DiscordTestSupport.await(() -> {
            T f = JoinQuitTest.find(page.getSupportFragmentManager(), type);
            return f != null && f.isResumed();
        });
        return JoinQuitTest.find(page.getSupportFragmentManager(), type);
    }

    /** The member page of d opened as its list row does, with its three members listed. */
    private static MemberActivity openMemberPage(DiscordEndpoints.Discord d) throws InterruptedException {
        DiscordInfoEntity info = new DiscordInfoEntity();
        info.setDiscordId(d.discordId);
        MemberActivity.start(info);
        MemberActivity page = LoginTestSupport.open(MemberActivity.class);
        // The helper waits for three cells, so it only fits discords with exactly three members.
        DiscordTestSupport.await(() -> cells(page).size() == 3);
        return page;
    }

    /** Removing a member leaves a member whose uid is the start of the removed one's in the list. */
    @Test
    public void removingAMemberKeepsOneWhoseUidItContains() throws Exception {
        DiscordTestSupport.start("sa");
        // sb is the start of sb2, so removing sb2 must not take sb with it.
        DiscordEndpoints.Discord d = DiscordTestSupport.discord("ds" + System.nanoTime(), "sa", "sb", "sb2");
        MemberActivity page = openMemberPage(d);

        // Removes only sb2, through the same result path as the remove search.
        page.onActivityResult(20001, Activity.RESULT_OK, new Intent().putExtra("key_data", "[{\"uid\":\"sb2\"}]"));
        DiscordTestSupport.await(() -> !d.members.containsKey("sb2"));
        // Waits for the list to shrink below three; the ids are sorted because row order is not
        // asserted.
        DiscordTestSupport.await(() -> cells(page).size() < 3);
        List<String> shown = new ArrayList<>();
        for (DiscordUserCellModel cell : cells(page)) {
            shown.add(cell.getUserInfo().getUid());
        }
        Collections.sort(shown);
        assertEquals(List.of("sa", "sb"), shown);
    }
}
