package com.d.mobile.gogo.business.im.entity;

public class AudioMsgRoomJoinData {

    /**
     * 0:添加加入通道 1:移除加入通道
     */
    public int type;
    /**
     * 加入通道人的uid
     */
    public String uid;
}
