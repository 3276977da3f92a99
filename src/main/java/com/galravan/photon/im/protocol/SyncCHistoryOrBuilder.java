package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

/**
 * Read accessors shared by the message and its Builder, so code can read either one without
 * copying.
 */
public interface SyncCHistoryOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>map&lt;string, int64&gt; clvs = 1;</code>
     */
    int getClvsCount();
    /**
     * <code>map&lt;string, int64&gt; clvs = 1;</code>
     */
    boolean containsClvs(
            String key);
    /**
     * Use {@link #getClvsMap()} instead.
     */
    @Deprecated
    Map<String, Long>
    getClvs();
    /**
     * <code>map&lt;string, int64&gt; clvs = 1;</code>
     */
    Map<String, Long>
    getClvsMap();
    /**
     * <code>map&lt;string, int64&gt; clvs = 1;</code>
     */

    long getClvsOrDefault(
            String key,
            long defaultValue);
    /**
     * <code>map&lt;string, int64&gt; clvs = 1;</code>
     */

    long getClvsOrThrow(
            String key);

    /**
     * <code>string to = 2;</code>
     * @return The to.
     */
    String getTo();
    /**
     * <code>string to = 2;</code>
     * @return The bytes for to.
     */
    ByteString
    getToBytes();

    /**
     * <code>string lastKey = 3;</code>
     * @return The lastKey.
     */
    String getLastKey();
    /**
     * <code>string lastKey = 3;</code>
     * @return The bytes for lastKey.
     */
    ByteString
    getLastKeyBytes();

    /**
     * <code>int64 lastLv = 4;</code>
     * @return The lastLv.
     */
    long getLastLv();

    /**
     * <code>int64 lastTime = 5;</code>
     * @return The lastTime.
     */
    long getLastTime();

    /**
     * <code>int32 direction = 6;</code>
     * @return The direction.
     */
    int getDirection();

    /**
     * <code>int32 count = 7;</code>
     * @return The count.
     */
    int getCount();

    /**
     * Returns the frozen shared instance whose fields all hold defaults: "", 0 and an empty map.
     */
    MessageLite getDefaultInstanceForType();

    /**
     * Always true for this type, because it declares no required fields.
     */
    boolean isInitialized();
}
