/*
 * Keeps one user's IM data in three SQLite tables on the database IMDatabaseCross currently hands
 * out. The message table is keyed by chat type, chat partner and message id. The session table
 * holds one row per chat with its latest message and unread count, and the sending table holds
 * serialized packets in the order they were saved. Every table access goes through db(), which
 * creates the tables the first time it sees a given database object. Message writes funnel into
 * store, which also rewrites the chat's session row, and the server history sync decodes base64
 * packets and passes them to store without counting unread. Bodies, extras and at-lists are kept
 * as Gson JSON and read back by message type, and all table access runs under the instance lock.
 */
package com.galravan.photon.im;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import com.galravan.photon.im.core.gen.IMDatabaseCross;
import com.galravan.photon.im.messagebody.PhotonIMAudioBody;
import com.galravan.photon.im.messagebody.PhotonIMBaseBody;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.galravan.photon.im.messagebody.PhotonIMFileBody;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.galravan.photon.im.messagebody.PhotonIMLocationBody;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.galravan.photon.im.messagebody.PhotonIMVideoBody;
import com.galravan.photon.im.protocol.PBPacket;
import com.galravan.photon.im.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's local message store: messages, sessions and the queue of packets waiting to be
 * resent. It works on the database file that attachUserId opens (IMDatabaseCross); while none is
 * open, writes do nothing and queries return empty lists.
 */
public class PhotonIMDatabase {

    /**
     * Double-checked locking: volatile keeps another thread from seeing the instance before its
     * constructor has finished, and the second null check under the class lock stops two threads
     * from each creating one.
     */
    private static volatile PhotonIMDatabase instance;
    private static final Gson gson = new Gson();
    /**
     * The database object whose tables db() last created. It is compared by identity, so a newly
     * opened database gets its tables created once and repeat calls skip the DDL.
     */
    private SQLiteDatabase prepared;

    public static PhotonIMDatabase getInstance() {
        if (instance == null) {
            synchronized (PhotonIMDatabase.class) {
                if (instance == null) {
                    instance = new PhotonIMDatabase();
                }
            }
        }
        return instance;
    }

    /**
     * What syncHistoryMessagesFromServer got: the messages (oldest first) and the key of the next
     * page.
     */
    public static class SyncHistoryResult {
        /**
         * Starts as an empty list, so a failed sync returns a page with no messages rather than
         * null.
         */
        public List<PhotonIMMessage> syncMsgList = new ArrayList<>();
        public String lastKey = "";
    }

    /**
     * Synchronized so that the table creation and the update of prepared happen as one step. A
     * null database passes straight through to the caller, which then returns early.
     */
    private synchronized SQLiteDatabase db() {
        SQLiteDatabase db = IMDatabaseCross.GetInstance().GetDatabase();
        if (db != null && db != prepared) {
            // IF NOT EXISTS leaves existing tables and their rows unchanged when this runs on a
            // file that already has them.
            db.execSQL("CREATE TABLE IF NOT EXISTS message (chat_type INTEGER, chat_with TEXT, id TEXT, fr TEXT,"
                    + " to_id TEXT, time INTEGER, msg_type INTEGER, status INTEGER, body TEXT, extra TEXT, notic TEXT,"
                    + " snippet TEXT, at_type INTEGER, at_list TEXT, channel_id TEXT, PRIMARY KEY (chat_type, chat_with, id))");
            db.execSQL("CREATE TABLE IF NOT EXISTS session (chat_type INTEGER, chat_with TEXT, unread INTEGER,"
                    + " last_id TEXT, last_fr TEXT, last_to TEXT, last_type INTEGER, last_status INTEGER, last_content TEXT,"
                    + " last_time INTEGER, extra TEXT, PRIMARY KEY (chat_type, chat_with))");
            // Unlike message, the sending table is keyed by message id alone, so saving the same
            // id again replaces the queued packet.
            db.execSQL("CREATE TABLE IF NOT EXISTS sending (id TEXT PRIMARY KEY, chat_with TEXT, chat_type INTEGER, pb BLOB)");
            prepared = db;
        }
        return db;
    }

    /**
     * Behaves the same as saveOrUpdateMessage: both insert or replace the row, and both may raise
     * the session's unread count.
     */
    public void saveMessage(PhotonIMMessage message) {
        store(message, true);
    }

    public void saveOrUpdateMessage(PhotonIMMessage message) {
        store(message, true);
    }

    /**
     * Passes false, so this write never raises unread, even when the message was not stored
     * before.
     */
    public void updateMessage(PhotonIMMessage message) {
        store(message, false);
    }

    /**
     * Writes the message, unless it asks not to be saved, and brings its session up to date. A
     * message stored for the first time that came from someone else raises the session's unread
     * count, unless it asks not to.
     */
    private synchronized void store(PhotonIMMessage message, boolean countUnread) {
        SQLiteDatabase db = db();
        // A message whose getSaveMessageValue is false is skipped entirely: neither its row nor
        // its session is written.
        if (db == null || message == null || TextUtils.isEmpty(message.id) || !message.getSaveMessageValue()) {
            return;
        }
        String[] key = {String.valueOf(message.chatType), message.chatWith, message.id};
        // Checked before the insert below, so saving a message that is already stored does not
        // count it as unread a second time.
        boolean existed = count(db, "SELECT COUNT(*) FROM message WHERE chat_type=? AND chat_with=? AND id=?", key) > 0;
        ContentValues values = new ContentValues();
        values.put("chat_type", message.chatType);
        values.put("chat_with", message.chatWith);
        values.put("id", message.id);
        values.put("fr", message.from);
        values.put("to_id", message.to);
        values.put("time", message.time);
        values.put("msg_type", message.messageType);
        values.put("status", message.status);
        // The body is written as JSON of whatever body object it holds, but read() chooses the
        // class from msg_type, so the body must match messageType to come back intact.
        values.put("body", message.body == null ? null : gson.toJson(message.body));
        values.put("extra", message.extra == null ? null : gson.toJson(message.extra));
        values.put("notic", message.notic);
        values.put("snippet", message.snippetContent);
        values.put("at_type", message.atType);
        values.put("at_list", message.msgAtList == null ? null : gson.toJson(message.msgAtList));
        values.put("channel_id", message.channelId);
        // REPLACE on the (chat_type, chat_with, id) key swaps an existing message's row for these
        // values, nulls included.
        db.insertWithOnConflict("message", null, values, SQLiteDatabase.CONFLICT_REPLACE);

        PhotonIMSession session = findSession(message.chatType, message.chatWith);
        boolean isNew = session == null;
        if (isNew) {
            session = new PhotonIMSession();
            session.chatType = message.chatType;
            session.chatWith = message.chatWith;
        }
        // Unread rises only when all of these hold: counting is on, the row was new, the message
        // allows it, and its sender is not the current user. A message the user sent therefore
        // never adds to their own unread count.
        if (countUnread && !existed && message.getIncreaseUnReadValue()
                && !TextUtils.equals(message.from, PhotonIMHelper.getUserId())) {
            session.unreadCount++;
        }
        // The latest-message fields move to this message when the session is new, when the message
        // is at least as recent, or when it already is the last message, so a change to that
        // message shows in the session. For example, with last_time 1000, a different message at
        // time 900 leaves the fields alone, while one at 1000 takes over.
        if (isNew || message.time >= session.lastMsgTime || TextUtils.equals(message.id, session.lastMsgId)) {
            session.lastMsgId = message.id;
            session.lastMsgFr = message.from;
            session.lastMsgTo = message.to;
            session.lastMsgType = message.messageType;
            session.lastMsgStatus = message.status;
            session.lastMsgContent = message.snippetContent;
            session.lastMsgTime = message.time;
            // The session's extra becomes the message's extra, even when that is null.
            session.extra = message.extra;
        }
        saveSession(db, session);
    }

    /**
     * Replaces the whole session row on its (chat_type, chat_with) key, taking every column from
     * session.
     */
    private void saveSession(SQLiteDatabase db, PhotonIMSession session) {
        ContentValues values = new ContentValues();
        values.put("chat_type", session.chatType);
        values.put("chat_with", session.chatWith);
        values.put("unread", session.unreadCount);
        values.put("last_id", session.lastMsgId);
        values.put("last_fr", session.lastMsgFr);
        values.put("last_to", session.lastMsgTo);
        values.put("last_type", session.lastMsgType);
        values.put("last_status", session.lastMsgStatus);
        values.put("last_content", session.lastMsgContent);
        values.put("last_time", session.lastMsgTime);
        values.put("extra", session.extra == null ? null : gson.toJson(session.extra));
        db.insertWithOnConflict("session", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void updateMessageStatus(int chatType, String chatWith, String id, int status) {
        SQLiteDatabase db = db();
        if (db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("status", status);
        db.update("message", values, "chat_type=? AND chat_with=? AND id=?", new String[]{String.valueOf(chatType), chatWith, id});
        values = new ContentValues();
        values.put("last_status", status);
        // The session's last_status follows only when this message is the session's last one. A
        // message id with no row changes nothing in either table.
        db.update("session", values, "chat_type=? AND chat_with=? AND last_id=?", new String[]{String.valueOf(chatType), chatWith, id});
    }

    /**
     * Deletes the chat's messages; its session stays, emptied.
     */
    public synchronized void clearMessage(int chatType, String chatWith) {
        SQLiteDatabase db = db();
        if (db == null) {
            return;
        }
        String[] args = {String.valueOf(chatType), chatWith};
        db.delete("message", "chat_type=? AND chat_with=?", args);
        ContentValues values = new ContentValues();
        // Only unread, last_id and last_content are reset. last_time, the sender and the type
        // stay, so the emptied session keeps its place in findSessionList's order.
        values.put("unread", 0);
        values.put("last_id", "");
        values.put("last_content", "");
        db.update("session", values, "chat_type=? AND chat_with=?", args);
    }

    /**
     * Deletes one row per id. The session row is not touched, so its latest-message fields and
     * unread count stay as they were.
     */
    public synchronized void deleteMessage(int chatType, String chatWith, List<String> ids) {
        SQLiteDatabase db = db();
        if (db == null) {
            return;
        }
        for (String id : ids) {
            db.delete("message", "chat_type=? AND chat_with=? AND id=?", new String[]{String.valueOf(chatType), chatWith, id});
        }
    }

    /**
     * Removes the chat from the session list; its messages stay (a new message lists it again).
     */
    public synchronized void deleteSession(int chatType, String chatWith) {
        SQLiteDatabase db = db();
        if (db == null) {
            return;
        }
        db.delete("session", "chat_type=? AND chat_with=?", new String[]{String.valueOf(chatType), chatWith});
    }

    /**
     * Sets the count outright rather than adding to it. An update never inserts, so a chat without
     * a session row is left without one.
     */
    public synchronized void updateSessionUnreadCount(int chatType, String chatWith, int unreadCount) {
        SQLiteDatabase db = db();
        if (db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("unread", unreadCount);
        db.update("session", values, "chat_type=? AND chat_with=?", new String[]{String.valueOf(chatType), chatWith});
    }

    public synchronized void setMessageExtraValue(int chatType, String chatWith, String id, String name, String value) {
        changeExtra(chatType, chatWith, id, name, value, false);
    }

    public synchronized void removeMessageExtraValue(int chatType, String chatWith, String id, String name) {
        changeExtra(chatType, chatWith, id, name, null, true);
    }

    /**
     * Read-modify-write of the message's extra map: the stored JSON is parsed (a null column gives
     * an empty map), the key is put or removed, and the whole map is written back. For example,
     * {"a":"1"} with b set to "2" becomes {"a":"1","b":"2"}, and removing the last key stores {}
     * rather than null. A message that is not stored is left as it is, and the session's extra is
     * not changed.
     */
    private void changeExtra(int chatType, String chatWith, String id, String name, String value, boolean remove) {
        SQLiteDatabase db = db();
        if (db == null) {
            return;
        }
        String[] args = {String.valueOf(chatType), chatWith, id};
        Map<String, String> extra = null;
        try (Cursor c = db.rawQuery("SELECT extra FROM message WHERE chat_type=? AND chat_with=? AND id=?", args)) {
            if (!c.moveToFirst()) {
                return;
            }
            extra = toMap(c.getString(0));
        }
        if (remove) {
            extra.remove(name);
        } else {
            extra.put(name, value);
        }
        ContentValues values = new ContentValues();
        values.put("extra", gson.toJson(extra));
        db.update("message", values, "chat_type=? AND chat_with=? AND id=?", args);
    }

    /**
     * Up to count messages of the chat, oldest first: those before the anchor when before is true
     * (the latest when the anchor is empty), else those after it. messageTypes (null for all),
     * the time bounds (0 or less for none) and an extra key/value narrow the choice.
     */
    public List<PhotonIMMessage> findMessageList(int chatType, String chatWith, List<Integer> messageTypes, long startTime,
                                                 long endTime, String anchorMsgId, boolean before, int count,
                                                 String extraKey, String extraValue) {
        return query(chatType, chatWith, messageTypes, startTime, endTime, anchorMsgId, before, count, extraKey, extraValue);
    }

    public List<PhotonIMMessage> findMessageListByExtraKV(int chatType, String chatWith, long startTime, long endTime,
                                                          String anchorMsgId, boolean before, int count,
                                                          String extraKey, String extraValue) {
        return query(chatType, chatWith, null, startTime, endTime, anchorMsgId, before, count, extraKey, extraValue);
    }

    private synchronized List<PhotonIMMessage> query(int chatType, String chatWith, List<Integer> messageTypes, long startTime,
                                                     long endTime, String anchorMsgId, boolean before, int count,
                                                     String extraKey, String extraValue) {
        List<PhotonIMMessage> result = new ArrayList<>();
        SQLiteDatabase db = db();
        if (db == null) {
            return result;
        }
        // Chat type and partner are always matched, and the time bounds added below are inclusive.
        StringBuilder where = new StringBuilder("chat_type=? AND chat_with=?");
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(chatType));
        args.add(chatWith);
        if (startTime > 0) {
            where.append(" AND time>=?");
            args.add(String.valueOf(startTime));
        }
        if (endTime > 0) {
            where.append(" AND time<=?");
            args.add(String.valueOf(endTime));
        }
        // The anchor is compared by time and strictly, so messages with the same time as the
        // anchor are left out on both sides. An anchor id that is not stored makes the subquery
        // NULL, and SQLite then matches no row.
        if (!TextUtils.isEmpty(anchorMsgId)) {
            where.append(before ? " AND time<(SELECT time FROM message WHERE chat_type=? AND chat_with=? AND id=?)"
                    : " AND time>(SELECT time FROM message WHERE chat_type=? AND chat_with=? AND id=?)");
            args.add(String.valueOf(chatType));
            args.add(chatWith);
            args.add(anchorMsgId);
        }
        // Reading newest-first when before is true makes the first rows taken the ones closest to
        // the anchor; they are reversed at the end.
        String order = before ? "time DESC" : "time ASC";
        try (Cursor c = db.query("message", null, where.toString(), args.toArray(new String[0]), null, null, order)) {
            // count caps the messages kept after the type and extra filters below, not the rows
            // read, and 0 or less means no cap.
            while (c.moveToNext() && (count <= 0 || result.size() < count)) {
                PhotonIMMessage message = read(c);
                // A null list allows every type, but an empty list allows none.
                if (messageTypes != null && !messageTypes.contains(message.messageType)) {
                    continue;
                }
                // With an extraKey set, a message whose extra is null never matches. With a null
                // extraValue, a message whose extra lacks the key does match, since
                // TextUtils.equals treats two nulls as equal.
                if (!TextUtils.isEmpty(extraKey) && (message.extra == null
                        || !TextUtils.equals(message.extra.get(extraKey), extraValue))) {
                    continue;
                }
                result.add(message);
            }
        }
        // For example, with messages at times 1 to 10, the anchor at 8, count 3 and before true,
        // rows 7, 6 and 5 are read and returned as 5, 6, 7.
        if (before) {
            Collections.reverse(result);
        }
        return result;
    }

    /**
     * Looks up every column by name, and getColumnIndexOrThrow throws when one is absent, so the
     * cursor must carry all columns.
     */
    private PhotonIMMessage read(Cursor c) {
        PhotonIMMessage message = new PhotonIMMessage();
        message.chatType = c.getInt(c.getColumnIndexOrThrow("chat_type"));
        message.chatWith = c.getString(c.getColumnIndexOrThrow("chat_with"));
        message.id = c.getString(c.getColumnIndexOrThrow("id"));
        message.from = c.getString(c.getColumnIndexOrThrow("fr"));
        message.to = c.getString(c.getColumnIndexOrThrow("to_id"));
        message.time = c.getLong(c.getColumnIndexOrThrow("time"));
        message.messageType = c.getInt(c.getColumnIndexOrThrow("msg_type"));
        message.status = c.getInt(c.getColumnIndexOrThrow("status"));
        String body = c.getString(c.getColumnIndexOrThrow("body"));
        Class<? extends PhotonIMBaseBody> bodyClass = bodyClass(message.messageType);
        // A message type with no body class, or a null body column, leaves body null.
        message.body = body == null || bodyClass == null ? null : gson.fromJson(body, bodyClass);
        String extra = c.getString(c.getColumnIndexOrThrow("extra"));
        message.extra = extra == null ? null : toMap(extra);
        message.notic = c.getString(c.getColumnIndexOrThrow("notic"));
        message.snippetContent = c.getString(c.getColumnIndexOrThrow("snippet"));
        message.atType = c.getInt(c.getColumnIndexOrThrow("at_type"));
        String atList = c.getString(c.getColumnIndexOrThrow("at_list"));
        if (atList != null) {
            // The anonymous TypeToken subclass keeps the List<String> element type, which Gson
            // needs in order to read the list.
            message.msgAtList = gson.fromJson(atList, new TypeToken<List<String>>() {}.getType());
        }
        message.channelId = c.getString(c.getColumnIndexOrThrow("channel_id"));
        return message;
    }

    /**
     * Only these seven types have a body class, so a message of any other type reads back with no
     * body.
     */
    private static Class<? extends PhotonIMBaseBody> bodyClass(int messageType) {
        switch (messageType) {
            case PhotonIMMessage.RAW:
                return PhotonIMCustomBody.class;
            case PhotonIMMessage.TEXT:
                return PhotonIMTextBody.class;
            case PhotonIMMessage.IMAGE:
                return PhotonIMImageBody.class;
            case PhotonIMMessage.AUDIO:
                return PhotonIMAudioBody.class;
            case PhotonIMMessage.VIDEO:
                return PhotonIMVideoBody.class;
            case PhotonIMMessage.FILE:
                return PhotonIMFileBody.class;
            case PhotonIMMessage.LOCATION:
                return PhotonIMLocationBody.class;
            default:
                return null;
        }
    }

    private static Map<String, String> toMap(String json) {
        // A null column, or JSON whose value is null, gives a new empty HashMap, so changeExtra
        // can put and remove without a null check.
        Map<String, String> map = json == null ? null : gson.fromJson(json, new TypeToken<HashMap<String, String>>() {}.getType());
        return map == null ? new HashMap<>() : map;
    }

    /**
     * Returns the first column of the first row, or 0 when the query returns no row.
     */
    private static long count(SQLiteDatabase db, String sql, String[] args) {
        try (Cursor c = db.rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    /**
     * Sessions by latest message, newest first unless asc; start and count page through them.
     */
    public synchronized List<PhotonIMSession> findSessionList(int start, int count, boolean asc) {
        List<PhotonIMSession> result = new ArrayList<>();
        SQLiteDatabase db = db();
        if (db == null) {
            return result;
        }
        // Only the fixed words ASC or DESC are joined into the SQL; start and count are bound. For
        // example, start 20 and count 20 give the 21st to 40th sessions, and a negative count
        // means no limit in SQLite.
        try (Cursor c = db.rawQuery("SELECT * FROM session ORDER BY last_time " + (asc ? "ASC" : "DESC") + " LIMIT ? OFFSET ?",
                new String[]{String.valueOf(count), String.valueOf(start)})) {
            while (c.moveToNext()) {
                result.add(readSession(c));
            }
        }
        return result;
    }

    public synchronized PhotonIMSession findSession(int chatType, String chatWith) {
        SQLiteDatabase db = db();
        if (db == null) {
            return null;
        }
        try (Cursor c = db.rawQuery("SELECT * FROM session WHERE chat_type=? AND chat_with=?", new String[]{String.valueOf(chatType), chatWith})) {
            return c.moveToFirst() ? readSession(c) : null;
        }
    }

    private PhotonIMSession readSession(Cursor c) {
        PhotonIMSession session = new PhotonIMSession();
        session.chatType = c.getInt(c.getColumnIndexOrThrow("chat_type"));
        session.chatWith = c.getString(c.getColumnIndexOrThrow("chat_with"));
        session.unreadCount = c.getInt(c.getColumnIndexOrThrow("unread"));
        session.lastMsgId = c.getString(c.getColumnIndexOrThrow("last_id"));
        session.lastMsgFr = c.getString(c.getColumnIndexOrThrow("last_fr"));
        session.lastMsgTo = c.getString(c.getColumnIndexOrThrow("last_to"));
        session.lastMsgType = c.getInt(c.getColumnIndexOrThrow("last_type"));
        session.lastMsgStatus = c.getInt(c.getColumnIndexOrThrow("last_status"));
        session.lastMsgContent = c.getString(c.getColumnIndexOrThrow("last_content"));
        session.lastMsgTime = c.getLong(c.getColumnIndexOrThrow("last_time"));
        String extra = c.getString(c.getColumnIndexOrThrow("extra"));
        session.extra = extra == null ? null : toMap(extra);
        return session;
    }

    public synchronized void saveSendingMessage(PhotonIMSendingMessage message) {
        SQLiteDatabase db = db();
        if (db == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("id", message.id);
        values.put("chat_with", message.chatWith);
        values.put("chat_type", message.chatType);
        values.put("pb", message.pbData);
        // REPLACE deletes the old row and inserts a new one, so a re-saved packet normally ends up
        // last in findSendingMessages' order.
        db.insertWithOnConflict("sending", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void deleteSendingMessage(String id) {
        SQLiteDatabase db = db();
        if (db != null) {
            db.delete("sending", "id=?", new String[]{id});
        }
    }

    public synchronized ArrayList<PhotonIMSendingMessage> findSendingMessages() {
        ArrayList<PhotonIMSendingMessage> result = new ArrayList<>();
        SQLiteDatabase db = db();
        if (db == null) {
            return result;
        }
        // rowid order follows insertion, so queued packets come back for resending in the order
        // they were saved.
        try (Cursor c = db.rawQuery("SELECT id, chat_with, chat_type, pb FROM sending ORDER BY rowid", null)) {
            while (c.moveToNext()) {
                byte[] pb = c.getBlob(3);
                result.add(new PhotonIMSendingMessage(c.getString(0), c.getString(1), c.getInt(2), pb, pb.length));
            }
        }
        return result;
    }

    /**
     * Fetches a page of the chat's history from the server (PhotonIMApi; blocks), stores it and
     * returns it. The reply's data.msgList holds each message as a base64 PBPacket.
     */
    public SyncHistoryResult syncHistoryMessagesFromServer(int chatType, String chatWith, String anchorMsgId, int count,
                                                          long startTime, long endTime) {
        SyncHistoryResult result = new SyncHistoryResult();
        // Blocks until PhotonIMApi answers. A null reply returns the empty result.
        String reply = PhotonIMApi.syncHistoryMessagesFromServer(chatType, chatWith, anchorMsgId, count, startTime, endTime);
        if (reply == null) {
            return result;
        }
        try {
            JSONObject data = new JSONObject(reply).optJSONObject("data");
            JSONArray list = data == null ? null : data.optJSONArray("msgList");
            for (int i = 0; list != null && i < list.length(); i++) {
                // A bad base64 string or packet throws to the catch below, which ends the loop.
                // Messages handled before it stay stored and returned, and lastKey keeps its
                // starting value.
                PBPacket packet = PBPacket.parseFrom(Base64.decode(list.getString(i), Base64.NO_WRAP));
                // Entries that give no message, or a message with no id, are skipped.
                PhotonIMMessage message = PhotonIMClient.getInstance().buildMessageByPBPacket(packet);
                if (message != null && !TextUtils.isEmpty(message.id)) {
                    // Passing false means history never raises unread, and a message already
                    // stored is overwritten with the server's copy.
                    store(message, false);
                    result.syncMsgList.add(message);
                }
            }
            // optString gives "" when lastKey is absent, and a missing data object also gives "".
            result.lastKey = data == null ? "" : data.optString("lastKey");
        } catch (Exception e) {
            LogUtil.printErrStackTrace("PIM_INFO", e);
        }
        return result;
    }
}
