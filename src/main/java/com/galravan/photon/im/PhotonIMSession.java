package com.galravan.photon.im;

import java.util.Map;

/**
 * One conversation of the local store: its unread count and a summary of its latest message.
 * extra is that message's extra.
 */
public class PhotonIMSession {

    @PhotonIMMessage.ChatType
    public int chatType;

    public String chatWith = "";

    public int unreadCount;

    public String lastMsgId = "";

    public String lastMsgFr = "";

    public String lastMsgTo = "";

    public int lastMsgType;

    public int lastMsgStatus;

    public String lastMsgContent = "";

    public long lastMsgTime;

    public Map<String, String> extra;
}
