/*
 * Read-only accessors shared by QuitRoom and its Builder, so code can read either a finished
 * message or a builder still in progress.
 */
package com.galravan.photon.im.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface QuitRoomOrBuilder extends MessageLiteOrBuilder {
    MessageLite getDefaultInstanceForType();

    String getId();

    ByteString getIdBytes();

    String getRoomId();

    ByteString getRoomIdBytes();

    long getTime();

    boolean isInitialized();
}
