/*
 * Drives the app's IM layer against a stub IM server, with "ua" logged in through the app and "ub"
 * connected as a bare peer that sends packets and awaits what arrives. The three lists collect
 * LiveEventBus events, but only the first test registers observers for them, so the resend tests
 * check the peer's packets and the message store instead. receivedWithId polls for one event by
 * message id and removes it, so each lookup consumes a single event. Each resend test saves a
 * failed media message, calls preloadMedia, and expects the peer to get an uploaded URL and the
 * stored copy to become SENT with that URL.
 */
package com.d.mobile.gogo.business.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.d.mobile.gogo.business.discord.live.messages.ReceiveRoomMessageEvent;
import com.d.mobile.gogo.business.im.entity.IMBusinessExtra;
import com.d.mobile.gogo.business.im.entity.ItemChatMessageData;
import com.d.mobile.gogo.business.im.event.ReceiveItemMessageEvent;
import com.d.mobile.gogo.business.im.event.UpdateItemMessageEvent;
import com.galravan.photon.im.ImPeer;
import com.galravan.photon.im.PhotonIMDatabase;
import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.galravan.photon.im.messagebody.PhotonIMVideoBody;
import com.galravan.photon.im.protocol.ChannelMsg;
import com.galravan.photon.im.protocol.JoinRoom;
import com.galravan.photon.im.protocol.MsgRead;
import com.galravan.photon.im.protocol.PBPacket;
import com.galravan.photon.im.protocol.RawMsgData;
import com.galravan.photon.im.protocol.RecallCMsg;
import com.galravan.photon.im.protocol.RoomMsg;
import com.galravan.photon.im.protocol.TextMsgData;
import com.galravan.photon.im.protocol.VideoMsgData;
import com.google.protobuf.ByteString;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.CommonEndpoints;
import stubs.server.IMServer;

/**
 * The app's side of the IM SDK: IMHelper logs the app's user in with the server's token and drives the SDK
 * against the IM replacement, user "ub" being a bare client.
 */
@RunWith(RobolectricTestRunner.class)
public class IMHelperTest {

    /**
     * Appended to by the ReceiveItemMessageEvent observer; receivedWithId takes entries out as
     * they are matched.
     */
    private final List<ReceiveItemMessageEvent> received = new ArrayList<>();
    /**
     * Holds the message of each UpdateItemMessageEvent; the test removes the entry at index 0 to
     * consume status changes in arrival order.
     */
    private final List<PhotonIMMessage> updates = new ArrayList<>();
    private final List<PhotonIMMessage> roomMessages = new ArrayList<>();

    /**
     * Builds ub's message to channel "ch1" of discord "d1" with raw arg1 1017, the same arg1 the
     * card from sendDiscordMessage is asserted to carry, so the app handles it the same way.
     */
    private static PBPacket channelCard(String id, String text) {
        return PBPacket.newBuilder().setChannelMsg(ChannelMsg.newBuilder().setId(id).setFr("ub").setTo("ch1").setChannelId("d1")
                .putExtra(IMBusinessExtra.DISCORD_CHANNEL_ID, "ch1")
                .setRaw(RawMsgData.newBuilder().setArg1(1017).setData(ByteString.copyFromUtf8(text)))).build();
    }

    /**
     * If several events carry the id when a poll runs, the last one in list order is kept.
     */
    private ReceiveItemMessageEvent receivedWithId(String id) throws InterruptedException {
        AtomicReference<ReceiveItemMessageEvent> found = new AtomicReference<>();
        ImTestSupport.await(() -> {
            for (ReceiveItemMessageEvent event : received) {
                if (event.message.id.equals(id)) {
                    found.set(event);
                }
            }
            return found.get() != null;
        });
        // Removing the match lets a later lookup for the same id wait for a new event: "h-m2" is
        // found once live and again after the history pull.
        received.remove(found.get());
        return found.get();
    }

    @Test
    public void logsInSendsReceivesAndKeepsChannelState() throws Exception {
        // The token and the channel's two members are registered before the app logs in and the
        // peer connects.
        IMServer.tokens.put("ub", "token-ub");
        IMServer.channels.put("ch1", new HashSet<>(Arrays.asList("ua", "ub")));
        ImTestSupport.start("ua");
        ImPeer b = new ImPeer("ub", "token-ub").connect();
        // Observers are added after login, so events from earlier than this are not recorded.
        LiveEventBus.get(ReceiveItemMessageEvent.class.getSimpleName(), ReceiveItemMessageEvent.class).observeForever(received::add);
        LiveEventBus.get(UpdateItemMessageEvent.class.getSimpleName(), UpdateItemMessageEvent.class).observeForever(e -> updates.add(e.message));
        LiveEventBus.get(ReceiveRoomMessageEvent.class.getSimpleName(), ReceiveRoomMessageEvent.class).observeForever(e -> roomMessages.add(e.message));

        // One-to-one: sent, stored as sent; the peer's read receipt marks it read.
        PhotonIMMessage hi = ItemChatMessageData.builder().messageId(UUID.randomUUID().toString()).content("hi")
                .chatWith("ub").from("ua").to("ub").status(PhotonIMMessage.SENDING).chatType(1).messageType(2)
                .build().get(2, IMBusinessExtra.singleChat);
        // Stays null until the send callback runs, which lets the wait tell "not answered" from
        // "false".
        AtomicReference<Boolean> sent = new AtomicReference<>();
        IMHelper.getInstance().sendMessageWithCallback(hi, sent::set);
        assertEquals("hi", b.await(p -> p.getDataCase() == PBPacket.DataCase.MSG).getMsg().getText().getText());
        // Waits for both the callback and the first status update before checking either.
        ImTestSupport.await(() -> sent.get() != null && !updates.isEmpty());
        assertTrue(sent.get());
        // The SENT update is removed so the update caused by the read receipt is at index 0.
        assertEquals(PhotonIMMessage.SENT, updates.remove(0).status);
        b.call("h-r1", PBPacket.newBuilder().setMsgRead(MsgRead.newBuilder().setId("h-r1").setFr("ub").setTo("ua").addMsgIds(hi.id)).build());
        ImTestSupport.await(() -> !updates.isEmpty());
        assertEquals(hi.id, updates.get(0).id);
        // The conversation is read back with chat type 1 and chatWith "ub", as the message was
        // built.
        assertEquals(PhotonIMMessage.SENT_READ, PhotonIMDatabase.getInstance()
                .findMessageList(1, "ub", null, 0, 0, "", true, 10, null, null).get(0).status);

        // A channel card from the input reaches the other member with its discord and channel.
        IMHelper.getInstance().sendDiscordMessage("d1", "ch1", "{\"content\":\"hello\"}", 0, null, null);
        ChannelMsg card = b.await(p -> p.getDataCase() == PBPacket.DataCase.CHANNELMSG).getChannelMsg();
        assertEquals(Arrays.asList(1017, "d1", "ch1", "{\"content\":\"hello\"}"), Arrays.asList(card.getRaw().getArg1(),
                card.getChannelId(), card.getExtraOrDefault(IMBusinessExtra.DISCORD_CHANNEL_ID, ""), card.getRaw().getData().toStringUtf8()));

        // The peer's channel message: its conversation, lv and paging key are set, it is stored and
        // counted unread while its channel is not on screen.
        b.call("h-m1", channelCard("h-m1", "from b"));
        ReceiveItemMessageEvent first = receivedWithId("h-m1");
        // lv and lastKey are both 2 because the card sent from the input took lv 1 in this
        // channel; the pull below confirms card 1, h-m2 3.
        assertEquals(Arrays.asList("ch1", "2", "2"), Arrays.asList(first.message.chatWith, first.message.getExtraValue("lv"),
                first.message.getExtraValue("lastKey")));
        assertEquals(2, first.lv);
        IMMessageUtils.DiscordSession session = new IMMessageUtils.DiscordSession("d1", "ch1");
        // h-m1 is unread while no session is current; making ch1's session current clears the
        // count, and h-m2 arriving while it is current adds nothing.
        assertEquals(1, IMMessageUtils.getUnreadCount("d1"));
        IMMessageUtils.setCurrentSession(session, false);
        assertEquals(0, IMMessageUtils.getUnreadCount("d1"));
        b.call("h-m2", channelCard("h-m2", "seen"));
        receivedWithId("h-m2");
        assertEquals(0, IMMessageUtils.getUnreadCount("d1"));
        // Resets the current session so later channel messages count as unread again.
        IMMessageUtils.setCurrentSession(null, false);

        // A history pull brings the channel's messages again, oldest first.
        IMHelper.getInstance().pullChannelMsgBefore("", "ch1", 20);
        // The pull returns the card, h-m1 and h-m2 again; only the card's and h-m2's copies are
        // taken, and their lv values show the order.
        assertEquals(1L, receivedWithId(card.getId()).lv);
        assertEquals(3L, receivedWithId("h-m2").lv);
        // The store holds those three messages for "ch1".
        List<PhotonIMMessage> stored = PhotonIMDatabase.getInstance().findMessageList(5, "ch1", null, 0, 0, "", true, 20, null, null);
        assertEquals(3, stored.size());

        // The peer recalls m1: the recall carries m1's lv and m1 leaves the store.
        b.call("h-rc1", PBPacket.newBuilder().setRecallCMsg(RecallCMsg.newBuilder().setId("h-rc1").setFr("ub").setTo("ch1").setMsgId("h-m1")).build());
        ReceiveItemMessageEvent recall = receivedWithId("h-rc1");
        // The recall event carries lv 2, the recalled message's lv, and lists "h-m1" first in
        // msgIds.
        assertEquals(Arrays.asList(ReceiveItemMessageEvent.Source.RECALL, 2L, "h-m1"), Arrays.asList(recall.source, recall.lv, recall.message.msgIds.get(0)));
        // The store drops from three messages to two.
        assertEquals(2, PhotonIMDatabase.getInstance().findMessageList(5, "ch1", null, 0, 0, "", true, 20, null, null).size());

        // Rooms: once joined (the server has handled the join when a later packet is answered),
        // the room's messages reach the audio room.
        IMHelper.getInstance().joinRoom("room1");
        sent.set(null);
        IMHelper.getInstance().sendMessageWithCallback(hi, sent::set);
        ImTestSupport.await(() -> sent.get() != null);
        // ub joins the same room before sending, so the server delivers its room message to the
        // room's members.
        b.call("h-j1", PBPacket.newBuilder().setJoinRoom(JoinRoom.newBuilder().setId("h-j1").setRoomId("room1")).build());
        b.call("h-rm1", PBPacket.newBuilder().setRoomMsg(RoomMsg.newBuilder().setId("h-rm1").setFr("ub").setTo("room1")
                .setText(TextMsgData.newBuilder().setText("in room"))).build());
        ImTestSupport.await(() -> !roomMessages.isEmpty());
        assertEquals("in room", ((PhotonIMTextBody) roomMessages.get(0).body).content);

        // Block, then lift it: the server's answer follows.
        List<Boolean> blocked = new ArrayList<>();
        // Each block change checks the state only in its own callback, so the answers arrive in
        // order: true after blocking, false after lifting.
        IMHelper.getInstance().blockUser("ub", 1, r -> IMHelper.getInstance().checkBlocked("ub", blocked::add));
        ImTestSupport.await(() -> blocked.size() == 1);
        IMHelper.getInstance().blockUser("ub", 0, r -> IMHelper.getInstance().checkBlocked("ub", blocked::add));
        ImTestSupport.await(() -> blocked.size() == 2);
        assertEquals(Arrays.asList(true, false), blocked);
    }

    @Test
    public void resendUploadsAnImageThatNeverReachedTheServer() throws Exception {
        IMServer.tokens.put("ub", "token-ub");
        ImTestSupport.start("ua");
        ImPeer b = new ImPeer("ub", "token-ub").connect();
        File photo = File.createTempFile("photo", ".png");
        // A few bytes suffice: only the upload and the URLs sent and stored are checked.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Type 3 is given to both builder and get and is read back below as an image body;
        // SEND_FAILED with the local path as fileUrl marks a message never uploaded.
        PhotonIMMessage failed = ItemChatMessageData.builder().messageId(UUID.randomUUID().toString()).chatWith("ub")
                .from("ua").to("ub").localFile(photo.getPath()).fileUrl(photo.getPath()).whRatio(1)
                .status(PhotonIMMessage.SEND_FAILED).chatType(1).messageType(3).build().get(3, IMBusinessExtra.singleChat);
        // Saved first so the store can later show the same id turning SENT.
        PhotonIMDatabase.getInstance().saveMessage(failed);

        // preloadMedia uploads the local file and resends the message under its original id, which
        // the peer's await matches.
        IMHelper.getInstance().preloadMedia(failed);
        String url = b.await(p -> p.getDataCase() == PBPacket.DataCase.MSG && p.getMsg().getId().equals(failed.id))
                .getMsg().getImage().getUrl();
        assertTrue(CommonEndpoints.uploads.containsKey(url));
        // Polls the store until the message is SENT and its body holds the uploaded URL instead of
        // the local path.
        ImTestSupport.await(() -> PhotonIMDatabase.getInstance().findMessageList(1, "ub", null, 0, 0, "", true, 10, null, null)
                .stream().anyMatch(m -> m.id.equals(failed.id) && m.status == PhotonIMMessage.SENT
                        && url.equals(((PhotonIMImageBody) m.body).url)));
    }

    @Test
    public void resendUploadsAVideoThatNeverReachedTheServerAndSendsItsCover() throws Exception {
        IMServer.tokens.put("ub", "token-ub");
        ImTestSupport.start("ua");
        ImPeer b = new ImPeer("ub", "token-ub").connect();
        File clip = File.createTempFile("clip", ".mp4");
        // The clip holds eight bytes; only its upload and the sent URLs are checked.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        // Type 5 is given to both builder and get and is read back below as a video body.
        PhotonIMMessage failed = ItemChatMessageData.builder().messageId(UUID.randomUUID().toString()).chatWith("ub")
                .from("ua").to("ub").localFile(clip.getPath()).fileUrl(clip.getPath()).whRatio(1)
                .status(PhotonIMMessage.SEND_FAILED).chatType(1).messageType(5).build().get(5, IMBusinessExtra.singleChat);
        PhotonIMDatabase.getInstance().saveMessage(failed);

        // The same resend path as for the image, here also filling the video's cover URL.
        IMHelper.getInstance().preloadMedia(failed);
        VideoMsgData video = b.await(p -> p.getDataCase() == PBPacket.DataCase.MSG && p.getMsg().getId().equals(failed.id))
                .getMsg().getVideo();
        assertTrue(CommonEndpoints.uploads.containsKey(video.getUrl()));
        // As at the first send, the cover is the uploaded video, not the sender's file.
        assertEquals(video.getUrl(), video.getCoverUrl());
        // Polls until the stored video message is SENT with the uploaded URL in its body.
        ImTestSupport.await(() -> PhotonIMDatabase.getInstance().findMessageList(1, "ub", null, 0, 0, "", true, 10, null, null)
                .stream().anyMatch(m -> m.id.equals(failed.id) && m.status == PhotonIMMessage.SENT
                        && video.getUrl().equals(((PhotonIMVideoBody) m.body).url)));
    }
}
