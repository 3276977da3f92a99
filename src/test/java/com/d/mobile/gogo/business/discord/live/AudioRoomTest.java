package com.d.mobile.gogo.business.discord.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.DiscordTestSupport;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.live.activity.AudioRoomActivity;
import com.d.mobile.gogo.business.discord.live.data.UserInLink;
import com.d.mobile.gogo.business.discord.live.model.RoomSeatModel;
import com.d.mobile.gogo.business.im.IMHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrotia.zhiqiu.common.ui.base.BaseActivity;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;
import com.pelvetix.floatingx.FloatingX;
import com.talvetra.framework.cement.CementModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import stubs.server.AccountEndpoints;
import stubs.server.IMServer;
import stubs.server.LiveEndpoints;
import stubs.server.RestServer;

/**
 * The owner opens the audio channel of a new discord, joins the room and sees their seat; a
 * second user (a bare client of the servers) joins and applies for the mic (a second application
 * is refused); the owner accepts it from the apply list, the second user's seat shows the open
 * mic and talks; the owner closes that mic, kicks them off it, invites a text channel, toggles the
 * speaker, leaves to the float window, comes back through it and exits.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRoomTest {

    private RestServer rest;

    @Test
    public void ownerRunsTheRoom() throws Exception {
        rest = RestServer.start();
        IMServer im = IMServer.start();
        user("u1", "Owner");
        user("u2", "Guest");
        DiscordTestSupport.signIn("u1");
        IMHelper.getInstance().login();
        await(() -> im.isOnline("u1"));

        JsonObject discord = call("u1", "v1/discord/create", "title", "Room", "templateId", "1");
        String discordId = discord.get("discordId").getAsString();
        call("u2", "v1/discord/member/join", "discordId", discordId);
        DiscordInfoEntity info = GsonUtils.fromJson(call("u1", "v1/discord/info", "discordId", discordId).toString(), DiscordInfoEntity.class);
        DiscordChannelEntity audio = null;
        String textChannelId = null;
        for (DiscordChannelEntity c : info.getAllChannelsInDiscord()) {
            if (c.isAudio()) {
                audio = info.getChannelById(c.getChannelId());
            } else if (c.isChat() && textChannelId == null) {
                textChannelId = c.getChannelId();
            }
        }
        assertNotNull(audio);
        String channelId = audio.getChannelId();

        // The owner taps the audio channel and confirms joining.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        LiveFloatViewCtl.getInstance().joinAudioRoomSimple(audio, info);
        settle();
        Dialog join = ShadowDialog.getLatestDialog();
        join.findViewById(R.id.button_join_audio_room).performClick();
        settle();
        AudioRoomActivity room = openRoom(host);
        AudioRoomActivity r1 = room;
        await(() -> seats(r1).size() == 1 && AgoraProvider.getInstance().getAdminUid() != null);
        assertEquals("u1", seats(room).get(0).getUserId());
        assertEquals(1, seats(room).get(0).getMicState());
        assertEquals(audio.getChannelName(), room.binding.titleBar.titleView.getText().toString());

        // The owner's IM join reaches the room before the guest's apply is sent to it.
        await(() -> im.inRoom(channelId, "u1"));
        // The guest joins and applies; applying again is refused.
        JsonObject guest = call("u2", "v2/discord/audio/join", "discordId", discordId, "channelId", channelId);
        call("u2", "v2/discord/audio/action/apply", "channelId", channelId);
        assertEquals(40002, post("u2", "v2/discord/audio/action/apply", "channelId", channelId).get("ec").getAsInt());
        await(() -> r1.binding.videoIndicator.getVisibility() == View.VISIBLE);

        // The owner accepts from the apply list; the guest's seat shows the open mic.
        room.binding.btnApplyList.performClick();
        settle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.submitButton);
        await(() -> seats(r1).size() == 2 && seats(r1).get(1).getMicState() == 1);

        // The guest's client speaks in the channel: their seat shows talking.
        RtcEngine guestRtc = guestEngine(guest);
        await(() -> seats(r1).size() == 2 && seats(r1).get(1).isTalking());
        guestRtc.leaveChannel();

        // The owner closes the guest's mic, then kicks them off it.
        room.presenter.changeMic(seats(room).get(1));
        await(() -> seats(r1).size() == 2 && seats(r1).get(1).getMicState() == 0);
        // The seat reload the mic update started answers first, not after the kick's reload.
        Thread.sleep(1500);
        settle();
        call("u1", "v2/discord/audio/action/kickMic", "channelId", channelId, "userId", "u2");
        await(() -> seats(r1).size() == 1);

        // Invite the text channel.
        room.binding.btnInvite.performClick();
        settle();
        await(() -> ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.group_name) != null);
        ((View) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.group_name).getParent()).performClick();
        String text = textChannelId;
        await(() -> !im.channelMessages(text).isEmpty());
        assertTrue(im.channelMessages(text).get(0).getText().getText().contains(audio.getChannelName()));

        // Speaker toggle.
        CharSequence before = room.binding.tvReceiver.getText();
        room.binding.btnReceiver.performClick();
        assertTrue(AgoraProvider.getInstance().isSpeakerphoneOn());
        assertFalse(before.equals(room.binding.tvReceiver.getText()));

        // Back to the float window, and in again through it.
        room.onBackPressed();
        settle();
        View floatView = FloatingX.control().getView();
        assertTrue(floatView.isAttachedToWindow());
        floatView.performClick();
        room = openRoom(host);
        AudioRoomActivity r2 = room;
        await(() -> seats(r2).size() == 1);

        // Exit: the owner leaves the room on the server and the float window goes.
        room.binding.btnExit.performClick();
        settle();
        await(() -> !LiveEndpoints.rooms.get(channelId).users.contains("u1"));
        assertTrue(room.isFinishing());
        assertFalse(FloatingX.control().isShow());
    }

    /** The screen the channel is opened from. */
    public static class HostActivity extends BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.layout_live_room_float;
        }
    }

    private static AudioRoomActivity openRoom(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        return Robolectric.buildActivity(AudioRoomActivity.class, next).setup().get();
    }

    private static List<UserInLink> seats(AudioRoomActivity room) {
        List<UserInLink> links = new ArrayList<>();
        for (CementModel<?> model : room.presenter.getSeatAdapter().getModels()) {
            links.add(((RoomSeatModel) model).getUserLink());
        }
        return links;
    }

    private static RtcEngine guestEngine(JsonObject join) throws Exception {
        RtcEngineConfig config = new RtcEngineConfig();
        config.mContext = RuntimeEnvironment.getApplication();
        config.mEventHandler = new IRtcEngineEventHandler() {
        };
        RtcEngine engine = RtcEngine.create(config);
        engine.enableAudioVolumeIndication(1000, 3, false);
        engine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        engine.joinChannel(join.get("token").getAsString(), join.get("rtcChannel").getAsString(),
                Integer.parseInt(join.get("rtcUserId").getAsString()), new ChannelMediaOptions());
        return engine;
    }

    private static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull(view);
        view.performClick();
        settle();
    }

    private static void user(String uid, String nickname) {
        java.util.Map<String, Object> user = new java.util.concurrent.ConcurrentHashMap<>();
        user.put("uid", uid);
        user.put("nickname", nickname);
        user.put("avatar", "");
        AccountEndpoints.users.put(uid, user);
        RestServer.sessions.put("session-" + uid, uid);
    }

    private JsonObject call(String uid, String path, String... params) throws Exception {
        JsonObject reply = post(uid, path, params);
        assertEquals(reply.toString(), 0, reply.get("ec").getAsInt());
        return reply.getAsJsonObject("data");
    }

    private JsonObject post(String uid, String path, String... params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(rest.baseUrl + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Cookie", "SESSIONID=session-" + uid);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void settle() {
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper (where the app's events land) until done holds; fails after 15 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("not reached in time", done.getAsBoolean());
    }
}
