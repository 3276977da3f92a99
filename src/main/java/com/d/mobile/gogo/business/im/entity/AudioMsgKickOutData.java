package com.d.mobile.gogo.business.im.entity;

import java.util.List;

public class AudioMsgKickOutData {

    /**
     * 被踢出者uid（list）
     */
    public List<String> uids;

    /**
     * 信令通知text
     */
    public String notice;
}
