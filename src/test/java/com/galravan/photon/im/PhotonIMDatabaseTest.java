/*
 * Exercises PhotonIMDatabase directly on a store file in the app's files directory, with the
 * current user set to "me" through PhotonIMHelper. One sequence checks messages, sessions, anchor
 * paging, extra-value filters and the sending queue, and later steps depend on what earlier steps
 * saved. The @After method closes the shared IMDatabaseCross instance, so the next test opens its
 * own file.
 */
package com.galravan.photon.im;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galravan.photon.im.core.gen.IMDatabaseCross;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The local store behind the chat screens: messages with their bodies, sessions with unread
 * counts, paging by anchor, extra filters and the resend queue.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotonIMDatabaseTest {

    @After
    public void close() {
        IMDatabaseCross.GetInstance().Close();
    }

    /**
     * Builds an image message in the "peer" conversation. "to" is always the other side of "from",
     * the url is derived from the id, and the tag is stored as an extra value.
     */
    private static PhotonIMMessage image(String id, String from, long time, String tag) {
        PhotonIMMessage m = new PhotonIMMessage();
        m.id = id;
        m.chatType = PhotonIMMessage.SINGLE;
        m.chatWith = "peer";
        m.from = from;
        m.to = from.equals("me") ? "peer" : "me";
        m.time = time;
        m.messageType = PhotonIMMessage.IMAGE;
        PhotonIMImageBody body = new PhotonIMImageBody();
        body.url = "guid-" + id;
        body.whRatio = 1.5;
        m.body = body;
        m.setExtraValue("tag", tag);
        return m;
    }

    @Test
    public void storesAndFindsMessagesSessionsAndTheResendQueue() {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "imdb_me.db");
        IMDatabaseCross.GetInstance().Open(file.getAbsolutePath());
        PhotonIMHelper.setUserInFo("me", "t", PhotonIMClient.DB_SYNC);
        PhotonIMDatabase db = PhotonIMDatabase.getInstance();

        // Two of the three messages come from peer, so the session counts 2 unread. Saving id 3
        // again with saveOrUpdateMessage leaves the count at 2 and the last message id at "3".
        db.saveMessage(image("1", "peer", 100, "x"));
        db.saveMessage(image("2", "me", 200, "y"));
        db.saveMessage(image("3", "peer", 300, "x"));
        db.saveOrUpdateMessage(image("3", "peer", 300, "x"));
        PhotonIMSession session = db.findSessionList(0, 10, false).get(0);
        assertEquals(2, session.unreadCount);
        assertEquals("3", session.lastMsgId);

        // With anchor "3" and ascending order, the page holds the messages before 3: ids 1 and 2
        // in that order.
        List<PhotonIMMessage> before3 = db.findMessageList(1, "peer", null, -1, -1, "3", true, 20, null, null);
        assertEquals(2, before3.size());
        assertEquals("1", before3.get(0).id);
        assertEquals("guid-2", ((PhotonIMImageBody) before3.get(1).body).url);
        // Tag "x" matches messages 1 and 3. After message 2's tag is changed to "x", the same
        // query returns all three.
        List<PhotonIMMessage> tagged = db.findMessageListByExtraKV(1, "peer", 0, 0, "", true, 20, "tag", "x");
        assertEquals(2, tagged.size());
        db.setMessageExtraValue(1, "peer", "2", "tag", "x");
        assertEquals(3, db.findMessageListByExtraKV(1, "peer", 0, 0, "", true, 20, "tag", "x").size());

        db.updateMessageStatus(1, "peer", "3", PhotonIMMessage.SEND_FAILED);
        // A page of size 1 with an empty anchor returns message 3, whose status was just set to
        // SEND_FAILED.
        assertEquals(PhotonIMMessage.SEND_FAILED, db.findMessageList(1, "peer", null, -1, -1, "", true, 1, null, null).get(0).status);
        db.updateSessionUnreadCount(1, "peer", 0);
        assertEquals(0, db.findSession(1, "peer").unreadCount);

        // The sending queue keeps the packet's raw bytes, which are read back unchanged.
        db.saveSendingMessage(new PhotonIMSendingMessage("s1", "peer", 1, new byte[]{1, 2}, 2));
        ArrayList<PhotonIMSendingMessage> queue = db.findSendingMessages();
        assertArrayEquals(new byte[]{1, 2}, queue.get(0).pbData);
        db.deleteSendingMessage("s1");
        assertTrue(db.findSendingMessages().isEmpty());

        // Clearing the conversation empties its message list.
        db.clearMessage(1, "peer");
        assertTrue(db.findMessageList(1, "peer", null, -1, -1, "", true, 20, null, null).isEmpty());
    }
}
