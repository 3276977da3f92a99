package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

/**
 * Read-only view shared by CustomMsg and its Builder, so code can read fields from either.
 */
public interface CustomMsgOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The id.
     */
    String getId();
    /**
     * @return The bytes for id.
     */
    ByteString
    getIdBytes();

    /**
     * @return The fr.
     */
    String getFr();
    /**
     * @return The bytes for fr.
     */
    ByteString
    getFrBytes();

    /**
     * @return The to.
     */
    String getTo();
    /**
     * @return The bytes for to.
     */
    ByteString
    getToBytes();

    /**
     * @return The time.
     */
    long getTime();

    /**
     * @return Whether the data field is set.
     */
    boolean hasData();
    /**
     * @return The data.
     */
    RawMsgData getData();

    int getInterExtraCount();

    boolean containsInterExtra(
            String key);
    /**
     * Use {@link #getInterExtraMap()} instead.
     */
    @Deprecated
    Map<String, String>
    getInterExtra();

    /**
     * Preferred over the deprecated getInterExtra(); both return the same key-to-value pairs.
     */
    Map<String, String>
    getInterExtraMap();

    /**
     * Returns defaultValue when the key is absent.
     */
    String getInterExtraOrDefault(
            String key,
            String defaultValue);

    String getInterExtraOrThrow(
            String key);

    int getExtraCount();

    boolean containsExtra(
            String key);
    /**
     * Use {@link #getExtraMap()} instead.
     */
    @Deprecated
    Map<String, String>
    getExtra();

    /**
     * Preferred over the deprecated getExtra(). This map is separate from the inter-extra map, so
     * the same key may appear in both.
     */
    Map<String, String>
    getExtraMap();

    String getExtraOrDefault(
            String key,
            String defaultValue);

    String getExtraOrThrow(
            String key);

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
