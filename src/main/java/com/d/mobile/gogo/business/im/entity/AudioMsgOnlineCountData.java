package com.d.mobile.gogo.business.im.entity;

public class AudioMsgOnlineCountData {

    /**
     * 在线人数
     */
    public int online;
    /**
     * 通道总数
     */
    public int total;
}
