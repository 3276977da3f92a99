package com.d.mobile.gogo.business.im.entity;

public class AudioMsgHostUpdateData {

    /**
     * 变更后的房主uid
     */
    public String afterUid;

    /**
     * 变更前的房主uid
     */
    public String beforeUid;
}
