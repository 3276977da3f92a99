/*
 * Tests the home tab: each test clears `Channel.instance`, starts `RestServer`, signs up a new
 * user and seeds stub discords keyed by the user's id. It then opens `MainActivity` with the
 * intent the sign-up started. The tests reach rows through the home page's presenter and its two
 * adapters, and lay out the `RecyclerView`s by hand so view holders exist before clicking. `open`
 * returns the pager's first page, `member` adds a member record, and `avatars`, `models` and
 * `itemView` pick models or rows by type.
 */
package com.d.mobile.gogo.business.discord.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.Channel;
import com.d.mobile.gogo.business.discord.DiscordTestSupport;
import com.d.mobile.gogo.business.discord.home.mvp.model.ItemDiscordAvatarModel;
import com.d.mobile.gogo.business.discord.home.mvp.model.ItemDiscordBannerModel;
import com.d.mobile.gogo.business.discord.home.mvp.model.ItemDiscordGroupModel;
import com.d.mobile.gogo.business.discord.home.mvp.model.ItemDiscordInfoHeadModel;
import com.d.mobile.gogo.business.discord.home.mvp.model.OfficialCellModel;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.HomeDiscordDetailPresenter;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordFragment;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMainFragment;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMemberFragment;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.login.LoginTestSupport;
import com.d.mobile.gogo.tools.AppTool;
import com.talvetra.framework.cement.CementAdapter;
import com.talvetra.framework.cement.CementModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.AccountEndpoints;
import stubs.server.DiscordEndpoints;
import stubs.server.RestServer;

/**
 * The home tab lists the user's discords (joined and created) with the discover page first
 * (banners, nearby discords); a banner tap is reported; selecting a discord shows its groups and
 * channels, and the next start selects it again.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDiscordTest {

    @Test
    public void listsMyDiscordsDiscoverPageAndRemembersTheSelection() throws Exception {
        Channel.instance = null;
        RestServer.start();
        // The number grows with the user count, e.g. 3 users give `13510000003`, so each sign-up
        // uses a fresh number.
        LoginTestSupport.signUp("135" + (10000000 + AccountEndpoints.users.size()), "阿紫");
        // The started intent is kept; it opens home here and again for the second start below.
        Intent next = LoginTestSupport.nextStarted();
        String uid = AppTool.getUserId();
        // Ids carry the user id, so discords seeded by other tests do not collide with these.
        String joined = "hj" + uid, created = "hc" + uid;
        member(DiscordTestSupport.discord(joined, "owner" + uid), uid, DiscordEndpoints.MEMBER);
        DiscordEndpoints.Discord mine = DiscordTestSupport.discord(created, "other" + uid);
        // Clears the members the stub put into the new discord, so this user is its only member,
        // as creator.
        mine.members.clear();
        member(mine, uid, DiscordEndpoints.CREATOR);

        HomeDiscordMainFragment page = open(next);
        HomeDiscordDetailPresenter presenter = page.presenter;
        RecyclerView list = page.binding.recyclerDiscordList.getRecyclerView();
        RecyclerView detail = page.binding.recyclerDiscordDetail.getRecyclerView();
        // Waits until both avatars, the discover page's official cells and exactly one banner
        // model are present.
        DiscordTestSupport.await(() -> avatars(presenter).size() == 2
                && models(presenter.adapterDiscordDetail, OfficialCellModel.class) > 0
                && models(presenter.adapterDiscordDetail, ItemDiscordBannerModel.class) == 1);
        // The joined discord comes before the created one.
        assertEquals(joined, avatars(presenter).get(0).getInfo().getDiscordId());
        assertEquals(created, avatars(presenter).get(1).getInfo().getDiscordId());

        // The stub's click counts outlive a test, so a baseline is taken; an unclicked banner
        // counts as 0.
        int clicks = DiscordEndpoints.bannerClicks.getOrDefault("b1", 0);
        ViewGroup banners = (ViewGroup) itemView(detail, ItemDiscordBannerModel.class)
                .findViewById(com.d.mobile.gogo.R.id.layout_banners);
        assertEquals(2, banners.getChildCount());
        banners.getChildAt(0).performClick();
        DiscordTestSupport.await(() -> DiscordEndpoints.bannerClicks.getOrDefault("b1", 0) == clicks + 1);

        // Clicking the second avatar selects the created discord, loading its one group into the
        // detail list.
        itemView(list, avatars(presenter).get(1)).performClick();
        DiscordTestSupport.await(() -> presenter.getCurrentDiscordInfoData() != null
                && models(presenter.adapterDiscordDetail, ItemDiscordGroupModel.class) == 1);
        assertEquals(created, presenter.getCurrentDiscordInfoData().getDiscordId());
        // A selected discord opens on its chat channel.
        assertEquals(created + "-chat", presenter.currentDiscordChannel.getChannelId());
        // The selection is saved as the last discord id, which the next start reads.
        assertEquals(created, AppTool.getPreferenceProvider().getAppConfigProvider().getLastDiscordId());

        // A channel row opens that channel on the pager's chat page.
        ViewGroup channels = (ViewGroup) itemView(detail, ItemDiscordGroupModel.class)
                .findViewById(com.d.mobile.gogo.R.id.layout_channels);
        assertEquals(2, channels.getChildCount());
        // The second channel row is the feed channel; tapping it moves the pager to page 1.
        channels.getChildAt(1).performClick();
        HomeDiscordFragment home = (HomeDiscordFragment) page.getParentFragment();
        DiscordTestSupport.await(() -> home.binding.viewPager.getCurrentItem() == 1);
        assertEquals(created + "-feed", presenter.currentDiscordChannel.getChannelId());
        assertEquals(1, ((MainActivity) page.getActivity()).getCurrentPosition());
        // The member page's search bar starts right of the channel page's edge left over it.
        home.binding.viewPager.setCurrentItem(2, false);
        LoginTestSupport.settle();
        View chat = home.pageAdapter.getFragments()[1].getView();
        int[] edge = new int[2], search = new int[2];
        chat.getLocationOnScreen(edge);
        ((HomeDiscordMemberFragment) home.pageAdapter.getFragments()[2]).binding.searchBar.getLocationOnScreen(search);
        // The search bar's left edge must be at or past the chat page's right edge, measured in
        // screen coordinates.
        assertTrue(search[0] >= edge[0] + chat.getWidth());

        // The next start selects the discord chosen last.
        HomeDiscordDetailPresenter again = open(new Intent(next)).presenter;
        DiscordTestSupport.await(() -> again.getCurrentDiscordInfoData() != null);
        assertEquals(created, again.getCurrentDiscordInfoData().getDiscordId());
        // The reselected discord's avatar is marked selected as well.
        assertTrue(avatars(again).get(1).selected);
    }

    /**
     * Scrolled to its end, the list shows the add entry in the row the discover entry left; leaving
     * the shown discord then marks the discover entry alone.
     */
    @Test
    public void discoverMarkAfterScrollingStaysOffTheAddEntry() throws Exception {
        Channel.instance = null;
        RestServer.start();
        LoginTestSupport.signUp("135" + (10000000 + AccountEndpoints.users.size()), "阿青");
        Intent next = LoginTestSupport.nextStarted();
        String uid = AppTool.getUserId();
        for (int i = 0; i < 15; i++) {
            member(DiscordTestSupport.discord("hs" + i + uid, "owner" + uid), uid, DiscordEndpoints.MEMBER);
        }
        HomeDiscordMainFragment page = open(next);
        HomeDiscordDetailPresenter presenter = page.presenter;
        RecyclerView list = page.binding.recyclerDiscordList.getRecyclerView();
        // Before any selection, the discover page is shown and its official model is visible.
        DiscordTestSupport.await(() -> avatars(presenter).size() == 15 && presenter.officialModel.isVisible());
        // A fixed 200×300 size lays out only the first rows, so reaching the list's end takes
        // scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 300);
        // Selecting a discord hides the discover page and adds its info head model.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ItemDiscordInfoHeadModel[] head = new ItemDiscordInfoHeadModel[1];
        DiscordTestSupport.await(() -> {
            for (CementModel<?> m : presenter.adapterDiscordDetail.getModels()) {
                // Keeps the last head model in the adapter; null until one appears.
                head[0] = m instanceof ItemDiscordInfoHeadModel ? (ItemDiscordInfoHeadModel) m : head[0];
            }
            return head[0] != null && !presenter.officialModel.isVisible();
        });
        // 40 steps of 50 px scroll 2000 px, enough to bring the last row into view.
        for (int i = 0; i < 40; i++) {
            list.scrollBy(0, 50);
        }
        int last = presenter.adapterDiscordList.getItemCount() - 1;
        // The ring view is held now; the same view is checked after leaving the discord.
        View ring = list.findViewHolderForAdapterPosition(last).itemView.findViewById(com.d.mobile.gogo.R.id.view_ring);

        // Leaving through the head model makes the discover page visible again.
        head[0].quitDiscord(head[0].getDiscordInfo());
        DiscordTestSupport.await(() -> presenter.officialModel.isVisible());
        assertEquals(View.GONE, ring.getVisibility());
    }

    private static HomeDiscordMainFragment open(Intent intent) {
        // `setup` runs the activity to resumed, so the home fragment and its pager pages exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        HomeDiscordFragment home = (HomeDiscordFragment) main.getCurrentFragment();
        return (HomeDiscordMainFragment) home.pageAdapter.getFragments()[0];
    }

    /**
     * Keyed by uid, so a second call for the same user replaces the earlier record.
     */
    private static void member(DiscordEndpoints.Discord d, String uid, int permissions) {
        DiscordEndpoints.Member m = new DiscordEndpoints.Member();
        m.uid = uid;
        m.permissions = permissions;
        m.joinTime = System.currentTimeMillis();
        d.members.put(uid, m);
    }

    /**
     * Keeps the adapter's order, which follows the discord list shown.
     */
    private static List<ItemDiscordAvatarModel> avatars(HomeDiscordDetailPresenter presenter) {
        List<ItemDiscordAvatarModel> list = new java.util.ArrayList<>();
        for (CementModel<?> model : presenter.adapterDiscordList.getModels()) {
            if (model instanceof ItemDiscordAvatarModel) {
                list.add((ItemDiscordAvatarModel) model);
            }
        }
        return list;
    }

    /**
     * Counts the adapter's models of the given type; 0 if there are none.
     */
    private static int models(CementAdapter adapter, Class<?> type) {
        int n = 0;
        for (Object model : adapter.getModels()) {
            n += type.isInstance(model) ? 1 : 0;
        }
        return n;
    }

    /**
     * Uses the first model of the type in the list's adapter, and fails with an `AssertionError`
     * when there is none.
     */
    private static View itemView(RecyclerView list, Class<?> type) {
        for (Object model : ((CementAdapter) list.getAdapter()).getModels()) {
            if (type.isInstance(model)) {
                return itemView(list, (CementModel<?>) model);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row of the model as the list shows it. */
    private static View itemView(RecyclerView list, CementModel<?> model) {
        // An exact 1080×4000 size lays out the rows before the model's view holder is looked up by
        // its adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        int position = ((CementAdapter) list.getAdapter()).getModels().indexOf(model);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
