package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;
import java.util.Map;

/**
 * Read side shared by DelCMsg and DelCMsg.Builder, so code can read the fields from either one.
 */
public interface DelCMsgOrBuilder extends
        MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();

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
     * Field 2. It is 0 when not set, and DelCMsg never writes a 0 to the wire, so unset and 0 look
     * the same.
     */
    long getTime();

    /**
     * <code>string to = 3;</code>
     */
    String getTo();
    /**
     * <code>string to = 3;</code>
     */
    ByteString
    getToBytes();

    /**
     * <code>repeated string msgIds = 4;</code>
     */
    List<String> getMsgIdsList();
    /**
     * <code>repeated string msgIds = 4;</code>
     */
    int getMsgIdsCount();
    /**
     * <code>repeated string msgIds = 4;</code>
     */
    String getMsgIds(int index);
    /**
     * <code>repeated string msgIds = 4;</code>
     */
    ByteString
    getMsgIdsBytes(int index);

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
    Map<String, String> getExtra();
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; extra = 100;</code>
     */
    Map<String, String> getExtraMap();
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
