package com.d.mobile.gogo.business.discord;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordFragment;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMainFragment;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.discord.setting.SettingEnum;
import com.d.mobile.gogo.business.discord.setting.activity.DiscordAdminSettingActivity;
import com.d.mobile.gogo.business.discord.setting.fragment.DiscordManageFragment;
import com.d.mobile.gogo.business.login.LoginTestSupport;
import com.d.mobile.gogo.tools.AppTool;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.server.AccountEndpoints;
import stubs.server.DiscordEndpoints;
import stubs.server.IMServer;
import stubs.server.RestServer;

/**
 * The servers for the discord detail, feed and role tests, the app's requests sent as a signed-in
 * user, and a discord (a chat and a feed channel) that user created.
 */
public final class DiscordTestSupport {

    public static void start(String uid) throws Exception {
        RestServer.start();
        IMServer.start();
        signIn(uid);
    }

    /**
     * uid signs in through the app's sign-in screens with the number its account has (one is given
     * to a user the test put on the server), and the app keeps the session the server issued: its
     * requests go through its own interceptor, MCrypto and decrypt handler. The main screen it
     * starts is left unopened.
     */
    public static void signIn(String uid) throws InterruptedException {
        String mobile = String.format("170%08d", Math.floorMod(uid.hashCode(), 100000000));
        AccountEndpoints.users.computeIfAbsent(uid, k -> new ConcurrentHashMap<>(Map.of("uid", uid, "nickname", "用户" + uid)))
                .put("mobile", "+86 " + mobile);
        LoginTestSupport.enterCode(mobile);
        LoginTestSupport.nextStarted();
    }

    /** A discord created by owner, with the other users as members; channels "c-chat", "c-feed". */
    public static DiscordEndpoints.Discord discord(String id, String owner, String... members) {
        DiscordEndpoints.Discord d = new DiscordEndpoints.Discord();
        d.discordId = id;
        d.title = "社区" + id;
        d.creator = owner;
        DiscordEndpoints.Group g = new DiscordEndpoints.Group();
        g.groupId = id + "-g";
        g.groupName = "文字频道";
        g.channels.add(channel(d, g, id + "-chat", 1));
        g.channels.add(channel(d, g, id + "-feed", 2));
        d.groups.add(g);
        member(d, owner, DiscordEndpoints.CREATOR);
        for (String uid : members) {
            member(d, uid, DiscordEndpoints.MEMBER);
        }
        DiscordEndpoints.discords.put(id, d);
        return d;
    }

    private static DiscordEndpoints.Channel channel(DiscordEndpoints.Discord d, DiscordEndpoints.Group g, String id, int type) {
        DiscordEndpoints.Channel c = new DiscordEndpoints.Channel();
        c.discordId = d.discordId;
        c.groupId = g.groupId;
        c.channelId = id;
        c.channelName = id;
        c.channelType = type;
        return c;
    }

    private static void member(DiscordEndpoints.Discord d, String uid, int permissions) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", uid);
        user.put("nickname", "用户" + uid);
        user.put("birthday", "2000-01-01");
        AccountEndpoints.users.put(uid, user);
        DiscordEndpoints.Member m = new DiscordEndpoints.Member();
        m.uid = uid;
        m.permissions = permissions;
        m.joinTime = System.currentTimeMillis();
        d.members.put(uid, m);
    }

    /** The main screen home last opened, for a test to cover it and show it again. */
    public static ActivityController<MainActivity> mainScreen;

    /** The main screen opened on home with that discord selected (the last one chosen): home's list page. */
    public static HomeDiscordMainFragment home(String discordId) throws InterruptedException {
        AppTool.getPreferenceProvider().getAppConfigProvider().setLastDiscordId(discordId);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        HomeDiscordMainFragment page = (HomeDiscordMainFragment) ((HomeDiscordFragment) main.getCurrentFragment()).pageAdapter.getFragments()[0];
        await(() -> page.presenter.getCurrentDiscordInfoData() != null && page.presenter.currentDiscordChannel != null);
        return page;
    }

    /** The discord's settings opened on the sub-channel management screen, as its manage row does. */
    public static DiscordAdminSettingActivity openSubChannelManage(String discordId) throws InterruptedException {
        AtomicReference<DiscordInfoEntity> info = new AtomicReference<>();
        DiscordHelper.getInstance().getDiscordDetail(discordId, info::set);
        await(() -> info.get() != null);
        DiscordAdminSettingActivity.start(info.get(), SettingEnum.SUB_CHANNEL_MANAGE);
        DiscordAdminSettingActivity page = LoginTestSupport.open(DiscordAdminSettingActivity.class);
        DiscordManageFragment settings = find(page.getSupportFragmentManager(), DiscordManageFragment.class);
        settings.onPreferenceTreeClick(settings.findPreference("sub_channel_manage"));
        LoginTestSupport.settle();
        return page;
    }

    /** Runs the main looper until done holds; fails after 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("not reached in time");
        }
    }

    /** The shown fragment of that type, looked for through the added fragments' children. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        List<Fragment> all = new ArrayList<>(fm.getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                all.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
