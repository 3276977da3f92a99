package com.d.mobile.gogo.business.im.entity;

public class AudioMsgDenyApplyData {

    /**
     * 拒绝者uid
     */
    public String adminUid;

    /**
     * 被拒绝者uid
     */
    public String uid;
}
