package com.d.mobile.gogo.business.im.entity;

public class AudioMsgMicroRequestData {

    /**
     * 管理员uid
     */
    public String adminUid;

    /**
     * 申请者uid
     */
    public String uid;
}
