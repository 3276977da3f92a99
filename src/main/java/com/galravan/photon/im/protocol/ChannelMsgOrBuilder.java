package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;
import java.util.Map;

/**
 * Read-only view shared by the ChannelMsg message and its builder, so code can read fields without
 * knowing which one it holds.
 */
public interface ChannelMsgOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * Redeclared with the MessageLite return type; the default instance is the all-unset message
     * of this type, useful as a prototype for parsing.
     */
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <pre>
     * 消息id  端上生成
     * </pre>
     *
     * @return The id.
     */
    String getId();

    /**
     * <pre>
     * 消息id  端上生成
     * </pre>
     *
     * @return The bytes for id.
     */
    ByteString
    getIdBytes();

    /**
     * <pre>
     * 消息发送方
     * </pre>
     *
     * @return The fr.
     */
    String getFr();

    /**
     * <pre>
     * 消息发送方
     * </pre>
     *
     * @return The bytes for fr.
     */
    ByteString
    getFrBytes();

    /**
     * <pre>
     * 消息接收方 空
     * </pre>
     *
     * @return The to.
     */
    String getTo();

    /**
     * <pre>
     * 消息接收方 空
     * </pre>
     *
     * @return The bytes for to.
     */
    ByteString
    getToBytes();

    /**
     * <pre>
     * 消息频道
     * </pre>
     *
     * @return The channelId.
     */
    String getChannelId();

    /**
     * <pre>
     * 消息频道
     * </pre>
     *
     * @return The bytes for channelId.
     */
    ByteString
    getChannelIdBytes();

    /**
     * <pre>
     * 消息发送时间 服务端生成
     * </pre>
     *
     * @return The time.
     */
    long getTime();

    /**
     * <pre>
     * 扩展字段
     * </pre>
     */
    int getExtraCount();
    /**
     * <pre>
     * 扩展字段
     * </pre>
     */
    boolean containsExtra(
            String key);
    /**
     * Use {@link #getExtraMap()} instead.
     */
    @Deprecated
    Map<String, String>
    getExtra();
    /**
     * <pre>
     * 扩展字段
     * </pre>
     */
    Map<String, String>
    getExtraMap();
    /**
     * <pre>
     * 扩展字段
     * </pre>
     */

    String getExtraOrDefault(
            String key,
            String defaultValue);
    /**
     * <pre>
     * 扩展字段
     * </pre>
     */

    String getExtraOrThrow(
            String key);

    /**
     * <pre>
     * 回复类消息 被回复的消息id
     * </pre>
     *
     * @return The replyId.
     */
    String getReplyId();

    /**
     * <pre>
     * 回复类消息 被回复的消息id
     * </pre>
     *
     * @return The bytes for replyId.
     */
    ByteString
    getReplyIdBytes();

    /**
     * <pre>
     * 回复类消息  被回复的消息内容
     * </pre>
     *
     * @return The replyText.
     */
    String getReplyText();

    /**
     * <pre>
     * 回复类消息  被回复的消息内容
     * </pre>
     *
     * @return The bytes for replyText.
     */
    ByteString
    getReplyTextBytes();

    /**
     * <pre>
     * @消息相关
     * </pre>
     *
     * @return The enum numeric value on the wire for atType.
     */
    int getAtTypeValue();
    /**
     * <pre>
     * @消息相关
     * </pre>
     *
     * @return The atType.
     */
    ChannelMsg.AtType getAtType();

    /**
     * <pre>
     * at的用户
     * </pre>
     *
     * @return A list containing the atList.
     */
    java.util.List<String>
    getAtListList();
    /**
     * <pre>
     * at的用户
     * </pre>
     *
     * @return The count of atList.
     */
    int getAtListCount();
    /**
     * <pre>
     * at的用户
     * </pre>
     *
     * @param index The index of the element to return.
     * @return The atList at the given index.
     */
    String getAtList(int index);
    /**
     * <pre>
     * at的用户
     * </pre>
     *
     * @param index The index of the value to return.
     * @return The bytes of the atList at the given index.
     */
    ByteString
    getAtListBytes(int index);

    /**
     * <pre>
     * 内部字段 非业务
     * </pre>
     */
    int getInterExtraCount();
    /**
     * <pre>
     * 内部字段 非业务
     * </pre>
     */
    boolean containsInterExtra(
            String key);
    /**
     * Use {@link #getInterExtraMap()} instead.
     */
    @Deprecated
    Map<String, String>
    getInterExtra();
    /**
     * <pre>
     * 内部字段 非业务
     * </pre>
     */
    Map<String, String>
    getInterExtraMap();
    /**
     * <pre>
     * 内部字段 非业务
     * </pre>
     */

    String getInterExtraOrDefault(
            String key,
            String defaultValue);
    /**
     * <pre>
     * 内部字段 非业务
     * </pre>
     */

    String getInterExtraOrThrow(
            String key);

    /**
     * <pre>
     * 文本类消息
     * </pre>
     *
     * @return The text.
     */
    TextMsgData getText();

    /**
     * <pre>
     * 音频类消息
     * </pre>
     *
     * @return The audio.
     */
    AudioMsgData getAudio();

    /**
     * <pre>
     * 视频类消息
     * </pre>
     *
     * @return The video.
     */
    VideoMsgData getVideo();

    /**
     * <pre>
     * 图片类消息
     * </pre>
     *
     * @return The image.
     */
    ImageMsgData getImage();

    /**
     * <pre>
     * 图文类消息
     * </pre>
     *
     * @return The richText.
     */
    RichTextMsgData getRichText();

    /**
     * <pre>
     * 文件类消息
     * </pre>
     *
     * @return The file.
     */
    FileMsgData getFile();

    /**
     * <pre>
     * 地图定位类消息
     * </pre>
     *
     * @return The location.
     */
    LocationMsgData getLocation();

    /**
     * <pre>
     *自定义字节类型消息
     * </pre>
     *
     * @return The raw.
     */
    RawMsgData getRaw();

    /**
     * The text, audio, video, image, richText, file, location and raw payloads belong to one
     * oneof, so at most one is set at a time. Check this case before reading a payload getter,
     * because the getters for payloads that are not set do not report that they are absent.
     */
    ChannelMsg.DataCase getDataCase();

    /**
     * Redeclared from MessageLiteOrBuilder. It reports whether the message has every field it
     * needs to be built or serialized.
     */
    @Override
    boolean isInitialized();
}
