/*
 * Reports image upload progress for an IM message: how many images are expected, how many have
 * finished, a timeout flag and the message itself. No constructor is declared, so callers fill in
 * the public fields after creating it.
 */
package com.d.mobile.gogo.business.discord.event;

import com.galravan.photon.im.PhotonIMMessage;

import lombok.ToString;

/**
 * 发送 Discord 消息，圖片上传成功回調
 * Discord频道，圖片发送
 */
@ToString
public class UploadFinishEvent {
    // 请求超时丢弃标志
    public int timeOut;
    // 图片数量
    public int expectCount;
    // 完成数量
    public int finishCount;
    public PhotonIMMessage photonIMMessage;

    public int getTimeOut() {
        return timeOut;
    }

    public int getExpectCount() {
        return expectCount;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public PhotonIMMessage getPhotonIMMessage() {
        return photonIMMessage;
    }
}
