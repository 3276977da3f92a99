package com.d.mobile.gogo.business.discord.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.d.mobile.gogo.Channel;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordFragment;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordIMChatFragment;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.ui.HomeNotificationFragment;
import com.d.mobile.gogo.business.login.LoginTestSupport;
import com.d.mobile.gogo.business.discord.DiscordTestSupport;
import com.d.mobile.gogo.business.user.MeFragment;
import com.d.mobile.gogo.business.user.MeModel;
import com.d.mobile.gogo.tools.AppTool;
import com.galravan.photon.im.PhotonIMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AccountEndpoints;
import stubs.server.DiscordEndpoints;
import stubs.server.IMServer;
import stubs.server.RestServer;

/** The main screen logs in to IM; its three tabs, the messages badge, the tab bar over the home pager, back to the channel list and to home. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchPagesShowTheBadgeAndBackReturnsHome() throws Exception {
        Channel.instance = null;
        // Tests sign users up without logging out: no earlier user's IM sessions stay open.
        PhotonIMClient.getInstance().detachUserId();
        RestServer.start();
        LoginTestSupport.signUp("136" + (10000000 + AccountEndpoints.users.size()), "阿绿");
        MainActivity main = LoginTestSupport.open(MainActivity.class);
        // The main screen logs the signed-in user in to IM.
        String uid = AppTool.getUserId();
        DiscordTestSupport.await(() -> IMServer.current().isOnline(uid));
        DiscordEndpoints.notice(AppTool.getUserId(), "你已成为 社区 的管理员");
        assertEquals(3, main.binding.tabLayout.getTabCount());
        assertTrue(main.getCurrentFragment() instanceof HomeDiscordFragment);

        // The home pager's chat page hides the bar and is the main screen's position 1.
        HomeDiscordFragment home = (HomeDiscordFragment) main.getCurrentFragment();
        home.binding.viewPager.setCurrentItem(1);
        LoginTestSupport.settle();
        assertFalse(main.autoHide);
        assertEquals(1, main.getCurrentPosition());
        // Back on the channel page returns to the channel list.
        main.onBackPressed();
        LoginTestSupport.settle();
        assertFalse(main.isFinishing());
        assertEquals(0, home.binding.viewPager.getCurrentItem());
        assertTrue(main.autoHide);
        assertEquals(0f, main.binding.tabLayout.getTranslationY(), 0.1f);
        // So does its title bar's back icon.
        home.binding.viewPager.setCurrentItem(1);
        LoginTestSupport.settle();
        ((HomeDiscordIMChatFragment) home.pageAdapter.getFragments()[1]).binding.titleBar.getLeftView().performClick();
        LoginTestSupport.settle();
        assertEquals(0, home.binding.viewPager.getCurrentItem());

        tab(main, 1);
        LoginTestSupport.settle();
        assertTrue(main.getCurrentFragment() instanceof HomeNotificationFragment);
        assertTrue(main.getCurrentFragment().isVisible());
        assertFalse(home.isVisible());
        assertEquals(View.VISIBLE, main.binding.tabLayout.getMsgView(1).getVisibility());
        assertEquals("1", main.binding.tabLayout.getMsgView(1).getText().toString());

        tab(main, 2);
        LoginTestSupport.settle();
        assertTrue(main.getCurrentFragment() instanceof MeFragment);
        // A new account joined today.
        MeModel me = (MeModel) ((MeFragment) main.getCurrentFragment()).adapter.getModels().get(0);
        assertEquals("加入我们 0 天", me.holder.binding.joinInfoText.getText().toString());
        main.onBackPressed();
        LoginTestSupport.settle();
        assertEquals(0, main.binding.tabLayout.getCurrentTab());
        assertTrue(home.isVisible());
        assertFalse(main.isFinishing());
    }

    private static void tab(MainActivity main, int index) {
        ((ViewGroup) main.binding.tabLayout.getChildAt(0)).getChildAt(index).performClick();
    }
}
