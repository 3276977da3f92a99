/*
 * Holds the fields of an outgoing chat message and turns them into a PhotonIMMessage for the IM
 * SDK. Callers fill it through the builder, whose build() passes every field to the explicit
 * constructor. Lombok supplies the getters, setters and toString, plus the builder's fields. get()
 * copies the routing fields, stamps the current time, asks the given IMBusinessExtra for the extra
 * map and picks a body type from the imType code. Each private helper only fills one body object
 * from the values passed to it.
 */
package com.d.mobile.gogo.business.im.entity;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMAudioBody;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.galravan.photon.im.messagebody.PhotonIMImageBody;
import com.galravan.photon.im.messagebody.PhotonIMTextBody;
import com.galravan.photon.im.messagebody.PhotonIMVideoBody;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.ToString;

@Data
@ToString
@Builder
public class ItemChatMessageData implements Serializable{


    /**
     * Argument order must match the call in ItemChatMessageDataBuilder.build(); adding a field
     * means changing both places.
     */
    public ItemChatMessageData(String messageId, String content, int chatType, int messageType, String from, String to, String chatWith, String localFile, int status, long mediaTime, String fileUrl, double whRatio, String customMsgBody, int customMdgType, int atType, List<String> atUidList, String channelId) {
        this.messageId = messageId;
        this.content = content;
        this.chatType = chatType;
        this.messageType = messageType;
        this.from = from;
        this.to = to;
        this.chatWith = chatWith;
        this.localFile = localFile;
        this.status = status;
        this.mediaTime = mediaTime;
        this.fileUrl = fileUrl;
        this.whRatio = whRatio;
        this.customMsgBody = customMsgBody;
        this.customMdgType = customMdgType;
        this.atType = atType;
        this.atUidList = atUidList;
        this.channelId = channelId;
    }

    /*
        messageId       消息ID
        content         消息内容
        chatType        会话类型
        messageType     消息体类型
        from            发送者ID
        to              接收者ID
        chatWith        会话对象ID
        localFile       消息本地路径
        fileUrl         消息文件地址
        whRatio         消息宽高比
        customMsgBody   自定义消息的数据
        customMdgType   自定义消息的类型
        atType          AT消息类型
        atUidList       @指定人的 userId 集合
        channelId       频道ID
     */

    private String messageId;
    private String content;
    private int chatType;
    private int messageType;
    private String from;
    private String to;
    private String chatWith;
    private String localFile;
    /**
     * Copied unchanged into the outgoing message's status.
     */
    private int status;
    /**
     * Used only as the audio duration, when get() builds an audio body.
     */
    private long mediaTime;
    private String fileUrl;
    private double whRatio;
    private String customMsgBody;
    private int customMdgType;
    private int atType;
    private List<String> atUidList;
    private String channelId;

    /**
     * imType selects the body: 1 custom, 2 text, 3 image, 4 audio, 5 video; any other value leaves
     * message.body unset. It is separate from messageType, which is copied as is.
     */
    public PhotonIMMessage get(int imType, IMBusinessExtra businessExtra){
        PhotonIMMessage message = new PhotonIMMessage();
        message.id              =   getMessageId();
        message.from            =   getFrom();
        message.to              =   getTo();
        message.messageType     =   getMessageType();
        message.chatType        =   getChatType();
        message.chatWith        =   getChatWith();
        message.status          =   getStatus();
        // The send time is always the moment of conversion, not a value stored on this object.
        message.time            =   System.currentTimeMillis();
        message.msgAtList      =  getAtUidList();
        // businessExtra receives a fresh empty HashMap, and whatever it returns becomes the
        // message extra.
        message.extra           =   businessExtra.businessExtra(new HashMap<>());
        message.atType = getAtType();
        // channelId is assigned only when set, so a null leaves the message's own default value in
        // place.
        if (getChannelId() != null) {
            message.channelId = getChannelId();
        }
        if (imType == 2) {
            message.body = getTextBody(getContent());
        } else if (imType == 4) {
            message.body = getAudioBody(getLocalFile(), getFileUrl(), getMediaTime());
        } else if (imType == 3) {
            // fileUrl is passed as the path, so both localFile and url of the image body receive
            // that one value.
            message.body = getImageBody(getFileUrl(),getWhRatio());
        } else if (imType == 1) {
            message.body = getRawBody();
        } else if (imType == 5) {
            message.body = getVideoBody(getLocalFile(), getFileUrl(), getWhRatio());
        }
        return message;
    }

    private PhotonIMTextBody getTextBody(String text) {
        PhotonIMTextBody textBody = new PhotonIMTextBody();
        textBody.content = text;
        return textBody;
    }

    private PhotonIMImageBody getImageBody(String localPath, double whratio){
        PhotonIMImageBody bodyImage = new PhotonIMImageBody();
        bodyImage.localFile = localPath;
        bodyImage.url = localPath;
        bodyImage.whRatio = whratio;
        return bodyImage;
    }

    private PhotonIMAudioBody getAudioBody(String localPath, String url, long audioTime) {
        PhotonIMAudioBody audioBody = new PhotonIMAudioBody();
        audioBody.localFile = localPath;
        audioBody.audioTime = audioTime;
        audioBody.url = url;
        return audioBody;
    }

    private PhotonIMVideoBody getVideoBody(String localPath, String url, double WHRatio){
        PhotonIMVideoBody videoBody = new PhotonIMVideoBody();
        videoBody.localFile = localPath;
        videoBody.url = url;
        // The video URL is reused as the cover URL.
        videoBody.coverUrl = url;
        videoBody.whRatio = WHRatio;
        return videoBody;
    }

    /**
     * Precondition: customMsgBody is non-null, or getBytes() throws NullPointerException. Bytes
     * use the platform default charset, and size is the byte count, not the character count: a
     * three-character Chinese string encodes to 9 bytes under UTF-8.
     */
    public PhotonIMCustomBody getRawBody(){
        PhotonIMCustomBody customBody = new PhotonIMCustomBody();
        // arg1 carries the custom message type code.
        customBody.arg1 = getCustomMdgType();

        customBody.data = getCustomMsgBody().getBytes();
        customBody.size = getCustomMsgBody().getBytes().length;
        return customBody;
    }

    public static class ItemChatMessageDataBuilder {

        public ItemChatMessageDataBuilder() {
        }

        public ItemChatMessageDataBuilder atType(int atType){
            this.atType = atType;
            return this;
        }

        public ItemChatMessageDataBuilder atUidList(List<String> atUidList){
            this.atUidList = atUidList;
            return this;
        }
        /**
         * Builder fields that were never set reach the object as Java defaults: null, 0 or 0.0.
         */
        public ItemChatMessageData build() {
            return new ItemChatMessageData(messageId, content, chatType, messageType, from, to, chatWith, localFile, status, mediaTime, fileUrl, whRatio, customMsgBody, customMdgType, atType, atUidList, channelId);
        }

        public ItemChatMessageDataBuilder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public ItemChatMessageDataBuilder chatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        public ItemChatMessageDataBuilder chatWith(String chatWith) {
            this.chatWith = chatWith;
            return this;
        }

        public ItemChatMessageDataBuilder content(String content) {
            this.content = content;
            return this;
        }

        public ItemChatMessageDataBuilder customMdgType(int customMdgType) {
            this.customMdgType = customMdgType;
            return this;
        }

        public ItemChatMessageDataBuilder customMsgBody(String customMsgBody) {
            this.customMsgBody = customMsgBody;
            return this;
        }

        public ItemChatMessageDataBuilder fileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
            return this;
        }

        public ItemChatMessageDataBuilder from(String from) {
            this.from = from;
            return this;
        }

        public ItemChatMessageDataBuilder localFile(String localFile) {
            this.localFile = localFile;
            return this;
        }

        public ItemChatMessageDataBuilder mediaTime(long mediaTime) {
            this.mediaTime = mediaTime;
            return this;
        }


        public ItemChatMessageDataBuilder messageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public ItemChatMessageDataBuilder messageType(int messageType) {
            this.messageType = messageType;
            return this;
        }

        public ItemChatMessageDataBuilder status(int status) {
            this.status = status;
            return this;
        }

        public ItemChatMessageDataBuilder to(String to) {
            this.to = to;
            return this;
        }


        /**
         * Lists each builder field by hand; keep it in step when fields are added.
         */
        @Override
        public String toString() {
            return "ItemChatMessageData.ItemChatMessageDataBuilder(messageId=" + this.messageId + ", content=" + this.content + ", chatType=" + this.chatType + ", messageType=" + this.messageType + ", from=" + this.from + ", to=" + this.to + ", chatWith=" + this.chatWith + ", localFile=" + this.localFile + ", status=" + this.status + ", mediaTime=" + this.mediaTime + ", fileUrl=" + this.fileUrl + ", whRatio=" + this.whRatio + ", customMsgBody=" + this.customMsgBody + ", customMdgType=" + this.customMdgType + ", atType=" + this.atType + ", atUidList=" + this.atUidList + ", channelId=" + this.channelId + ")";
        }

        public ItemChatMessageDataBuilder whRatio(double whRatio) {
            this.whRatio = whRatio;
            return this;
        }
    }
}
