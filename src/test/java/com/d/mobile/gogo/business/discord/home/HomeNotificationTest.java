package com.d.mobile.gogo.business.discord.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.Channel;
import com.d.mobile.gogo.business.discord.DiscordTestSupport;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.model.ItemChatSessionModel;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.model.ItemSystemNotifyModel;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.ui.HomeNotificationFragment;
import com.d.mobile.gogo.business.im.IMChatMsgActivity;
import com.d.mobile.gogo.business.im.IMHelper;
import com.d.mobile.gogo.business.login.LoginTestSupport;
import com.d.mobile.gogo.common.buttomsheetdialog.CommonSheetDialog;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.webview.mk.MKWebActivity;
import com.galravan.photon.im.ImPeer;
import com.galravan.photon.im.PhotonIMClient;
import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.protocol.Msg;
import com.galravan.photon.im.protocol.PBPacket;
import com.galravan.photon.im.protocol.TextMsgData;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.talvetra.framework.cement.CementModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.AccountEndpoints;
import stubs.server.ChatEndpoints;
import stubs.server.DiscordEndpoints;
import stubs.server.IMServer;
import stubs.server.RestServer;
import talvetra.com.mklibrary.core.base.ui.MKWebView;

/**
 * The messages tab lists the system messages entry (v2/notify/index/entry) and a one-to-one
 * session another user's messages opened, each with its unread count; the tab's badge shows their
 * sum; a tap on the entry opens the page of notices; a tap on the session opens the chat, which
 * offers block and report, and blocks the peer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNotificationTest {

    @Test
    public void listsSystemMessagesAndSessionsWithUnreadCounts() throws Exception {
        Channel.instance = null;
        RestServer.start();
        IMServer server = IMServer.start();
        LoginTestSupport.signUp("134" + (10000000 + AccountEndpoints.users.size()), "阿橙");
        Intent next = LoginTestSupport.nextStarted();
        String uid = AppTool.getUserId();
        // The IM as the chat screens use it: nothing in the app's start logs it in yet.
        IMHelper.getInstance().login();
        DiscordTestSupport.await(() -> server.isOnline(uid));

        DiscordEndpoints.notice(uid, "你已成为 社区 的管理员");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        DiscordTestSupport.await(() -> "1".equals(main.binding.tabLayout.getMsgView(1).getText().toString()));

        // Another user's messages reach the badge while the home tab shows.
        String peer = "peer" + uid;
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", peer);
        user.put("nickname", "小北");
        AccountEndpoints.users.put(peer, user);
        IMServer.tokens.put(peer, "token-" + peer);
        ImPeer b = new ImPeer(peer, "token-" + peer).connect();
        for (String text : new String[]{"在吗", "明天见"}) {
            String id = text + uid;
            b.call(id, PBPacket.newBuilder().setMsg(Msg.newBuilder().setId(id).setFr(peer).setTo(uid)
                    .setText(TextMsgData.newBuilder().setText(text))
                    .putExtra("singleChat", "singleChat").putExtra("paperBallID", "")).build());
        }
        DiscordTestSupport.await(() -> "3".equals(main.binding.tabLayout.getMsgView(1).getText().toString()));
        tab(main, 1);
        HomeNotificationFragment messages = (HomeNotificationFragment) main.getCurrentFragment();
        List<CementModel> models = messages.presenter.adapter.getModels();
        DiscordTestSupport.await(() -> models.size() == 2);
        assertTrue(models.get(0) instanceof ItemSystemNotifyModel);
        assertEquals(2, ((ItemChatSessionModel) models.get(1)).data.getItemSession().unreadCount);
        assertEquals("你已成为 社区 的管理员", ((ItemSystemNotifyModel) models.get(0)).data.getSession().desc);
        assertEquals(peer, ((ItemChatSessionModel) models.get(1)).data.getItemSession().chatWith);

        RecyclerView list = messages.binding.recyclerView.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // The system messages row shows the entry's icon; a tap opens, as an MK page, the page listing the notices.
        View system = list.findViewHolderForAdapterPosition(0).itemView;
        ImageView icon = system.findViewById(com.d.mobile.gogo.R.id.image_user_avatar);
        DiscordTestSupport.await(() -> icon.getDrawable() instanceof BitmapDrawable);
        system.performClick();
        MKWebView web = LoginTestSupport.open(MKWebActivity.class).findViewById(com.d.mobile.gogo.R.id.mk_webview);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("gogo.server")));
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<li>你已成为 社区 的管理员</li>"));
        }
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        DiscordTestSupport.await(() -> ((ItemChatSessionModel) models.get(1)).userInfo != null);
        assertEquals("小北", ((TextView) row.findViewById(com.d.mobile.gogo.R.id.text_main_title)).getText().toString());
        row.performClick();
        // The chat offers block and report (its more button); blocking the peer closes it.
        IMChatMsgActivity chat = LoginTestSupport.open(IMChatMsgActivity.class);
        assertEquals(View.VISIBLE, chat.binding.titleBar.binding.imageRight.getVisibility());
        chat.binding.titleBar.getRightView().performClick();
        DiscordTestSupport.await(() -> chat.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommonSheetDialog));
        DiscordTestSupport.find(chat.getSupportFragmentManager(), CommonSheetDialog.class).binding.layoutItem.getChildAt(0).performClick();
        ((CommonAlertDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        DiscordTestSupport.await(chat::isFinishing);
        assertTrue(ChatEndpoints.blocks.get(uid).contains(peer));
        // The chat marks the session read; back on the tab the counts are read again.
        PhotonIMDatabase.getInstance().updateSessionUnreadCount(1, peer, 0);
        controller.pause().resume();
        DiscordTestSupport.await(() -> "1".equals(main.binding.tabLayout.getMsgView(1).getText().toString()));

        // A long press deletes the session; it stays gone when the tab loads again.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(com.d.mobile.gogo.R.id.text_delete_button).performClick();
        controller.pause().resume();
        DiscordTestSupport.await(() -> !messages.presenter.loading && models.size() == 1);
        assertTrue(models.get(0) instanceof ItemSystemNotifyModel);
    }

    @Test
    public void aFailedSystemMessagesFetchEndsTheLoadSoTheNextShowLoadsIt() throws Exception {
        Channel.instance = null;
        // Tests sign users up without logging out: no earlier user's IM sessions stay open.
        PhotonIMClient.getInstance().detachUserId();
        RestServer.start();
        LoginTestSupport.signUp("134" + (10000000 + AccountEndpoints.users.size()), "阿青");
        Intent next = LoginTestSupport.nextStarted();
        // The entry an earlier test cached would stand in for the failed fetch.
        AppTool.getPreferenceProvider().getImChatProvider().setSystemNotifyData(null);
        DiscordEndpoints.notice(AppTool.getUserId(), "欢迎");
        RestServer.Endpoint entry = RestServer.routes.get("v2/notify/index/entry");
        RestServer.route("v2/notify/index/entry", request -> {
            throw new RestServer.ApiError(50000, "服务繁忙");
        });
        MainActivity main;
        HomeNotificationFragment messages;
        try {
            main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            tab(main, 1);
            messages = (HomeNotificationFragment) main.getCurrentFragment();
            HomeNotificationFragment shown = messages;
            DiscordTestSupport.await(() -> !shown.presenter.loading);
        } finally {
            RestServer.route("v2/notify/index/entry", entry);
        }
        tab(main, 0);
        tab(main, 1);
        List<CementModel> models = messages.presenter.adapter.getModels();
        // The failed load showed the cached entry, if any; this one shows the server's.
        DiscordTestSupport.await(() -> models.size() == 1
                && "欢迎".equals(((ItemSystemNotifyModel) models.get(0)).data.getSession().desc));
    }

    private static void tab(MainActivity main, int index) {
        ((ViewGroup) main.binding.tabLayout.getChildAt(0)).getChildAt(index).performClick();
    }
}
