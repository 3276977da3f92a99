/*
 * Declares the read accessors of a room message: the string fields fr, to and id, each with a
 * raw-bytes form, a long time, and two string maps, extra and interExtra. The payload is at most
 * one typed part, and getDataCase reports which one is set.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.MessageLite;

public interface RoomMsgOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    @java.lang.Override
    MessageLite getDefaultInstanceForType();

    String getFr();
    com.google.protobuf.ByteString
    getFrBytes();

    String getTo();
    com.google.protobuf.ByteString
    getToBytes();

    long getTime();

    String getId();
    com.google.protobuf.ByteString
    getIdBytes();

    /**
     * Each map offers a count, a key test, lookups with a default or with a throw, and a whole-map
     * view; getExtra is deprecated in favour of getExtraMap.
     */
    int getExtraCount();
    boolean containsExtra(
            String key);
    /**
     * Use {@link #getExtraMap()} instead.
     */
    @java.lang.Deprecated
    java.util.Map<String, String>
    getExtra();
    java.util.Map<String, String>
    getExtraMap();

    String getExtraOrDefault(
            String key,
            String defaultValue);

    String getExtraOrThrow(
            String key);

    int getInterExtraCount();
    boolean containsInterExtra(
            String key);
    /**
     * Use {@link #getInterExtraMap()} instead.
     */
    @java.lang.Deprecated
    java.util.Map<String, String>
    getInterExtra();
    java.util.Map<String, String>
    getInterExtraMap();

    String getInterExtraOrDefault(
            String key,
            String defaultValue);

    String getInterExtraOrThrow(
            String key);

    TextMsgData getText();

    ImageMsgData getImage();

    LocationMsgData getLocation();

    AudioMsgData getAudio();

    FileMsgData getFile();

    VideoMsgData getVideo();

    RawMsgData getRaw();

    /**
     * Selects which payload getter holds the set value; the getters for the other payload types
     * are not the set field.
     */
    public RoomMsg.DataCase getDataCase();

    @java.lang.Override
    boolean isInitialized();
}
