package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

/**
 * Read access shared by RecallCMsg and its Builder, so code that only reads can take either one.
 * All getters follow proto3 rules: an unset string reads as "" and an unset number as 0, never
 * null. Map lookups reject null keys, and getExtraMap is read-only.
 */
public interface RecallCMsgOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     */
    String getId();
    /**
     * <code>string id = 1;</code>
     */
    ByteString
    getIdBytes();

    /**
     * <code>int64 time = 2;</code>
     */
    long getTime();

    /**
     * <code>string fr = 3;</code>
     */
    String getFr();
    /**
     * <code>string fr = 3;</code>
     */
    ByteString
    getFrBytes();

    /**
     * <code>string to = 4;</code>
     */
    String getTo();
    /**
     * <code>string to = 4;</code>
     */
    ByteString
    getToBytes();

    /**
     * <code>string msgId = 5;</code>
     */
    String getMsgId();
    /**
     * <code>string msgId = 5;</code>
     */
    ByteString
    getMsgIdBytes();

    /**
     * <code>string notice = 6;</code>
     */
    String getNotice();
    /**
     * <code>string notice = 6;</code>
     */
    ByteString
    getNoticeBytes();

    /**
     * <pre>
     * 当前撤回消息的消息类型
     * </pre>
     *
     * <code>int32 dataType = 7;</code>
     */
    int getDataType();

    /**
     * <pre>
     * 原消息时间戳
     * </pre>
     *
     * <code>int64 originMsgTime = 8;</code>
     */
    long getOriginMsgTime();

    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 100;</code>
     */
    int getExtraCount();
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 100;</code>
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
     *
     * <code>map&lt;string, string&gt; extra = 100;</code>
     */
    Map<String, String>
    getExtraMap();
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 100;</code>
     */

    String getExtraOrDefault(
            String key,
            String defaultValue);
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 100;</code>
     */

    String getExtraOrThrow(
            String key);
}
