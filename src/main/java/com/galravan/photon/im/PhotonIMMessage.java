/*
 * Holds one chat message: who it is between, its chat and message type, body, status, time, text
 * for the session list and an optional extras map. Calls to setExtraValue and removeExtraValue
 * change the in-memory map and then the same entry in PhotonIMDatabase. The database entry is
 * keyed by chatType, chatWith and id, so those three fields must be set before these calls. Five
 * boolean flags start true and can only be switched off, through the matching un* method. The
 * resend flag starts false and can only be switched on. The int constants below are the allowed
 * values for the annotated type, status and at-type fields.
 */
package com.galravan.photon.im;

import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.galravan.photon.im.messagebody.PhotonIMBaseBody;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotonIMMessage {

    /**
     * Defaults to an empty string rather than null; together with chatType and chatWith it forms
     * the database key used by the extra-value methods.
     */
    public String id = "";

    public String chatWith = "";

    @ChatType
    public int chatType;

    public String from = "";

    @MessageType
    public int messageType;

    /**
     * May stay null; nothing in this class creates a body.
     */
    public PhotonIMBaseBody body;

    @MessageStatus
    public int status;

    public long time;

    public String to = "";

    // 频道消息扩展

    public String channelId = "";

    /**
     * 业务扩展
     */
    public Map<String, String> extra;

    /**
     * 会话列表，最近消息摘要
     */
    public String snippetContent = "";

    /**
     * 会话列表，消息摘要通知
     */
    public String notic = "";

    public boolean remainHistory;

    /**
     * at的类型
     */
    @AtType
    public int atType;

    /**
     * Each of these flags is a one-way switch: there is no method that sets a cleared flag back to
     * true, or markResendMsg back to false.
     */
    private boolean saveMessageOnServer = true;
    private boolean saveMessage = true;
    private boolean needSendPush = true;
    private boolean needIncreaseUnReadCount = true;
    private boolean needUpdateSessionOrderId = true;
    private boolean markResendMsg = false;

    /**
     * Both lists start empty rather than null, so callers can add to them without a null check.
     */
    public List<String> msgIds = new ArrayList<>();

    public List<String> msgAtList = new ArrayList<>();

    /**
     * 设置消息的扩展
     *
     * @param name  扩展参数名称
     * @param value 扩展参数值
     */
    public void setExtraValue(String name, String value) {
        // A null or empty name is dropped before anything happens: no map is created and the
        // database is not written.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // The map is created on first use, so extra stays null on a message that never had a value
        // set.
        if (extra == null) {
            extra = new HashMap<>();
        }
        // The value may be null, since a HashMap accepts null values. Memory is updated first,
        // then the same name and value are written to the database for this chatType, chatWith and
        // id.
        extra.put(name, value);
        PhotonIMDatabase.getInstance().setMessageExtraValue(chatType, chatWith, id, name, value);
    }

    /**
     * 移除消息的扩展
     *
     * @param name 扩展参数名称
     */
    public void removeExtraValue(String name) {
        // A null map also skips the database call, so removing from a message whose map was never
        // created leaves any stored entry in place.
        if (TextUtils.isEmpty(name) || extra == null) {
            return;
        }
        extra.remove(name);
        PhotonIMDatabase.getInstance().removeMessageExtraValue(chatType, chatWith, id, name);
    }

    /**
     * 取出消息的扩展
     *
     * @param name 扩展参数名称
     * @return 扩展参数值
     */
    public String getExtraValue(String name) {
        // Reads only the in-memory map. A null result means any of three things: an empty name, no
        // map, or no such key.
        if (TextUtils.isEmpty(name) || extra == null) {
            return null;
        }
        return extra.get(name);
    }


    /**
     * 当前消息是否需要上行
     *
     * @return true:上行，false：不上行
     */
    public boolean getSaveMessageOnServerValue() {
        return saveMessageOnServer;
    }

    /**
     * 将消息设置为不需要上行
     */
    public void unSaveMessageOnServer() {
        this.saveMessageOnServer = false;
    }

    /**
     * 当前消息是否需要存储
     *
     * @return true:存储，false:不存储
     */
    public boolean getSaveMessageValue() {
        return saveMessage;
    }

    /**
     * 将消息设置为不需要存储
     */
    public void unSaveMessage() {
        this.saveMessage = false;
    }

    /**
     * 当前消息是否需要发Push
     *
     * @return true:发，false:不发
     */
    public boolean getSendPushValue() {
        return needSendPush;
    }

    /**
     * 将消息设置为不需要发Push
     */
    public void unSendPush() {
        this.needSendPush = false;
    }

    /**
     * 当前消息是否需要更新未读数
     *
     * @return true:更新，false:不更新
     */
    public boolean getIncreaseUnReadValue() {
        return needIncreaseUnReadCount;
    }

    /**
     * 将消息设置为不需要更新未读数
     */
    public void unIncreaseUnRead() {
        this.needIncreaseUnReadCount = false;
    }

    /**
     * 当前消息是否需要更新会话的OrderId
     *
     * @return true:需要，false：不需要
     */
    public boolean getUpdateSessionOrderIdValue() {
        return needUpdateSessionOrderId;
    }

    /**
     * 将消息设置为不需要更新会话列表的OrderId
     */
    public void unUpdateSessionOrderId() {
        this.needUpdateSessionOrderId = false;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({UNKNOW, SINGLE, GROUP, ROOM, CHANNEL})
    public @interface ChatType {
    }

    public final static int UNKNOW = 0;

    public final static int SINGLE = 1;

    public final static int GROUP = 2;

    public final static int ROOM = 4;

    public final static int CHANNEL = 5;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DEFAULT, RAW, TEXT, IMAGE, CUSTOMMSG, AUDIO, VIDEO, FILE, LOCATION})
    public @interface MessageType {
    }

    public final static int DEFAULT = 0;

    public final static int RAW = 1;

    public final static int TEXT = 2;

    public final static int IMAGE = 3;

    /**
     * Values are compared by identity only, so the gap between 7 and 9 does not matter to any code
     * shown here.
     */
    public final static int CUSTOMMSG = 9;

    public final static int AUDIO = 4;

    public final static int VIDEO = 5;

    public final static int FILE = 6;

    public final static int LOCATION = 7;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SENDING, SENT, SENT_READ, RECV_READ, SEND_FAILED})
    public @interface MessageStatus {
    }

    public final static int SENDING = 2;

    public final static int SEND_FAILED = 3;

    public final static int SENT = 4;

    public final static int SENT_READ = 5;

    public final static int RECV_READ = 6;

    public final static int RECALL = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MSG_NO_AT, MSG_NO_AT_ALL, MSG_AT_ALL})
    public @interface AtType {
    }

    // 0：消息未@，1：@(非所有人)，2：@所有人
    public final static int MSG_NO_AT = 0;
    public final static int MSG_NO_AT_ALL = 1;
    public final static int MSG_AT_ALL = 2;


    /**
     * 设置消息需要重新发送
     */
    public void markResendMsg() {
        // There is no way to clear this flag again, so a message marked for resend stays marked
        // for the life of the object.
        this.markResendMsg = true;
    }

    /**
     * 当前消息是否需要重新发送
     *
     * @return true:需要，false:不需要
     */
    public boolean getMarkResendMsgValue() {
        return markResendMsg;
    }
}
