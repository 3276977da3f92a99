/*
 * Drives the IM SDK end to end. User "a" signs in through the PhotonIMClient singleton, and ImPeer
 * connections act as other users against the IMServer and RestServer that start once for the
 * class. The listeners set at sign-in push connection states, received messages and read notices
 * into blocking queues. The tests block on those queues with timeouts instead of sleeping.
 * result() turns each callback-taking SDK call into a synchronous {error code, server time} pair.
 * The first test runs its steps in a fixed order, and each step relies on the session, messages
 * and connection the step before it left.
 */
package com.galravan.photon.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.galravan.photon.im.messagebody.PhotonIMLocationBody;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.galravan.photon.im.protocol.ChannelMsg;
import com.galravan.photon.im.protocol.ImageMsgData;
import com.galravan.photon.im.protocol.JoinRoom;
import com.galravan.photon.im.protocol.Msg;
import com.galravan.photon.im.protocol.MsgRead;
import com.galravan.photon.im.protocol.PBPacket;
import com.galravan.photon.im.protocol.RoomMsg;
import com.galravan.photon.im.protocol.TextMsgData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.server.IMServer;
import stubs.server.RestServer;

/**
 * The IM SDK as the app drives it, user "a" through PhotonIMClient and user "b" as a bare
 * client, both against the IM and REST server replacements.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotonIMClientTest {

    private static IMServer server;
    private static RestServer rest;
    /**
     * Instance fields, so each test method gets empty queues. signInAsA re-registers the singleton
     * client's listeners to feed the current instance's queues.
     */
    private final BlockingQueue<Integer> states = new LinkedBlockingQueue<>();
    private final BlockingQueue<PhotonIMMessage> messages = new LinkedBlockingQueue<>();
    private final BlockingQueue<PhotonIMMessage> notices = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void startServer() throws Exception {
        rest = RestServer.start();
        server = IMServer.start();
        // The server accepts only these user/token pairs at login. The refused login at the end of
        // the first test depends on "not-issued" being absent from this map.
        IMServer.tokens.put("a", "token-a");
        IMServer.tokens.put("b", "token-b");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        rest.stop();
    }

    /** Sends through the callback-taking call and waits for its result: {ec, serverTime}. */
    private interface Send {
        void run(PhotonIMClient.PhotonIMSendCallback callback);
    }

    /**
     * Waits up to 10 seconds for the callback. The error message is dropped, the int error code is
     * widened into r[0] and the server time goes into r[1]. A callback that never comes fails the
     * test instead of hanging it.
     */
    private static long[] result(Send send) throws InterruptedException {
        BlockingQueue<long[]> done = new LinkedBlockingQueue<>();
        send.run((ec, em, time) -> done.add(new long[]{ec, time}));
        long[] r = done.poll(10, TimeUnit.SECONDS);
        assertTrue("no send result", r != null);
        return r;
    }

    /**
     * Sets to, chatWith and channelId all to the target, so one builder serves both single and
     * channel sends. The id is left unset here, and the tests read message.id back only after the
     * send call has run.
     */
    private PhotonIMMessage text(int chatType, String to, String content) {
        PhotonIMMessage message = new PhotonIMMessage();
        message.chatType = chatType;
        message.from = "a";
        message.to = to;
        message.chatWith = to;
        message.channelId = to;
        message.messageType = PhotonIMMessage.TEXT;
        PhotonIMTextBody body = new PhotonIMTextBody();
        body.content = content;
        message.body = body;
        message.time = System.currentTimeMillis();
        return message;
    }

    /** User "a" signed in through the client, its states, messages and read notices kept in the queues. */
    private void signInAsA(PhotonIMClient client) throws Exception {
        client.init(RuntimeEnvironment.getApplication(), "app-id");
        client.setDBMode(PhotonIMClient.DB_SYNC);
        client.attachUserId("a");
        client.setAutoConsumePacket(true);
        // Both listeners are registered before login, so the AUTH_SUCCESS state and early messages
        // reach the queues and are not missed.
        client.setPhotonIMStateListener((state, ec, em) -> states.add(state));
        client.setPhotonIMMessageReceiver(new PhotonIMClient.PhotonIMMessageReceiver() {
            @Override
            public void onReceiveMessage(PhotonIMMessage message, String logKey, long logValue) {
                messages.add(message);
            }

            @Override
            public void onReceiveRoomMessage(PhotonIMMessage message) {
                messages.add(message);
            }

            @Override
            public void onReceiveReadMessage(PhotonIMMessage message, String logKey, long logValue) {
                notices.add(message);
            }
        });
        client.login("a", "token-a", null);
        awaitState(PhotonIMClient.IM_STATE_AUTH_SUCCESS);
    }

    /**
     * Polls in 100 ms steps for up to 15 seconds. Every state taken off the queue that does not
     * match is discarded. For this reason, after dropAll the test must await CONNECTING before
     * AUTH_SUCCESS; awaiting AUTH_SUCCESS first would consume and lose CONNECTING.
     */
    private void awaitState(int state) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            Integer s = states.poll(100, TimeUnit.MILLISECONDS);
            if (s != null && s == state) {
                return;
            }
        }
        throw new AssertionError("state " + state + " not reached");
    }

    private static PhotonIMMessage next(BlockingQueue<PhotonIMMessage> queue) throws InterruptedException {
        PhotonIMMessage m = queue.poll(10, TimeUnit.SECONDS);
        assertTrue("nothing received", m != null);
        return m;
    }

    /**
     * The same id is passed to b.call and set on the packet, so the stored channel message carries
     * the id the test later deletes or checks on the server.
     */
    private static PBPacket channelText(String id, String text) {
        return PBPacket.newBuilder().setChannelMsg(ChannelMsg.newBuilder().setId(id).setFr("b").setTo("c1")
                .setChannelId("c1").setText(TextMsgData.newBuilder().setText(text))).build();
    }

    @Test
    public void chatsThroughTheServerAndReconnects() throws Exception {
        // The client is a process-wide singleton, so it also carries state into the other test in
        // this class.
        PhotonIMClient client = PhotonIMClient.getInstance();
        signInAsA(client);
        ImPeer b = new ImPeer("b", "token-b").connect();

        // One-to-one, both ways; the SDK stores what it sends and receives.
        PhotonIMMessage hi = text(PhotonIMMessage.SINGLE, "b", "hi");
        long[] r = result(cb -> client.sendMessage(hi, cb));
        assertEquals(0, r[0]);
        // A successful send reports the server's time, which must be positive.
        assertTrue(r[1] > 0);
        Msg got = b.await(p -> p.getDataCase() == PBPacket.DataCase.MSG).getMsg();
        assertEquals("hi", got.getText().getText());
        // b sends with id "m2", which becomes the id of a's stored copy. This is why the stored
        // list is compared by id as [hi.id, "m2"].
        b.call("m2", PBPacket.newBuilder().setMsg(Msg.newBuilder().setId("m2").setFr("b").setTo("a")
                .setText(TextMsgData.newBuilder().setText("yo"))).build());
        PhotonIMMessage yo = next(messages);
        assertEquals("b", yo.chatWith);
        assertEquals("yo", ((PhotonIMTextBody) yo.body).content);
        // Reads the single-chat conversation with "b" with no anchor, in ascending order, 20 per
        // page. The unread count is 1 because only b's "yo" counts as unread; a's own "hi" does
        // not.
        List<PhotonIMMessage> stored = PhotonIMDatabase.getInstance()
                .findMessageList(1, "b", null, -1, -1, "", true, 20, null, null);
        assertEquals(Arrays.asList(hi.id, "m2"), Arrays.asList(stored.get(0).id, stored.get(1).id));
        assertEquals(1, PhotonIMDatabase.getInstance().findSession(1, "b").unreadCount);
        List<PhotonIMMessage> history = PhotonIMDatabase.getInstance()
                .syncHistoryMessagesFromServer(1, "b", "", 20, 0, 0).syncMsgList;
        assertEquals(Arrays.asList("hi", "yo"), Arrays.asList(((PhotonIMTextBody) history.get(0).body).content,
                ((PhotonIMTextBody) history.get(1).body).content));

        // Read receipts both ways, recall and delete.
        assertEquals(0, result(cb -> client.sendReadMessage("a", "b", Collections.singletonList("m2"), cb))[0]);
        assertEquals("m2", b.await(p -> p.getDataCase() == PBPacket.DataCase.MSGREAD).getMsgRead().getMsgIds(0));
        // b's receipt for a's "hi" comes back through onReceiveReadMessage, so it lands in
        // notices, not in messages.
        b.call("r1", PBPacket.newBuilder().setMsgRead(MsgRead.newBuilder().setId("r1").setFr("b").setTo("a")
                .addMsgIds(hi.id)).build());
        assertEquals(hi.id, next(notices).msgIds.get(0));
        // The recall names the message by its id and its original time, both taken from the sent
        // object.
        assertEquals(0, result(cb -> client.recallMessage(1, "a", "b", hi.id, hi.time, cb))[0]);
        assertEquals(hi.id, b.await(p -> p.getDataCase() == PBPacket.DataCase.RECALLMSG).getRecallMsg().getMsgId());
        assertEquals(0, result(cb -> client.sendDeleteMessage(1, "b", Collections.singletonList("m2"), cb))[0]);

        // A room: both join, b's message reaches a.
        assertEquals(0, result(cb -> client.sendJoinRoom("room1", 0, cb))[0]);
        // b joins room1 before posting. a joined just above through sendJoinRoom, so b's room
        // message is delivered to a as a ROOM chat.
        b.call("j1", PBPacket.newBuilder().setJoinRoom(JoinRoom.newBuilder().setId("j1").setRoomId("room1")).build());
        b.call("rm1", PBPacket.newBuilder().setRoomMsg(RoomMsg.newBuilder().setId("rm1").setFr("b").setTo("room1")
                .setText(TextMsgData.newBuilder().setText("in room"))).build());
        PhotonIMMessage roomMessage = next(messages);
        assertEquals(PhotonIMMessage.ROOM, roomMessage.chatType);
        assertEquals("in room", ((PhotonIMTextBody) roomMessage.body).content);

        // A channel: b posts two messages, a pulls the history and gets them in order; a's own
        // message reaches b and a recalls it.
        b.call("c-1", channelText("c-1", "first"));
        b.call("c-2", channelText("c-2", "second"));
        // Pulls channel c1 from an empty anchor with a page of 20. The pulled messages arrive
        // through the message receiver, in the order b posted them.
        assertEquals(0, result(cb -> client.pullChannelMsg("", -1, 20, "c1", cb))[0]);
        PhotonIMMessage first = next(messages);
        PhotonIMMessage second = next(messages);
        assertEquals(Arrays.asList("first", "second"), Arrays.asList(((PhotonIMTextBody) first.body).content,
                ((PhotonIMTextBody) second.body).content));
        assertEquals("2", second.getExtraValue("lv"));
        PhotonIMMessage mine = text(PhotonIMMessage.CHANNEL, "c1", "mine");
        assertEquals(0, result(cb -> client.sendMessage(mine, cb))[0]);
        assertEquals("mine", b.await(p -> p.getDataCase() == PBPacket.DataCase.CHANNELMSG).getChannelMsg().getText().getText());
        // The recall uses the "mine" object itself, so its id and time are the ones the SDK filled
        // in when sending.
        assertEquals(0, result(cb -> client.reCallChannelMsg("c1", mine, cb))[0]);
        assertEquals(mine.id, b.await(p -> p.getDataCase() == PBPacket.DataCase.RECALLCMSG).getRecallCMsg().getMsgId());
        assertEquals(0, result(cb -> client.deleteChannelMsg("c1", "c-1", cb))[0]);
        // After c-1 is deleted, only c-2 is left in the server's stored list for c1.
        assertEquals(Collections.singletonList("c-2"), Arrays.asList(server.channelMessages("c1").get(0).getId()));

        // The server drops every link: the SDK reconnects, authenticates again and sends what was
        // queued meanwhile.
        server.dropAll();
        // The message is sent only after the link is known to be down, so it is queued while
        // offline and must go out after re-authentication.
        awaitState(PhotonIMClient.IM_STATE_CONNECTING);
        PhotonIMMessage later = text(PhotonIMMessage.SINGLE, "b", "after reconnect");
        BlockingQueue<Integer> laterResult = new LinkedBlockingQueue<>();
        // Only the error code is kept here: a 0 proves that the queued send completed after
        // reconnecting.
        client.sendMessage(later, (ec, em, time) -> laterResult.add(ec));
        awaitState(PhotonIMClient.IM_STATE_AUTH_SUCCESS);
        assertEquals(Integer.valueOf(0), laterResult.poll(10, TimeUnit.SECONDS));
        // dropAll also closed b's link, so a fresh b connection is needed. It waits for the packet
        // whose id matches the queued message and ignores any others.
        ImPeer b2 = new ImPeer("b", "token-b").connect();
        b2.await(p -> p.getDataCase() == PBPacket.DataCase.MSG && p.getMsg().getId().equals(later.id));

        // An empty message is not sent.
        assertEquals(-100, result(cb -> client.sendMessage(null, cb))[0]);
        PhotonIMMessage noTarget = text(PhotonIMMessage.SINGLE, "", "x");
        assertEquals(-101, result(cb -> client.sendMessage(noTarget, cb))[0]);

        // After logout, a token the server did not issue is refused.
        client.logout();
        // The state listener is registered again after logout, so the refused-auth state reaches
        // the queue.
        client.setPhotonIMStateListener((state, ec, em) -> states.add(state));
        client.login("a", "not-issued", null);
        awaitState(PhotonIMClient.IM_STATE_AUTH_FAILED);
        assertTrue(!client.currentIMLoginStatus());
    }

    @Test
    public void sendsAPlaceWithoutAddressAndKeepsASharedPicturesSource() throws Exception {
        PhotonIMClient client = PhotonIMClient.getInstance();
        // Logs out first because the singleton may still be signed in from the other test,
        // depending on run order.
        client.logout();
        signInAsA(client);
        // The token map is static, so registering "c" here persists for the rest of the class.
        IMServer.tokens.put("c", "token-c");
        ImPeer c = new ImPeer("c", "token-c").connect();

        // A place picked on the map has coordinates but no address yet.
        PhotonIMMessage place = text(PhotonIMMessage.SINGLE, "c", "");
        // Starts from the text builder for the addressing fields, then replaces the type and body.
        // The location body gets coordinates only and no address.
        place.messageType = PhotonIMMessage.LOCATION;
        PhotonIMLocationBody location = new PhotonIMLocationBody();
        location.lat = 31.23;
        location.lng = 121.47;
        place.body = location;
        assertEquals(0, result(cb -> client.sendMessage(place, cb))[0]);
        // Matches on the id so other MSG packets on c's link are skipped.
        Msg got = c.await(p -> p.getDataCase() == PBPacket.DataCase.MSG && p.getMsg().getId().equals(place.id)).getMsg();
        assertEquals(31.23, got.getLocation().getLat(), 0);

        // A picture shared into a channel names where it came from.
        c.call("s-1", PBPacket.newBuilder().setChannelMsg(ChannelMsg.newBuilder().setId("s-1").setFr("c").setTo("c9")
                .setChannelId("c9").setImage(ImageMsgData.newBuilder().setUrl("http://127.0.0.1/p.png"))
                .putInterExtra("src_description", "from the feed")).build());
        // The src_description inter-extra on the server packet comes out on the received message's
        // body as srcDescription.
        assertEquals(0, result(cb -> client.pullChannelMsg("", -1, 20, "c9", cb))[0]);
        assertEquals("from the feed", next(messages).body.srcDescription);
        // Leaves the singleton signed out for whatever runs next.
        client.logout();
    }
}
